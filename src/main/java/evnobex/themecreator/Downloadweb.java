package evnobex.themecreator;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The page behind the six download screens. It shows the images the theme server offers for one
 * kind: <kind>/list.txt names them, one file name a line, beside the images. A tap saves the image
 * at the "imgpath" extra and finishes with the result code the caller waits for. When the server
 * can't be reached the page says so and saves nothing.
 */
public abstract class Downloadweb extends AppCompatActivity {
    /** The theme server's folder, on the host the theme screens fetch their files from. */
    static final String SERVER = "https://themes.example/theme/";

    TextView status;
    LinearLayout list;

    /** The server folder of this screen's images. */
    protected abstract String kind();

    /** The result code the callers check, read when the image is saved. */
    protected abstract int resultCode();

    /** Writes the image as it came. Downloadstickers scales it first. */
    protected void save(byte[] image, File path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        out.write(image);
        out.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadweb);
        status = (TextView) findViewById(R.id.downloadStatus);
        list = (LinearLayout) findViewById(R.id.downloadList);

        new AsyncTask<String, Void, Map<String, byte[]>>() {
            @Override
            protected Map<String, byte[]> doInBackground(String... folder) {
                Map<String, byte[]> images = new LinkedHashMap<>();
                try {
                    for (String name : new String(Download_Helper.fetch(folder[0] + "list.txt"), "UTF-8").split("\n")) {
                        if (!name.trim().isEmpty()) {
                            images.put(name.trim(), Download_Helper.fetch(folder[0] + name.trim()));
                        }
                    }
                    return images;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Map<String, byte[]> images) {
                if (images == null) {
                    status.setText(R.string.server_unreachable);
                    Toast.makeText(Downloadweb.this, R.string.server_unreachable, Toast.LENGTH_LONG).show();
                    return;
                }
                status.setText(R.string.download_pick);
                for (final Map.Entry<String, byte[]> image : images.entrySet()) {
                    ImageView view = new ImageView(Downloadweb.this);
                    view.setImageBitmap(BitmapFactory.decodeByteArray(image.getValue(), 0, image.getValue().length));
                    view.setContentDescription(image.getKey());
                    view.setPadding(0, 8, 0, 8);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pick(image.getValue());
                        }
                    });
                    list.addView(view);
                }
            }
        }.execute(SERVER + kind() + "/");
    }

    void pick(byte[] image) {
        File path = new File(getIntent().getStringExtra("imgpath"));
        try {
            path.getParentFile().mkdirs();
            save(image, path);
            setResult(resultCode());
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show();
        }
    }
}
