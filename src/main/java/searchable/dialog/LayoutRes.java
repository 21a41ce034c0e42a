/*
 * Layout resource ID inflated as the searchable list dialog's content view.
 */
package searchable.dialog;

public final class LayoutRes {
    public static final int searchable_list_dialog = 2131493002;
}
