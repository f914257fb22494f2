package evnobex.themecreator;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help page (options menu "How to use"): how to make a theme with the wizard and apply it.
 */
public class howto extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto);
        TextView text = (TextView) findViewById(R.id.howtotext);
        text.setText(R.string.howto_text);
    }
}
