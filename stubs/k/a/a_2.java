// Stand-in for the AmbilWarna colour picker (shrunk name k.a.a_2): field a is an AlertDialog
// offering a few colours (the current one checked); choosing one calls h_2.a(dialog, colour),
// cancelling calls h_2.a(dialog).
package k.a;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public class a_2 {
    private static final String[] NAMES = {
            "White", "Light grey", "Grey", "Black", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta"
    };
    private static final int[] COLOURS = {
            Color.WHITE, Color.LTGRAY, Color.GRAY, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA
    };

    public interface h_2 {
        /** Cancelled. */
        void a(a_2 dialog);

        /** A colour was chosen. */
        void a(a_2 dialog, int colour);
    }

    public final AlertDialog a;

    public a_2(Context context, int colour, boolean alpha, h_2 listener) {
        int checked = -1;
        for (int i = 0; i < COLOURS.length; i++) {
            if (COLOURS[i] == colour) {
                checked = i;
            }
        }
        a = new AlertDialog.Builder(context)
                .setSingleChoiceItems(NAMES, checked, (dialog, which) -> {
                    dialog.dismiss();
                    listener.a(this, COLOURS[which]);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.a(this))
                .setOnCancelListener(dialog -> listener.a(this))
                .create();
    }
}
