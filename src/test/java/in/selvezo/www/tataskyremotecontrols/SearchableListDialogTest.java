/*
 * Shows a SearchableListDialog over a bare activity, with four names under the "items" argument
 * and a listener that records what it reports. It then checks the title, the close button,
 * filtering and the reported tap. The main looper is idled after each step, so the show
 * transaction, the filter result and the dismissal have taken effect before the asserts that
 * follow.
 */
package in.selvezo.www.tataskyremotecontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import searchable.dialog.SearchableListDialog;

/** The searchable list dialog lists its items, filters them and reports the tapped one. */
@RunWith(PhoneRunner.class)
public class SearchableListDialogTest {
    /**
     * Holds, in order, the item and then the position the listener receives; the test clears it
     * first so nothing from an earlier run remains.
     */
    static final List<Object> picked = new ArrayList<>();

    @Test
    public void filtersAndReportsTheShownItem() {
        picked.clear();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchableListDialog dialog = new SearchableListDialog();
        Bundle args = new Bundle();
        args.putSerializable("items", new ArrayList<>(Arrays.asList("Acer", "Sharp", "Daewoo", "Sony")));
        dialog.setArguments(args);
        dialog.itemListener = (SearchableListDialog.ItemListener<String>) (item, position) -> {
            picked.add(item);
            picked.add(position);
        };
        dialog.show(caller.getFragmentManager(), "list");
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertTrue(shown.isShowing());
        assertEquals("Select Item", shadowOf(shown).getTitle().toString());
        assertEquals("CLOSE", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ListView list = dialog.listView;
        assertEquals(4, list.getAdapter().getCount());

        // Submit is false, so only the text change drives the filter. The query "s" keeps Sharp
        // and Sony but not Acer or Daewoo, which shows the match ignores case.
        dialog.searchView.setQuery("s", false);
        // The adapter filters on its own thread, then publishes on the main thread.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        // The filter thread posts its result to the main looper, possibly after the loop has
        // already idled it, so the main looper is idled once more.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Sharp", list.getAdapter().getItem(0));
        assertEquals("Sony", list.getAdapter().getItem(1));

        // Position 1 of the filtered list is Sony, which was index 3 of the original items; the
        // listener is expected to receive 1, the filtered position.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Sony", 1), picked);
        assertFalse(shown.isShowing());
        assertNull(caller.getFragmentManager().findFragmentByTag("list"));
    }
}
