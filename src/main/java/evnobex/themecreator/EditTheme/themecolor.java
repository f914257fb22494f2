/*
 * Shows thirteen color buttons. Tapping one copies that color's theme data into one shared
 * Edittheme file and then opens the Edit screen. Each listener passes a fixed asset path under
 * editColor to copyFile. copyFile prefers a file with the same name in the app's external data
 * folder and falls back to the bundled asset. The Edit activity is started after every copy
 * attempt, whether the copy succeeded or not.
 */
package evnobex.themecreator.EditTheme;

import evnobex.themecreator.R;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class themecolor extends AppCompatActivity {

    /**
     * One button per theme color. They are assigned in onCreate after setContentView and are not
     * reassigned afterwards.
     */
    ImageButton themeblack,themebrown,themecoralpink,themegreen,themelightgreen,thememint,themeorange,themepink,themepurple,themered,themeskyblue,themewhite,themeyellow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themecolor);
        // These ids must exist in activity_themecolor. Otherwise findViewById returns null and the
        // matching setOnClickListener call below throws.
        themepink=findViewById(R.id.Themepink);
        themebrown=findViewById(R.id.Themebrown);
        themeblack=findViewById(R.id.Themeblack);
        themewhite=findViewById(R.id.Themewhite);
        themecoralpink=findViewById(R.id.Themecoralpink);
        thememint=findViewById(R.id.Thememint);
        themepurple=findViewById(R.id.Themepurple);
        themeskyblue=findViewById(R.id.Themeskyblue);
        themeyellow=findViewById(R.id.Themeyellow);
        themered=findViewById(R.id.Themered);
        themelightgreen=findViewById(R.id.Themelightgreen);
        themegreen=findViewById(R.id.Themegreen);
        themeorange=findViewById(R.id.Themeorange);

        // The listeners differ only in the asset path. The prefix editColor/ is exactly ten
        // characters long, and copyFile relies on that when it strips the prefix to build the
        // override file name.
        themepink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/conytheme2");
            }
        });
        themebrown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/browntheme2");
            }
        });
        themeblack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/blacktheme2");
            }
        });
        themewhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/whitetheme2");
            }
        });
        themecoralpink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/coralpinktheme2");
            }
        });
        thememint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/minttheme2");
            }
        });
        themepurple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/purpletheme2");
            }
        });
        themeskyblue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/skybluetheme2");
            }
        });
        themeyellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/yellowtheme2");
            }
        });
        themered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/redtheme2");
            }
        });
        themelightgreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/lightgreentheme2");
            }
        });
        themegreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/greentheme2");
            }
        });
        themeorange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFile("editColor/orangetheme2");
            }
        });

    }
    /**
     * Copies one theme file to the fixed output path and then opens Edit. Example: for
     * editColor/redtheme2, substring(10) gives redtheme2, so the file checked is
     * .../colors/editcolor/redtheme2. If that file is absent, the asset editColor/redtheme2 is
     * read instead.
     */
    private void copyFile(String inputPath) {
        InputStream in = null;
        OutputStream out = null;
        AssetManager assetManager = this.getAssets();
        try {
            // a user-provided copy on external storage takes precedence over the bundled asset
            File f=new File(Environment.getExternalStorageDirectory()
                    + "/Android/data/" +getPackageName()+ "/colors/editcolor/"+inputPath.substring(10));
            if (f.exists())
            {
                in = new FileInputStream(f);
            }
            else
            {
                in = assetManager.open(inputPath);
            }
            // Edittheme is written as a single file, not a folder, and each pick truncates and
            // replaces the previous one. ThemeCreator is made first, as on a fresh device.
            File dir = new File (Environment.getExternalStorageDirectory() + "/ThemeCreator/Edittheme");
            dir.getParentFile().mkdirs();
            out = new FileOutputStream(dir );

            // Copies in 1 KB chunks, so a file of any size is streamed rather than loaded whole.
            // Only the bytes actually read are written, which matters for the final partial chunk.
            byte[] buffer = new byte[1024];
            int read;
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
            // Each stream is set to null after it is closed, so the finally block does not close
            // it a second time.
            in.close();
            in = null;

            // write the output file
            out.flush();
            out.close();
            out = null;

        }  catch (Exception e) {
            // A source that cannot be opened fails before the output is opened, so the previous
            // Edittheme stays as it was. A failure during the copy leaves a truncated, partly
            // written file.
            Log.e("tag", e.getMessage());
        } finally {
            // These closes only act on streams that an exception left open, because the normal
            // path has already nulled them.
            try { if (in != null) in.close(); } catch (Exception ignored) { }
            try { if (out != null) out.close(); } catch (Exception ignored) { }
            // Runs on success and on failure alike, so Edit opens even when the copy failed.
            startActivity(new Intent(this,Edit.class));
        }

    }
}
