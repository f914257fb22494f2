package evnobex.themecreator;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help page (options menu "Check version"): which version box to tick for the messenger app.
 */
public class Howtouse extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto);
        TextView text = (TextView) findViewById(R.id.howtotext);
        text.setText(R.string.howtouse_text);
    }
}
