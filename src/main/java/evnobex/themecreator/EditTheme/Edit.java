package evnobex.themecreator.EditTheme;

import evnobex.themecreator.R;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * Edits the colour theme themecolor copied to ThemeCreator/Edittheme: one JSON object of named
 * colours ("#RRGGBB"). Each row opens ColorPickerDialog; Save writes the colours to
 * ThemeCreator/Mythemecolor/<name>, where Folderthemecolor lists them for the theme lines.
 */
public class Edit extends AppCompatActivity {

    JSONObject colors;
    LinearLayout colorlist;
    EditText nametheme;
    Button savecolor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_theme);
        colorlist = (LinearLayout) findViewById(R.id.colorlist);
        nametheme = (EditText) findViewById(R.id.nametheme);
        savecolor = (Button) findViewById(R.id.savecolor);

        try {
            colors = new JSONObject(readFile(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Edittheme")));
        } catch (Exception e) {
            e.printStackTrace();
            colors = new JSONObject();
        }
        Iterator<String> names = colors.keys();
        while (names.hasNext()) {
            addRow(names.next());
        }

        savecolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(nametheme.getText().toString().trim());
            }
        });
    }

    /** One row: the colour's name and a swatch; a tap opens the picker on that colour. */
    private void addRow(final String name) {
        View row = getLayoutInflater().inflate(R.layout.edit_color_row, colorlist, false);
        ((TextView) row.findViewById(R.id.colorname)).setText(name);
        final View swatch = row.findViewById(R.id.colorswatch);
        swatch.setBackgroundColor(Color.parseColor(colors.optString(name)));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog dialog = new ColorPickerDialog(Edit.this, Color.parseColor(colors.optString(name)),
                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int color) {
                                // the file holds "#RRGGBB", so the alpha is dropped
                                try {
                                    colors.put(name, String.format("#%06X", color & 0xFFFFFF));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                swatch.setBackgroundColor(color | 0xFF000000);
                            }
                        });
                dialog.setTitle(name);
                dialog.show();
            }
        });
        colorlist.addView(row);
    }

    private void save(String name) {
        if (name.length() == 0) {
            Toast.makeText(this, R.string.edit_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Mythemecolor");
        dir.mkdirs();
        try {
            OutputStream out = new FileOutputStream(new File(dir, name));
            out.write(colors.toString().getBytes("UTF-8"));
            out.close();
            Toast.makeText(this, R.string.edit_saved, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.edit_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private static String readFile(File file) throws Exception {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
