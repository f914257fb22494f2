package evnobex.themecreator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import evnobex.themecreator.EditTheme.themecolor;

/**
 * The launcher: one button for each screen that nothing else starts.
 */
public class Menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        Button butthemecolor = (Button) findViewById(R.id.butthemecolor);
        butthemecolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Menu.this, themecolor.class));
            }
        });
    }
}
