/*
 * Dialog fragment that shows a serializable list from its arguments in a filterable ListView under
 * a SearchView, and reports a tapped item to an ItemListener before closing. Typed query text
 * filters the ArrayAdapter, and an empty query clears the filter. The listener, title and button
 * settings are public fields set before showing; only the listener is saved across recreation,
 * through the instance state bundle.
 */
package searchable.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import java.io.Serializable;
import java.util.List;

public class SearchableListDialog extends DialogFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    public ArrayAdapter adapter;
    public ItemListener itemListener;
    public ListView listView;
    public String positiveText;
    public DialogInterface.OnClickListener positiveClickListener;
    public SearchView searchView;
    public String title;

    public interface DialogCallback{
    }

    public interface ItemListener<T> extends Serializable {
        void onItemPicked(T t, int i);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        if (savedInstanceState != null) {
            // Restores the listener saved by onSaveInstanceState under the same key; title,
            // positive text and click listener are not saved, so after recreation the defaults
            // below apply.
            this.itemListener = (ItemListener) savedInstanceState.getSerializable("item");
        }
        View rootView = layoutInflater.inflate(LayoutRes.searchable_list_dialog, (ViewGroup) null);
        SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        this.searchView = rootView.findViewById(IdRes.search);
        this.searchView.setSearchableInfo(manager.getSearchableInfo(getActivity().getComponentName()));
        this.searchView.setIconifiedByDefault(false);
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setOnCloseListener(this);
        // Focus is cleared and the keyboard hidden, so the dialog does not open with the keyboard
        // up over the list.
        this.searchView.clearFocus();
        ((InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                this.searchView.getWindowToken(), 0);
        // The arguments must hold a Serializable List under items; with no arguments set,
        // getArguments returns null and this line throws.
        List listItems = (List) getArguments().getSerializable("items");
        this.listView = rootView.findViewById(IdRes.listItems);
        this.adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, listItems);
        this.listView.setAdapter(this.adapter);
        // The filtering itself is driven from onQueryTextChange through the adapter's filter.
        this.listView.setTextFilterEnabled(true);
        this.listView.setOnItemClickListener(new DialogItemClickListener(this));
        builder = new AlertDialog.Builder(getActivity());
        builder.setView(rootView);
        builder.setPositiveButton(this.positiveText == null ? "CLOSE" : this.positiveText, this.positiveClickListener);
        builder.setTitle(this.title == null ? "Select Item" : this.title);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(2);
        return dialog;
    }

    public void setListener(DialogCallback listener) {
    }

    @Override
    public boolean onClose() {
        // Returning false lets SearchView run its default close handling.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is already set here, because a dialog fragment creates its dialog in
        // onCreateDialog before onCreateView runs.
        getDialog().getWindow().setSoftInputMode(2);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty or null query passes null to the filter, which restores the full list; typing
        // ab and then clearing it shows every item again.
        if (TextUtils.isEmpty(newText)) {
            ((ArrayAdapter) this.listView.getAdapter()).getFilter().filter(null);
        } else {
            ((ArrayAdapter) this.listView.getAdapter()).getFilter().filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only drops focus, which closes the keyboard; the list stays filtered by the
        // current text.
        this.searchView.clearFocus();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The listener must be Serializable, as ItemListener requires, for this save and the
        // restore in onCreateDialog to work.
        outState.putSerializable("item", this.itemListener);
        super.onSaveInstanceState(outState);
    }
}
