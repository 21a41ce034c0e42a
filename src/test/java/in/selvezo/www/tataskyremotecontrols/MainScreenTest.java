/*
 * Checks what MainActivity does when it opens and what its menu leads to, with each test building
 * the activity fresh through Robolectric's create-start-resume sequence. State is set up before
 * open() by writing SharedPreferences files and installing packages or intent resolvers. The
 * outcome is read back through toasts, started intents, dialogs and the same preference files. The
 * rate test depends on order: each open() reads and bumps the launch count that the steps before
 * it left in android_rate_pref_file.
 */
package in.selvezo.www.tataskyremotecontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.remote.DebugSheet;
import app.remote.RemoteFragment1;
import app.remote.RemoteFragment2;
import app.remote.RemoteFragment3;
import app.remote.RemoteFragment4;
import app.remote.RemoteFragment5;
import app.remote.RemoteFragment6;
import app.remote.RemoteFragment7;
import app.remote.RemoteFragment8;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen (root check, channel, topic, rate dialog, pager) and its menu. */
@RunWith(PhoneRunner.class)
public class MainScreenTest {
    /**
     * One day in milliseconds, 24*60*60*1000 = 86,400,000; it ages the stored install and reminder
     * times.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Mode 0 is MODE_PRIVATE, and this is the file the rate dialog reads, so edits made here are
     * seen by the next open().
     */
    private SharedPreferences rate() {
        return app.getSharedPreferences("android_rate_pref_file", 0);
    }

    private String storePage(String form) {
        return form + app.getPackageName();
    }

    @Test
    public void pagerOpensEachRemoteScreen() {
        MainActivity main = open();
        assertFalse(main.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        // The three arrays below run in parallel: index i holds the fragment, the button and the
        // started screen of the tab labelled i+1.
        Class<?>[] pages = {RemoteFragment1.class, RemoteFragment2.class, RemoteFragment3.class,
                RemoteFragment4.class, RemoteFragment5.class, RemoteFragment6.class, RemoteFragment7.class,
                RemoteFragment8.class};
        Class<?>[] screens = {remfrag1.class, remfrag2.class, remfrag3.class, remfrag4.class,
                remfrag5.class, remfrag6.class, remfrag7.class, remfrag8.class};
        int[] buttons = {R.id.remote1, R.id.remote2, R.id.remote3, R.id.remote4, R.id.remote5,
                R.id.remote6, R.id.remote7, R.id.remote8};
        assertEquals(8, tabs.getChildCount());
        // Backwards, so that every page (the first too) is reached by a tab click.
        for (int i = 7; i >= 0; i--) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(String.valueOf(i + 1), tab.getText().toString());
            tab.performClick();
            // Idling lets the pager settle on the clicked page before its current item and
            // fragment are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], main.getFragmentManager().findFragmentById(pager.getId()).getClass());
            // With only one page view in the pager, the findViewById below can only reach the
            // button on the current page.
            assertEquals(1, pager.getChildCount());
            // No interstitial is marked loaded here, so the click takes the branch that starts the
            // screen at once.
            pager.findViewById(buttons[i]).performClick();
            // Read from the application's shadow, because the fragment starts the screen through
            // its own context.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void createsNotificationChannelAndSubscribesToTopic() {
        // The topic set is cleared first, so the check sees only the subscription made by this
        // launch.
        FirebaseMessaging.getInstance().topics.clear();
        MainActivity main = open();
        assertNotNull(main.getSystemService(NotificationManager.class).getNotificationChannel("s49"));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("s57"));
    }

