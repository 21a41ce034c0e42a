/*
 * Bottom sheet whose update button opens the fifth stored value as a URI, with the intent action
 * from StringTable entry 13.
 */
package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.util.strings.StringTable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.selvezo.www.tataskyremotecontrols.R;

public class DoomsdaySheet extends BottomSheetDialogFragment {
    public String updateUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_doomsday, container, false);
        this.updateUrl = Prefs.getFifthValue(getContext());
        Button updateButton = view.findViewById(R.id.update_button1);
        // setVisibility is only called when a value is stored, so with none the button keeps the
        // visibility the layout gives it.
        if (this.updateUrl != null) {
            updateButton.setVisibility(View.VISIBLE);
        }
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read again at click time instead of from updateUrl, so a value stored
                // after the sheet opened is used.
                startActivity(new Intent(StringTable.get(13), Uri.parse(Prefs.getFifthValue(getContext()))));
            }
        });
        return view;
    }
}
