/*
 * Integer view IDs used to find the search view and the list in the dialog layout.
 */
package searchable.dialog;

public final class IdRes {
    public static final int listItems = 2131296516;
    public static final int search = 2131296646;
}
