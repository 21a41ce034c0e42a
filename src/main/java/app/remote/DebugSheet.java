/*
 * Bottom sheet that lists the six values read through Prefs, each after a label from StringTable,
 * so the config last stored by DispatchSuccessListener can be checked on screen.
 */
package app.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.strings.StringTable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.selvezo.www.tataskyremotecontrols.R;

public class DebugSheet extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each of the six text views gets a label (StringTable entries 7 to 12) joined to one
        // Prefs getter; the fourth and fifth getters default to null, which string concatenation
        // prints as the text null when nothing is stored.
        View view = inflater.inflate(R.layout.bs_debug, container, false);
        ((TextView) view.findViewById(R.id.textView0)).setText(StringTable.get(7) + Prefs.getFirstValue(getContext()));
        ((TextView) view.findViewById(R.id.textView1)).setText(StringTable.get(8) + Prefs.getSecondValue(getContext()));
        ((TextView) view.findViewById(R.id.textView2)).setText(StringTable.get(9) + Prefs.getThirdValue(getContext()));
        ((TextView) view.findViewById(R.id.textView3)).setText(StringTable.get(10) + Prefs.getFourthValue(getContext()));
        ((TextView) view.findViewById(R.id.textView4)).setText(StringTable.get(11) + Prefs.getFifthValue(getContext()));
        ((TextView) view.findViewById(R.id.textView5)).setText(StringTable.get(12) + Prefs.isFeatureEnabled(getContext()));
        return view;
    }
}
