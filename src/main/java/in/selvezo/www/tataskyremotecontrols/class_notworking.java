package in.selvezo.www.tataskyremotecontrols;

import android.os.Bundle;

import b.b.k.n;

/**
 * Screen that only shows the frag_notworking layout.
 */
public class class_notworking extends n {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_notworking);
        p().c(true);
    }
}
