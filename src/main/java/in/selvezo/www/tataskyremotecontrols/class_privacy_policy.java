package in.selvezo.www.tataskyremotecontrols;

import android.os.Bundle;

import b.b.k.n;

/**
 * Screen that only shows the frag_privacypolicy layout.
 */
public class class_privacy_policy extends n {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_privacypolicy);
        p().c(true);
    }
}
