/*
 * Opens the set-top-box remote screens under Robolectric with a test consumer_ir service and
 * checks what reaches it, how keys repeat and vibrate, and what the menu, sheets and buttons
 * start. installEmitter runs before each test, so every screen finds an emitter unless the test
 * first installs one without it. Each IR send lands in ir.frequencies and ir.patterns in call
 * order. assertSent rebuilds the expected carrier and pattern from a Pronto string, sheet finds
 * bottom sheets by type after running the looper, and menuItem builds a screen's options menu so
 * an item's checked state can be read.
 */
package in.selvezo.www.tataskyremotecontrols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import app.remote.DoomsdaySheet;
import app.remote.NoirSheet;
import app.remote.UpdateSheet;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

/** The set-top-box remotes remfrag1..8: their keys, menu and extras. */
@RunWith(PhoneRunner.class)
public class RemoteScreenTest {
    /** Pronto codes of shared/ir-codes.tsv: stb power and stb return. */
    static final String POWER = "0000 0073 0019 0000 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0020 0010 0010"
            + " 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010"
            + " 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0E10";
    /**
     * assertSent splits these strings on single spaces, so words must be separated by exactly one
     * space; a doubled space would give an empty word, and parseInt would throw.
     */
    static final String RETURN = "0000 0073 0018 0000 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0020 0010 0010"
            + " 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010"
            + " 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0E20";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before each test, and again by any test that needs a phone without an emitter.
     */
    private IrEmitter ir;

    @Before
    public void installEmitter() {
        ir = IrEmitter.install(true);
    }

