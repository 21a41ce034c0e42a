package app.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.Interstitials;

import in.selvezo.www.tataskyremotecontrols.R;
import in.selvezo.www.tataskyremotecontrols.remfrag2;

/**
 * Fragment whose image button opens remfrag2.
 */
public class RemoteFragment2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.remote2, container, false);
        rootView.findViewById(R.id.remote2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the interstitial is loaded, it is shown and remfrag2 starts only from the
                // onAdClosed callback given to setAdListener; otherwise it starts at once.
                if (Interstitials.interstitialAd.isLoaded()) {
                    Interstitials.interstitialAd.content.show();
                    Interstitials.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // loadInterstitial is called before the activity starts, as
                            // BaseActivity does in onCreate.
                            Interstitials.loadInterstitial(RemoteFragment2.this.requireActivity());
                            RemoteFragment2.this.startActivity(new Intent(RemoteFragment2.this.requireActivity(), remfrag2.class));
                        }
                    });
                    return;
                }
                RemoteFragment2.this.startActivity(new Intent(RemoteFragment2.this.getContext(), remfrag2.class));
            }
        });
        return rootView;
    }
}
