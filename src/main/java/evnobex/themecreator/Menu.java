package evnobex.themecreator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import evnobex.themecreator.Draw.EasyPaint;
import evnobex.themecreator.EditTheme.themecolor;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.cony.MainActivity;
import evnobex.themecreator.white.Whitetheme;

/**
 * The launcher: one button for each screen that nothing else starts.
 */
public class Menu extends AppCompatActivity {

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
}