    /** Checks that transmission n is the Pronto code decoded the documented way. */
    static void assertSent(IrEmitter ir, int n, String pronto) {
        String[] words = pronto.split(" ");
        // Word 1 is the carrier in units of 0.241246 µs; for example, 0x0064 (100) gives
        // 1e6/24.1246, which the int cast turns into 41451 Hz.
        int carrier = (int) (1e6 / (Integer.parseInt(words[1], 16) * 0.241246));
        // The period in whole microseconds, 1000000/41451 = 24 for that carrier; both truncations
        // must match the app's arithmetic for the arrays to be equal.
        int period = 1000000 / carrier;
        // The first four words are the header, so only the words after them become pattern
        // entries, each multiplied by the period; for example, 0x000A (10) gives 240 µs.
        int[] pattern = new int[words.length - 4];
        for (int i = 4; i < words.length; i++) {
            pattern[i - 4] = Integer.parseInt(words[i], 16) * period;
        }
        // n counts transmissions from 0, in the order they were sent.
        assertEquals(carrier, (int) ir.frequencies.get(n));
        assertArrayEquals(pattern, ir.patterns.get(n));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sheet of that type shown last, or null. */
    static <T extends Fragment> T sheet(Activity activity, Class<T> type) {
        // Idling first commits pending fragment transactions, so a sheet shown just before this
        // call is in the list.
        idle();
        T found = null;
        // The loop keeps overwriting found, so the last matching fragment in the manager's list
        // wins.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** The screen's options menu, built by its own onCreateOptionsMenu as the framework does. */
    static MenuItem menuItem(Activity activity, int id) {
        // Built by hand because clickMenuItem gives back no MenuItem, and the tests need the item
        // to read its checked state.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(id);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private int background(Activity activity) {
        // The cast assumes the layout's background is a plain colour drawable.
        return ((ColorDrawable) activity.findViewById(R.id.layout).getBackground()).getColor();
    }

    @Test
    public void keySendsItsOwnCodeAndVibrates() {
        remfrag8 screen = open(remfrag8.class);
        screen.findViewById(R.id.stb_power).performClick();
        screen.findViewById(R.id.stb_return).performClick();

        // Exactly two sends, in click order: power first, then return.
        assertEquals(2, ir.frequencies.size());
        assertSent(ir, 0, POWER);
        assertSent(ir, 1, RETURN);
        ShadowVibrator vibrator = shadowOf(screen.vibrator);
        assertTrue(vibrator.isVibrating());
        // Each key press buzzes for 50 ms.
        assertEquals(50, vibrator.getMilliseconds());
    }

    /** Runs the main looper until that uptime (the framework's touch handling moves the clock too). */
    static void idleUntil(long uptime) {
        // The delay is measured from the current uptime, because dispatching the touch may already
        // have moved the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    @Test
    public void heldKeyRepeatsUntilReleased() {
        View volUp = open(remfrag4.class).findViewById(R.id.stb_volup);
        long down = SystemClock.uptimeMillis();
        volUp.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The first send happens on ACTION_DOWN itself.
        assertEquals(1, ir.frequencies.size());
        idleUntil(down + 399);
        // At 399 ms there is no repeat yet, so the first repeat waits exactly 400 ms.
        assertEquals(1, ir.frequencies.size());
        idleUntil(down + 400);
        assertEquals(2, ir.frequencies.size());
        idleUntil(down + 800);
        // By 800 ms two more sends have come, so after the first repeat they follow every 200 ms.
        assertEquals(4, ir.frequencies.size());

        volUp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After ACTION_UP, a full second brings no more sends.
        assertEquals(4, ir.frequencies.size());
        for (int[] pattern : ir.patterns) {
            // Every repeat sends the same pattern as the first press.
            assertArrayEquals(ir.patterns.get(0), pattern);
        }
    }

    @Test
    public void noEmitterOpensNoirSheetWithStoreOnlyWhenStored() {
        // Replaces the emitter from installEmitter with one that reports none, before the screen
        // opens.
        ir = IrEmitter.install(false);
        remfrag1 screen = open(remfrag1.class);
        screen.findViewById(R.id.stb_power).performClick();
        NoirSheet first = sheet(screen, NoirSheet.class);
        // Without an emitter, the key sends nothing and the sheet opens instead.
        assertTrue(ir.frequencies.isEmpty());
        assertNotNull(first);
        // The store row and its label stay hidden while s46/s40 holds no URL.
        assertEquals(View.GONE, first.getView().findViewById(R.id.noir_onlinestore).getVisibility());
        assertEquals(View.GONE, first.getView().findViewById(R.id.textView4).getVisibility());

        app.getSharedPreferences("s46", 0).edit().putString("s40", "https://store.example/").commit();
        screen.findViewById(R.id.stb_mute).performClick();
        NoirSheet second = sheet(screen, NoirSheet.class);
        // Each key press without an emitter shows a new sheet, which reads the stored URL afresh.
        assertNotSame(first, second);
        assertEquals(View.VISIBLE, second.getView().findViewById(R.id.textView4).getVisibility());
        View store = second.getView().findViewById(R.id.noir_onlinestore);
        assertEquals(View.VISIBLE, store.getVisibility());
        store.performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://store.example/", opened.getDataString());
        assertTrue(ir.frequencies.isEmpty());
    }

    @Test
    public void menuChoicesOfVibrationAndColourAreKept() {
        remfrag6 screen = open(remfrag6.class);
        MenuItem vibration = menuItem(screen, R.id.vibrationbox);
        // Vibration is on by default.
        assertTrue(vibration.isChecked());
        screen.onOptionsItemSelected(vibration);
        assertFalse(vibration.isChecked());
        screen.findViewById(R.id.stb_power).performClick();
        // With vibration off, a key press cancels the vibrator instead of buzzing.
        assertTrue(shadowOf(screen.vibrator).isCancelled());
        assertFalse(shadowOf(screen.vibrator).isVibrating());

        shadowOf(screen).clickMenuItem(R.id.backgroundcolor);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 4 of the picker is red.
        shadowOf(picker).clickOnItem(4);
        assertEquals(Color.RED, background(screen));

        // Opened again: both choices are read back under the indices onCreate uses.
        remfrag6 again = open(remfrag6.class);
        assertEquals(Color.RED, background(again));
        MenuItem againVibration = menuItem(again, R.id.vibrationbox);
        assertFalse(againVibration.isChecked());
        again.findViewById(R.id.stb_power).performClick();
        assertFalse(shadowOf(again.vibrator).isVibrating());
        // One send from each screen's click; both screens share the same emitter.
        assertEquals(2, ir.frequencies.size());

        // Switched on again, under the third index of the group.
        again.onOptionsItemSelected(againVibration);
        assertTrue(menuItem(open(remfrag6.class), R.id.vibrationbox).isChecked());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        remfrag6 screen = open(remfrag6.class);
        ShadowActivity shadow = shadowOf(screen);

        shadow.clickMenuItem(R.id.shareapp);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));

        shadow.clickMenuItem(R.id.homepage);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadow.clickMenuItem(R.id.tvremote);
        assertEquals(remfragtv.class.getName(), nextStarted().getComponent().getClassName());
        shadow.clickMenuItem(R.id.rateus);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        assertFalse(screen.isFinishing());
        shadow.clickMenuItem(R.id.exit);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullscreenButtonHidesAndShowsTheActionBar() {
        remfrag2 screen = open(remfrag2.class);
        View fab = screen.findViewById(R.id.floatingActionButton);
        ImageButton fullscreen = screen.findViewById(R.id.fullscreen);
        // The fullscreen button stays hidden until the floating button is pressed, and a second
        // press on that button hides it again.
        assertEquals(View.GONE, fullscreen.getVisibility());
        fab.performClick();
        assertEquals(View.VISIBLE, fullscreen.getVisibility());

        fullscreen.performClick();
        // The action bar's hide or show takes effect once the looper has run.
        idle();
        assertFalse(screen.getActionBar().isShowing());
        // The icon is zoom-out while the screen is fullscreen and goes back to zoom-in afterwards.
        assertEquals(R.drawable.ic_zoomout, shadowOf(fullscreen.getDrawable()).getCreatedFromResId());
        fullscreen.performClick();
        idle();
        assertTrue(screen.getActionBar().isShowing());
        assertEquals(R.drawable.ic_zoomin, shadowOf(fullscreen.getDrawable()).getCreatedFromResId());

        fab.performClick();
        assertEquals(View.GONE, fullscreen.getVisibility());
    }

    @Test
    public void storedFlagOpensDoomsdaySheet() {
        // Setting the s48/s42 flag before opening makes the screen show the doomsday sheet, whose
        // button opens the URL stored under s47/s41.
        app.getSharedPreferences("s48", 0).edit().putBoolean("s42", true).commit();
        app.getSharedPreferences("s47", 0).edit().putString("s41", "https://update.example/").commit();
        remfrag7 screen = open(remfrag7.class);
        DoomsdaySheet sheet = sheet(screen, DoomsdaySheet.class);
        assertNotNull(sheet);
        // Neither sheet can be cancelled by back or an outside touch, and in each test only one of
        // the two opens.
        assertFalse(sheet.isCancelable());
        assertNull(sheet(screen, UpdateSheet.class));

        sheet.getView().findViewById(R.id.update_button1).performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://update.example/", opened.getDataString());
    }

    @Test
    public void reportedUpdateOpensUpdateSheet() {
        // Update availability 2, reported before the screen opens, leads to the update sheet
        // rather than the doomsday one.
        AppUpdateManager.setUpdateAvailability(app, 2);
        remfrag5 screen = open(remfrag5.class);
        UpdateSheet sheet = sheet(screen, UpdateSheet.class);
        assertNotNull(sheet);
        assertFalse(sheet.isCancelable());
        assertNull(sheet(screen, DoomsdaySheet.class));

        sheet.getView().findViewById(R.id.update_button1).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The first button opens the app's store page; the second closes the sheet.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        sheet.getView().findViewById(R.id.update_button2).performClick();
        assertNull(sheet(screen, UpdateSheet.class));
    }
}
