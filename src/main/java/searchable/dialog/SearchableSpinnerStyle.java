/*
 * Styleable attribute array and index for a SearchableSpinner, where index 0 is the hint text
 * entry.
 */
package searchable.dialog;

public final class SearchableSpinnerStyle {
    public static final int SearchableSpinner_hintText = 0;
    public static final int[] SearchableSpinner = {2130968972};
}
