package app.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import c.d.b.b.a.c_2;

import in.selvezo.www.tataskyremotecontrols.R;
import in.selvezo.www.tataskyremotecontrols.remfrag7;

/**
 * Fragment whose image button opens remfrag7.
 */
public class RemoteFragment7 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.remote7, container, false);
        ((ImageButton) rootView.findViewById(R.id.remote7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When n.a.a() is true, n.a.a.c() runs and remfrag7 starts only from the J
                // callback given to n.a.a; otherwise it starts at once.
                if (c.d.e.b0.v0.j.n.a.a()) {
                    c.d.e.b0.v0.j.n.a.a.c();
                    c.d.e.b0.v0.j.n.a.a(new c_2() {
                        @Override
                        public void J() {
                            // n.b is called with n() before the activity starts, as BaseActivity
                            // does in onCreate.
                            c.d.e.b0.v0.j.n.b(RemoteFragment7.this.n());
                            RemoteFragment7.this.startActivity(new Intent(RemoteFragment7.this.n(), remfrag7.class));
                        }
                    });
                    return;
                }
                RemoteFragment7.this.startActivity(new Intent(RemoteFragment7.this.g(), remfrag7.class));
            }
        });
        return rootView;
    }
}
