// Stand-in for the AmbilWarna colour picker: its dialog is an AlertDialog offering a few colours
// (the current one checked); choosing one calls OnAmbilWarnaListener.onOk(dialog, colour),
// cancelling calls onCancel(dialog).
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public class AmbilWarnaDialog {
    private static final String[] NAMES = {
            "White", "Light grey", "Grey", "Black", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta"
    };
    private static final int[] COLOURS = {
            Color.WHITE, Color.LTGRAY, Color.GRAY, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA
    };

    public interface OnAmbilWarnaListener {
        /** Cancelled. */
        void onCancel(AmbilWarnaDialog dialog);

        /** A colour was chosen. */
        void onOk(AmbilWarnaDialog dialog, int colour);
    }

    public final AlertDialog dialog;

    public AmbilWarnaDialog(Context context, int colour, boolean alpha, OnAmbilWarnaListener listener) {
        int checked = -1;
        for (int i = 0; i < COLOURS.length; i++) {
            if (COLOURS[i] == colour) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(NAMES, checked, (shown, which) -> {
                    shown.dismiss();
                    listener.onOk(this, COLOURS[which]);
                })
                .setNegativeButton(android.R.string.cancel, (shown, which) -> listener.onCancel(this))
                .setOnCancelListener(shown -> listener.onCancel(this))
                .create();
    }
}
