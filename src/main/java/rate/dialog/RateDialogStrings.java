/*
 * Integer resource IDs for the rate dialog's five strings, usable wherever a string resource ID is
 * expected.
 */
package rate.dialog;

public final class RateDialogStrings {
    public static final int rate_dialog_cancel = 2131820772;
    public static final int rate_dialog_message = 2131820773;
    public static final int rate_dialog_no = 2131820774;
    public static final int rate_dialog_ok = 2131820775;
    public static final int rate_dialog_title = 2131820776;
}