    @Test
    public void rootedPhoneIsRefused() {
        PackageInfo rootManager = new PackageInfo();
        // A package of this name on the device counts as a sign of root: the app shows the toast
        // and finishes.
        rootManager.packageName = "eu.chainfire.supersu";
        shadowOf(app.getPackageManager()).installPackage(rootManager);
        MainActivity main = open();
        assertEquals(app.getString(R.string.App_Not_Supported), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuExitsOpensScreensWithUpAndShowsDebugValues() {
        // Five files each hold one string key, with values "v0" to "v4", which the debug sheet
        // shows in textView0 to textView4; the s48/s42 flag shows in textView5.
        String[] files = {"s43", "s44", "s45", "s46", "s47"};
        String[] keys = {"s37", "s38", "s39", "s40", "s41"};
        for (int i = 0; i < 5; i++) {
            app.getSharedPreferences(files[i], 0).edit().putString(keys[i], "v" + i).commit();
        }
        app.getSharedPreferences("s48", 0).edit().putBoolean("s42", true).commit();
        MainActivity main = open();
        ShadowActivity shadow = shadowOf(main);

        int[] items = {R.id.about, R.id.privacypolicy, R.id.notworking};
        Class<?>[] screens = {class_about.class, class_privacy_policy.class, class_notworking.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadow.clickMenuItem(items[i]));
            Intent next = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The screen is built from the intent that was started, so it opens as the menu would
            // open it.
            Activity screen = Robolectric.buildActivity(StartTest.classOf(next), next).setup().get();
            // Each of these screens must show the up arrow in its action bar.
            assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        }

        assertTrue(shadow.clickMenuItem(R.id.debug));
        // The debug sheet is added by a fragment transaction, which commits only when the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DebugSheet) main.getFragmentManager().findFragmentByTag("")).getView();
        int[] texts = {R.id.textView0, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4};
        for (int i = 0; i < 5; i++) {
            assertEquals("v" + i, ((TextView) sheet.findViewById(texts[i])).getText().toString());
        }
        assertEquals("true", ((TextView) sheet.findViewById(R.id.textView5)).getText().toString());

        assertFalse(main.isFinishing());
        assertTrue(shadow.clickMenuItem(R.id.exit));
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateUsOpensStorePageOrWebFallback() {
        MainActivity main = open();
        assertTrue(shadowOf(main).clickMenuItem(R.id.rateus));
        // Without checkActivities, Robolectric records the market intent even though nothing can
        // handle it.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(storePage("market://details?id=")), store.getData());

        // No store app: the market intent resolves nothing; a browser takes the web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(storePage("https://play.google.com/store/apps/details?id=")));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here on Robolectric throws for an intent with no handler, so the market intent
        // fails and the app must fall back to the web page, which the browser entry added above
        // resolves.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(main).clickMenuItem(R.id.rateus));
        Intent fallback = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals(web.getData(), fallback.getData());
        // Only the fallback intent was recorded; the failed market start left nothing behind.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rateDialogShowsOnlyWhenThresholdsAreMet() {
        long now = System.currentTimeMillis();
        // Third launch, but installed one day ago: no dialog.
        rate().edit().putInt("android_rate_launch_times", 2).putLong("android_rate_install_date", now - DAY).commit();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Each open() adds one to the stored launch count, here from 2 to 3, even when no dialog
        // shows.
        assertEquals(3, rate().getInt("android_rate_launch_times", 0));

        // First launch (the install date is written), then two days later: only two launches.
        rate().edit().clear().commit();
        open();
        assertEquals(1, rate().getInt("android_rate_launch_times", 0));
        // The first launch stores the install time as about now, within a day of the test's clock.
        assertTrue(Math.abs(rate().getLong("android_rate_install_date", 0) - now) < DAY);
        rate().edit().putLong("android_rate_install_date", now - 2 * DAY).commit();
        open();
        // The install is two days old, but this is only the second launch, so the launch threshold
        // keeps the dialog back.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Third launch, two days after install and after the last reminder: the dialog shows.
        rate().edit().putLong("android_rate_remind_interval", now - 2 * DAY).commit();
        // The launch count is now 3, and both the install and the last reminder are two days old,
        // so every threshold is met.
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());

        // Reminded just now: no dialog on the next launch.
        rate().edit().putLong("android_rate_remind_interval", now - DAY).commit();
        // Reset, so the dialog from the previous open cannot satisfy the null check below.
        ShadowAlertDialog.reset();
        open();
        // Fourth launch, but the reminder is only one day old: too recent for the dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Agreed (rated or declined) never shows again, whatever the counts.
        rate().edit().putLong("android_rate_remind_interval", 0).putBoolean("android_rate_is_agree_show_dialog", false).commit();
        open();
        // With the reminder time at 0, the agree flag set to false alone keeps the dialog away.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
