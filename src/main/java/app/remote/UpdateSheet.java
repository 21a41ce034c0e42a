/*
 * Bottom sheet that shows a version line and offers an update intent with a fallback, plus a
 * button that closes it.
 */
package app.remote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.strings.StringTable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.selvezo.www.tataskyremotecontrols.R;

/**
 * Sheet with one button that opens an update page for this package and a second button that
 * dismisses it.
 */
public class UpdateSheet extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_update, container, false);
        // The displayed version is a fixed StringTable entry, not read from the installed package,
        // so it changes only when that entry does.
        String currentVersion = StringTable.get(19);
        ((TextView) view.findViewById(R.id.textView2)).setText(getString(R.string.bs_update_currentversion) + StringTable.get(20) + currentVersion);
        view.findViewById(R.id.update_button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // First tries the intent from entries 15 and 16 with this package's name
                    // appended; if no activity can handle it, ActivityNotFoundException switches
                    // to entries 17 and 18 with the same package name.
                    startActivity(new Intent(StringTable.get(15), Uri.parse(StringTable.get(16) + getContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringTable.get(17), Uri.parse(StringTable.get(18) + getContext().getPackageName())));
                }
            }
        });
        view.findViewById(R.id.update_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the sheet; nothing else is stored or started.
                UpdateSheet.this.dismiss();
            }
        });
        return view;
    }
}
