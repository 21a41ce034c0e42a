/*
 * Drives two ad flows through real screens under Robolectric: the app-open ad shown as a dialog
 * when the user returns to the app, and the interstitial that sits between a button click and the
 * next screen. Ads are fed in through AppOpenAdLoader.supply and through
 * Interstitials.interstitialAd.markLoaded and close. Both tests idle the main looper after each
 * step, so posted work has run before anything is asserted.
 */
package in.selvezo.www.tataskyremotecontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.Interstitials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app-open ad and the interstitial check in front of every remote screen. */
@RunWith(PhoneRunner.class)
public class AdsTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app and comes back to the same screen. */
    private static void backToApp(ActivityController<?> screen) {
        // Stopping and restarting moves the app to the background and back; the one-second idle in
        // between lets delayed main-looper work run while the app is stopped.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        idle();
    }

    @Test
    public void appOpenAdShowsOnStartAndTheNextOneIsRequested() {
        AppOpenAd first = new AppOpenAd();
        ActivityController<class_about> screen = Robolectric.buildActivity(class_about.class).setup();
        idle();
        // The first start finds no ad and asks for one; nothing is filled, nothing is shown.
        assertNull(ShadowDialog.getLatestDialog());

        // The supplied ad is not shown on the next return but on the one after it, so one
        // foreground cycle takes the ad in and a later one shows it.
        AppOpenAdLoader.supply(first);
        backToApp(screen);
        assertNull(ShadowDialog.getLatestDialog());
        backToApp(screen);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertSame(screen.get(), shown.getOwnerActivity());
        assertTrue(AppOpenManager.isShowingAd);

        // While one is on screen no second ad opens; dismissal clears it and requests the next.
        backToApp(screen);
        // Still the same dialog: a return to the app while an ad is up opens no second one.
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Supplied before dismissal, so the request made when the ad closes is filled at once and
        // the next return can show a new ad.
        AppOpenAdLoader.supply(new AppOpenAd());
        shown.dismiss();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        backToApp(screen);
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The last ad is dismissed and the looper drained, so the static isShowingAd flag is not
        // left set.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    @Test
    public void loadedInterstitialShowsFirstAndTheScreenOpensWhenClosed() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Interstitials.interstitialAd.markLoaded();
        main.findViewById(R.id.remote1).performClick();
        // Nothing starts while the interstitial is up; the start waits for the onAdClosed
        // listener, which close triggers.
        assertNull(shadowOf(main).getNextStartedActivity());
        Interstitials.interstitialAd.close();
        assertEquals(remfrag1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity remote = Robolectric.buildActivity(remfrag5.class).setup().get();
        Interstitials.interstitialAd.markLoaded();
        remote.onOptionsItemSelected(new RoboMenuItem(R.id.tvremote));
        assertNull(shadowOf(remote).getNextStartedActivity());
        Interstitials.interstitialAd.close();
        Intent next = shadowOf(remote).getNextStartedActivity();
        assertEquals(remfragtv.class.getName(), next.getComponent().getClassName());
    }
}
