package evnobex.themecreator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import evnobex.themecreator.Draw.EasyPaint;

/**
 * The launcher: one button for each screen that nothing else starts.
 */
public class Menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    public void openEasyPaint(View v) {
        startActivity(new Intent(this, EasyPaint.class));
    }
}
