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
import in.selvezo.www.tataskyremotecontrols.remfrag8;

/**
 * Fragment whose image button opens remfrag8.
 */
public class RemoteFragment8 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.remote8, container, false);
        ((ImageButton) rootView.findViewById(R.id.remote8)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When n.a.a() is true, n.a.a.c() runs and remfrag8 starts only from the J
                // callback given to n.a.a; otherwise it starts at once.
                if (c.d.e.b0.v0.j.n.a.a()) {
                    c.d.e.b0.v0.j.n.a.a.c();
                    c.d.e.b0.v0.j.n.a.a(new c_2() {
                        @Override
                        public void J() {
                            // n.b is called with n() before the activity starts, as BaseActivity
                            // does in onCreate.
                            c.d.e.b0.v0.j.n.b(RemoteFragment8.this.n());
                            RemoteFragment8.this.startActivity(new Intent(RemoteFragment8.this.n(), remfrag8.class));
                        }
                    });
                    return;
                }
                RemoteFragment8.this.startActivity(new Intent(RemoteFragment8.this.g(), remfrag8.class));
            }
        });
        return rootView;
    }
}
