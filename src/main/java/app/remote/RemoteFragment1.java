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
import in.selvezo.www.tataskyremotecontrols.remfrag1;

/**
 * Fragment whose image button opens remfrag1.
 */
public class RemoteFragment1 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.remote1, container, false);
        rootView.findViewById(R.id.remote1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the interstitial is loaded, it is shown and remfrag1 starts only from the
                // onAdClosed callback given to setAdListener; otherwise it starts at once.
                if (Interstitials.interstitialAd.isLoaded()) {
                    Interstitials.interstitialAd.content.show();
                    Interstitials.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // loadInterstitial is called before the activity starts, as
                            // BaseActivity does in onCreate.
                            Interstitials.loadInterstitial(RemoteFragment1.this.requireActivity());
                            RemoteFragment1.this.startActivity(new Intent(RemoteFragment1.this.requireActivity(), remfrag1.class));
                        }
                    });
                    return;
                }
                RemoteFragment1.this.startActivity(new Intent(RemoteFragment1.this.getContext(), remfrag1.class));
            }
        });
        return rootView;
    }
}
