/*
 * Bottom sheet that shows a price text and a store button only when a fourth value is stored, and
 * opens that value as a URI with the intent action from StringTable entry 14.
 */
package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.util.strings.StringTable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.selvezo.www.tataskyremotecontrols.R;

public class NoirSheet extends BottomSheetDialogFragment {
    public String storeUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_noirdialog, container, false);
        this.storeUrl = Prefs.getFourthValue(getContext());
        Button storeButton = view.findViewById(R.id.noir_onlinestore);
        TextView noirPriceText = view.findViewById(R.id.textView4);
        // Both views are shown together; with no stored value neither visibility is changed, so
        // the layout's own settings decide.
        if (this.storeUrl != null) {
            noirPriceText.setVisibility(View.VISIBLE);
            storeButton.setVisibility(View.VISIBLE);
        }
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read again at click time rather than from storeUrl, so it reflects
                // the latest stored config.
                startActivity(new Intent(StringTable.get(14), Uri.parse(Prefs.getFourthValue(getContext()))));
            }
        });
        return view;
    }
}
