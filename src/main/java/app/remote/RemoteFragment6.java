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
import in.selvezo.www.tataskyremotecontrols.remfrag6;

/**
 * Fragment whose image button opens remfrag6.
 */
public class RemoteFragment6 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.remote6, container, false);
        rootView.findViewById(R.id.remote6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the interstitial is loaded, it is shown and remfrag6 starts only from the
                // onAdClosed callback given to setAdListener; otherwise it starts at once.
                if (Interstitials.interstitialAd.isLoaded()) {
                    Interstitials.interstitialAd.content.show();
                    Interstitials.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // loadInterstitial is called before the activity starts, as
                            // BaseActivity does in onCreate.
                            Interstitials.loadInterstitial(RemoteFragment6.this.requireActivity());
                            RemoteFragment6.this.startActivity(new Intent(RemoteFragment6.this.requireActivity(), remfrag6.class));
                        }
                    });
                    return;
                }
                RemoteFragment6.this.startActivity(new Intent(RemoteFragment6.this.getContext(), remfrag6.class));
            }
        });
        return rootView;
    }
}
