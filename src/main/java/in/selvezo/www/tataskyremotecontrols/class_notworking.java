/*
 * Shows the frag_notworking layout as a separate screen, with the action bar's up arrow enabled.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class class_notworking extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_notworking);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
