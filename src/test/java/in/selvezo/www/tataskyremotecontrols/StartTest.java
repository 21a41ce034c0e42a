/*
 * Starts the app as a user would and checks what the splash, dispatcher_activity, leaves behind:
 * config values in Prefs, an error toast when the document is absent, the screen it reopens, and
 * the notification fb_msg_service posts for a pushed message. Every test that runs the splash goes
 * through launch, which then starts the activity the splash asked for, so each test ends on a real
 * next screen. writeConfig must run before launch, and clearFolder removes the folder property
 * after each test.
 */
package in.selvezo.www.tataskyremotecontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.remote.Prefs;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The splash reads the config document and opens the last screen; a pushed
 * message becomes a notification. Run alone, it is also the app's start command (see README).
 */
@RunWith(PhoneRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearFolder() {
        // The TemporaryFolder is deleted after each test, so a property left set would point later
        // tests at a folder that no longer exists.
        System.clearProperty("firestore.dir");
    }

    /** Starts the launcher activity as a user does, lets the splash run, and opens what it starts. */
    static Activity launch(Application app) {
        // setup takes the splash through create, start and resume. idle runs what those steps
        // posted, and idleFor moves the clock 2.2 seconds on, so delayed work due within that time
        // also runs.
        ActivityController<dispatcher_activity> splash = Robolectric.buildActivity(dispatcher_activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertTrue(splash.get().isFinishing());
        // Takes the started intent off Robolectric's queue, so each launch sees only its own next
        // screen; that class is then built with the intent and set up.
        Intent next = shadowOf(app).getNextStartedActivity();
        return (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Resolves the explicit component's class name. An intent without a component gives a
            // NullPointerException here, and a name with no class becomes an AssertionError that
            // fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void writeConfig(String json) throws Exception {
        // Writes the JSON as UTF-8 to s30.json inside an s29 folder under the temporary root, and
        // sets firestore.dir to that root only after the file exists.
        File collection = new File(folder.getRoot(), "s29");
        collection.mkdirs();
        Files.write(new File(collection, "s30.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.dir", folder.getRoot().getPath());
    }

    @Test
    public void splashStoresConfigAndOpensMainActivity() throws Exception {
        writeConfig("{\"s21\":\"one\",\"s22\":\"two\",\"s23\":\"three\",\"s24\":\"https://store.example/\","
                + "\"s25\":\"https://update.example/\",\"s26\":true}");
        Application app = RuntimeEnvironment.getApplication();
        Activity opened = launch(app);

        // Each JSON value is expected back through its own Prefs getter: s21 to s25 in order, and
        // the true s26 through isFeatureEnabled.
        assertEquals("one", Prefs.getFirstValue(app));
        assertEquals("two", Prefs.getSecondValue(app));
        assertEquals("three", Prefs.getThirdValue(app));
        assertEquals("https://store.example/", Prefs.getFourthValue(app));
        assertEquals("https://update.example/", Prefs.getFifthValue(app));
        assertTrue(Prefs.isFeatureEnabled(app));
        assertTrue(opened instanceof MainActivity);

        TabLayout tabs = opened.findViewById(R.id.tabs);
        ViewPager pager = opened.findViewById(R.id.pager);
        StringBuilder titles = new StringBuilder();
        // Appends a space before each tab title, so eight tabs titled 1 to 8 give " 1 2 3 4 5 6 7
        // 8".
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(' ').append(((TextView) tabs.getChildAt(i)).getText());
        }
        // Prints the opened screen, its tab titles and the class of the current page's fragment;
        // it asserts nothing.
        System.out.println("Opened " + opened.getClass().getSimpleName() + ", tabs:" + titles
                + ", page shown: " + pager.getAdapter().getItem(pager.getCurrentItem()).getClass().getSimpleName());
        assertEquals(8, tabs.getChildCount());
        assertEquals(" 1 2 3 4 5 6 7 8", titles.toString());
    }

    @Test
    public void missingDocumentShowsErrorAndStillGoesOn() throws Exception {
        // The s29 folder exists but holds no s30.json, so the document is missing.
        folder.newFolder("s29");
        System.setProperty("firestore.dir", folder.getRoot().getPath());
        Application app = RuntimeEnvironment.getApplication();
        Activity opened = launch(app);

        assertEquals(app.getString(R.string.app_error), ShadowToast.getTextOfLatestToast());
        assertNull(Prefs.getFourthValue(app));
        assertFalse(Prefs.isFeatureEnabled(app));
        assertTrue(opened instanceof MainActivity);
    }

    @Test
    public void splashReopensTheLastScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The test expects pausing remfrag3 to record it as the screen the next launch reopens.
        Robolectric.buildActivity(remfrag3.class).setup().pause();
        assertTrue(launch(app) instanceof remfrag3);

        // An unknown saved class falls back to MainActivity.
        app.getSharedPreferences("s31", 0).edit().putString("s32", "gone.Screen").commit();
        // The commit above writes synchronously, so this second launch, with a fresh splash,
        // already sees the unknown class name.
        assertTrue(launch(app) instanceof MainActivity);
    }

    @Test
    public void pushedMessageBecomesNotification() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Bundle data = new Bundle();
        // RemoteMessage turns these gcm.notification keys into its notification payload, which the
        // service is expected to post under id 999.
        data.putString("gcm.notification.title", "Title");
        data.putString("gcm.notification.body", "Body");
        Robolectric.setupService(fb_msg_service.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getNotification(999);
        assertEquals("Title", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_remoteicon, posted.getSmallIcon().getResId());
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getNotificationChannel returns null for an unregistered id, so this line also fails when
        // the channel was never created.
        assertEquals(manager.getNotificationChannel(posted.getChannelId()).getId(), posted.getChannelId());

        // A message with only a data payload posts nothing and leaves the last notification.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("offer", "1");
        Robolectric.setupService(fb_msg_service.class).onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(1, shadowOf(manager).size());
    }
}
