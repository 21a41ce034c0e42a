/*
 * Passes the tapped list item and its position to the dialog's ItemListener, then dismisses the
 * dialog.
 */
package searchable.dialog;

import android.view.View;
import android.widget.AdapterView;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchableListDialog dialog;

    public DialogItemClickListener(SearchableListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so after filtering both the item and the position refer
        // to the filtered list, not the original one.
        this.dialog.itemListener.onItemPicked(this.dialog.adapter.getItem(position), position);
        this.dialog.getDialog().dismiss();
    }
}
