package evnobex.themecreator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import evnobex.themecreator.Draw.EasyPaint;
import evnobex.themecreator.EditTheme.themecolor;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.black.Blacktheme;
import evnobex.themecreator.brown.Browntheme;
import evnobex.themecreator.cony.MainActivity;
import evnobex.themecreator.white.Whitetheme;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The launcher: one button for each screen that nothing else starts. Its static members are the
 * theme lines' view of the messenger app: where its installed themes are and which version of
 * theme file to write.
 */
public class Menu extends AppCompatActivity {
    /**
     * The messenger app's folders of its installed brown and black themes. Each holds the theme
     * file, themefile.<version>, that the brown and black screens overwrite. Set here, not in
     * onCreate: those screens can be started again without this one.
     */
    public static File pathbrown = messengerTheme("ec4a14ea-7437-407b-aee7-96b1cbbc1b4b");
    public static File pathblack = messengerTheme("34afc5b4-f330-40bc-a2ea-fae94207847a");
    /**
     * true: a theme is written as themefile.<the line's version in version.txt>, the file the
     * messenger's current version reads. false: it replaces the theme file the messenger already
     * has. Set per line by setVersionThemetoDB.
     */
    public static boolean UseLine_Curent_Version = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    public void openThemecolor(View v) {
        startActivity(new Intent(this, themecolor.class));
    }

    public void openEasyPaint(View v) {
        startActivity(new Intent(this, EasyPaint.class));
    }

    /** The image editor with no picture: it asks what to start from, and saves into Pictures. */
    public void openEditor(View v) {
        startActivity(new Intent(this, EditActivity.class));
    }

    /** The Cony theme line. */
    public void openCony(View v) {
        startActivity(new Intent(this, MainActivity.class));
    }

    /** The White theme line. */
    public void openWhite(View v) {
        startActivity(new Intent(this, Whitetheme.class));
    }

    /** The brown theme line. */
    public void openBrowntheme(View v) {
        startActivity(new Intent(this, Browntheme.class));
    }

    /** The black theme line. */
    public void openBlacktheme(View v) {
        startActivity(new Intent(this, Blacktheme.class));
    }

    private static File messengerTheme(String id) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/jp.naver.line.android/theme/" + id);
    }

    /**
     * The version of the line's theme file, from the "line=version" rows of version.txt, which
     * the theme screens download into this app's folder; null when the file names no such line.
     */
    public static String Check_Version(String line) throws FileNotFoundException {
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + Menu.class.getPackage().getName() + "/version.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        try {
            String row;
            while ((row = reader.readLine()) != null) {
                String[] pair = row.split("=", 2);
                if (pair.length == 2 && pair[0].trim().equals(line)) {
                    return pair[1].trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Binds the line's two version boxes: one of them is always ticked, and the choice is kept for
     * the line across starts (the current version at first). Sets UseLine_Curent_Version.
     */
    public static void setVersionThemetoDB(Context context, final CheckBox current, final CheckBox old, String line) {
        final SharedPreferences prefs = context.getSharedPreferences("versiontheme", Context.MODE_PRIVATE);
        final String key = line + "_current_version";
        UseLine_Curent_Version = prefs.getBoolean(key, true);
        current.setChecked(UseLine_Curent_Version);
        old.setChecked(!UseLine_Curent_Version);
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UseLine_Curent_Version = v == current;
                current.setChecked(UseLine_Curent_Version);
                old.setChecked(!UseLine_Curent_Version);
                prefs.edit().putBoolean(key, UseLine_Curent_Version).apply();
            }
        };
        current.setOnClickListener(choose);
        old.setOnClickListener(choose);
    }

    /**
     * Tells the user when the messenger's theme folder for the line can't take the theme as the
     * version boxes stand: it has no theme file yet (the messenger's own theme of that line must
     * be downloaded and applied there first), or, with the current version ticked, its theme file
     * is of another version than version.txt names.
     */
    public static void checkVersion_theme(String line, Context context, File themeDir) {
        String installed = null;
        String[] files = themeDir.list();
        if (files != null) {
            for (String name : files) {
                if (name.startsWith("themefile.")) {
                    installed = name.substring(10);
                }
            }
        }
        if (installed == null) {
            Toast.makeText(context, context.getString(R.string.theme_not_installed, line), Toast.LENGTH_LONG).show();
            return;
        }
        if (UseLine_Curent_Version) {
            try {
                String version = Check_Version(line);
                if (version != null && !version.equals(installed)) {
                    Toast.makeText(context, context.getString(R.string.theme_other_version, line, installed, version), Toast.LENGTH_LONG).show();
                }
            } catch (FileNotFoundException e) {
                // no version known yet: nothing to compare with
            }
        }
    }
}
