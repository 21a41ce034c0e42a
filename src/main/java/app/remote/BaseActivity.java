package app.remote;

import android.os.Bundle;

/**
 * Passes each activity to n.b right after the base onCreate.
 */
public class BaseActivity extends b.b.k.n {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.d.e.b0.v0.j.n.b(this);
    }
}
