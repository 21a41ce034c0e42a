/*
 * Opens remfragtv through RemoteScreenTest's helpers and checks four things: its brand spinner,
 * the codes its keys send, the NoirSheet shown when the phone lacks IR, and its options menu.
 * Sends go to the IrEmitter installed at the start of a test, so screens opened later in that test
 * add to the same send indices. Kept settings are checked by opening a fresh instance.
 */
package in.selvezo.www.tataskyremotecontrols;

import static in.selvezo.www.tataskyremotecontrols.RemoteScreenTest.assertSent;
import static in.selvezo.www.tataskyremotecontrols.RemoteScreenTest.idle;
import static in.selvezo.www.tataskyremotecontrols.RemoteScreenTest.menuItem;
import static in.selvezo.www.tataskyremotecontrols.RemoteScreenTest.open;
import static in.selvezo.www.tataskyremotecontrols.RemoteScreenTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.widget.Spinner;

import app.remote.NoirSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

/** The TV remote's brand spinner, its keys and its menu. */
@RunWith(PhoneRunner.class)
public class TvRemoteTest {
    /** Pronto codes of shared/ir-codes.tsv for Sony (position 20). */
    static final String SONY_POWER = "0000 0068 000D 0000 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"
            + " 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408";
    static final String SONY_SOURCE = "0000 0068 000D 0000 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018"
            + " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void chosenBrandBindsItsKeysAndIsKept() {
        IrEmitter ir = IrEmitter.install(true);
        remfragtv screen = open(remfragtv.class);
        // With no brand saved yet, opening the screen shows the Select_Brand_Toast prompt.
        assertEquals(app.getString(R.string.Select_Brand_Toast), ShadowToast.getTextOfLatestToast());
        Spinner spinner = screen.findViewById(R.id.spinner);
        assertEquals(29, spinner.getCount());

        spinner.setSelection(20);
        idle();
        // The chosen position is saved under s933 in s932; the default of -1 makes a missing value
        // fail instead of matching 0.
        assertEquals(20, app.getSharedPreferences("s932", 0).getInt("s933", -1));
        screen.findViewById(R.id.tv_power).performClick();
        screen.findViewById(R.id.tv_source).performClick();
        assertSent(ir, 0, SONY_POWER);
        assertSent(ir, 1, SONY_SOURCE);
        // Each key press is expected to vibrate for 50 ms while the vibration setting is on.
        assertEquals(50, shadowOf(screen.vibrator).getMilliseconds());

        // Opened again, the saved brand is selected and bound.
        ShadowToast.reset();
        // ShadowToast.reset above cleared the count, so zero toasts here shows that a saved brand
        // skips the prompt.
        remfragtv again = open(remfragtv.class);
        Spinner againSpinner = again.findViewById(R.id.spinner);
        assertEquals(20, againSpinner.getSelectedItemPosition());
        assertEquals(0, ShadowToast.shownToastCount());
        again.findViewById(R.id.tv_power).performClick();
        // The same ir records this screen's sends, so this is the third send, at index 2.
        assertSent(ir, 2, SONY_POWER);

        // Fujitsu has no mute code: mute sends nothing, not the previous brand's.
        againSpinner.setSelection(10);
        idle();
        again.findViewById(R.id.tv_mute).performClick();
        // Three sends so far (power, source, power); the count staying at three shows that the
        // mute press sent nothing.
        assertEquals(3, ir.frequencies.size());
    }

    @Test
    public void keyOnPhoneWithoutIrServiceOpensNoirSheet() {
        // With consumer_ir unavailable and no IrEmitter installed, a key press is expected to open
        // NoirSheet instead of sending.
        ShadowServiceManager.setServiceAvailability("consumer_ir", false);
        remfragtv screen = open(remfragtv.class);
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(20);
        idle();
        screen.findViewById(R.id.tv_power).performClick();
        assertNotNull(sheet(screen, NoirSheet.class));
    }

    @Test
    public void menuHidesTvItemAndKeepsVibrationAndColour() {
        IrEmitter.install(true);
        remfragtv screen = open(remfragtv.class);
        assertFalse(menuItem(screen, R.id.tvremote).isVisible());
        MenuItem vibration = menuItem(screen, R.id.vibrationbox);
        assertTrue(vibration.isChecked());
        // Selecting the checked item turns vibration off; the reopened screen below shows that the
        // setting was kept.
        screen.onOptionsItemSelected(vibration);
        shadowOf(screen).clickMenuItem(R.id.backgroundcolor);
        // Item 6 of the colour dialog is expected to give Color.BLUE, which is checked on the
        // reopened screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);

        remfragtv again = open(remfragtv.class);
        assertEquals(Color.BLUE, ((ColorDrawable) again.findViewById(R.id.layout).getBackground()).getColor());
        assertFalse(menuItem(again, R.id.vibrationbox).isChecked());
        ((Spinner) again.findViewById(R.id.spinner)).setSelection(1);
        idle();
        // With vibration off, a key press must leave the vibrator idle, and the shadow records a
        // cancel call.
        again.findViewById(R.id.tv_power).performClick();
        assertFalse(shadowOf(again.vibrator).isVibrating());
        assertTrue(shadowOf(again.vibrator).isCancelled());
    }
}
