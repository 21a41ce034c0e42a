/*
 * Main screen. On creation it blocks screen capture, closes with a toast if any root check fires,
 * creates a notification channel, subscribes to a messaging topic and decides whether to show the
 * rating dialog. It then sets up the toolbar and a tabbed pager. The root checks combine RootBeer
 * library helpers with local ones that run shell commands and parse their text output through
 * readCommandOutput. The options menu opens the side screens, a store page or a debug sheet.
 * onPause records this class's name in shared preferences.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.remote.DebugSheet;
import app.remote.SectionsPagerAdapter;
import app.util.strings.StringTable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.scottyab.rootbeer.Const;
import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.PreferenceHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

@SuppressWarnings({"deprecated"})
public class MainActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SectionsPagerAdapter pagerAdapter;

    static {
        StringTable.get(65);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_main);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        /* Root Detection Start */
        RootBeer rootBeer = new RootBeer(MainActivity.this);
        // finish() only schedules the close, so the rest of onCreate still runs on a rooted
        // device.
        if (isRooted(rootBeer)) {
            Toast.makeText(MainActivity.this, getString(R.string.App_Not_Supported), Toast.LENGTH_SHORT).show();
            finish();
        } /* Root Detection End*/

        // Notification channels exist only from Android 8.0 (API 26), so older versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = StringTable.get(55);
            String channelName = StringTable.get(56);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The subscription completes asynchronously; the listener only logs one of two messages,
        // depending on success.
        FirebaseMessaging.getInstance().subscribeToTopic(StringTable.get(57)).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                String msg = StringTable.get(52);
                if (!task.isSuccessful()) {
                    msg = StringTable.get(53);
                }
                Log.d(StringTable.get(54), msg);
            }
        });

        // showing the rating dialog
        AppRate rateManager = AppRate.with(this);
        // Thresholds for the rating dialog. launchTimes is compared with the launch count;
        // installDate and remindInterval are passed with the install and remind timestamps.
        rateManager.installDate = 2;
        // With launchTimes at 3, the third launch stores a count of 3, which meets the >= check
        // below; the first two launches fail it.
        rateManager.launchTimes = 3;
        rateManager.remindInterval = 2;
        // The install date is written only when none is stored (value 0). It therefore records the
        // first launch, and this code never moves it later.
        if (rateManager.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = rateManager.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        // count this launch
        Context rateContext = rateManager.context;
        // Reads the stored count and writes it back one higher on every creation of this activity,
        // including recreations such as a rotation.
        int launchTimes = PreferenceHelper.getLaunchTimes(rateContext) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        AppRate rateInstance = AppRate.singleton;
        boolean shouldShow;
        // When isDebug is set, the dialog is shown without checking any stored threshold.
        if (rateInstance.isDebug) {
            shouldShow = true;
        } else {
            // Outside debug mode, all four conditions must hold. The stored show flag must be true
            // (it defaults to true when absent), the launch count must reach launchTimes, and
            // AppRate.isOverDate must judge both the install timestamp and the remind timestamp
            // past their thresholds.
            shouldShow = rateInstance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getBoolean("android_rate_is_agree_show_dialog", true)
                    && PreferenceHelper.getLaunchTimes(rateInstance.context) >= rateInstance.launchTimes
                    && AppRate.isOverDate(rateInstance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getLong("android_rate_install_date", 0L), rateInstance.installDate)
                    && AppRate.isOverDate(rateInstance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getLong("android_rate_remind_interval", 0L), rateInstance.remindInterval);
        }
        if (shouldShow) {
            // The dialog is shown over this activity through the shared AppRate instance.
            AppRate.singleton.showRateDialog(this);
        }
        // end - showing the rating dialog

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per page of SectionsPagerAdapter and keeps tab
        // selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    // Runs nine checks in order and returns true at the first one that fires. The later checks,
    // including the ones that start processes or use native code, run only when every earlier
    // check has passed.
    private boolean isRooted(RootBeer rootBeer) {
        List<String> rootPackages = Arrays.asList(Const.knownRootAppsPackages);
        // A single installed package from either of the library's package lists is enough to count
        // as root.
        if (rootBeer.isAnyPackageFromListInstalled(new ArrayList<>(rootPackages))) {
            return true;
        }
        ArrayList<String> dangerousPackages = new ArrayList<>();
        dangerousPackages.addAll(Arrays.asList(Const.knownDangerousAppsPackages));
        if (rootBeer.isAnyPackageFromListInstalled(dangerousPackages)) {
            return true;
        }
        if (rootBeer.checkForBinary("su")) {
            return true;
        }
        if (hasDangerousProps()) {
            return true;
        }
        if (hasRwSystemPaths()) {
            return true;
        }
        // A Build.TAGS value containing test-keys means the system image was signed with test keys
        // rather than release keys.
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        if (isSuOnPath()) {
            return true;
        }
        if (nativeRootCheck(rootBeer)) {
            return true;
        }
        // The final check looks for a magisk binary in the same way the su check does.
        return rootBeer.checkForBinary("magisk");
    }

    // Runs a command and returns its output split into lines, or null on failure
    private String[] readCommandOutput(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return null;
            }
            // The \A delimiter matches only the start of input, so next() returns the whole output
            // as one token. Empty output makes next() throw NoSuchElementException, which is also
            // reported as null.
            return new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
        } catch (IOException | NoSuchElementException e) {
            QLog.e(e);
            return null;
        } finally {
            // Destroying the process also closes its streams.
            if (process != null) {
                process.destroy();
            }
        }
    }

    // Scans getprop output for ro.debuggable set to 1 or ro.secure set to 0. It keeps scanning
    // after a hit, so every match is logged before the result is returned.
    private boolean hasDangerousProps() {
        Map<String, String> dangerousProps = new HashMap<>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");
        String[] lines = readCommandOutput("getprop");
        boolean found = false;
        if (lines != null) {
            for (String line : lines) {
                for (String key : dangerousProps.keySet()) {
                    // Example: the line [ro.secure]: [0] contains the key ro.secure and the
                    // bracketed value [0], so it counts; [ro.secure]: [1] does not.
                    if (line.contains(key)) {
                        String badValue = "[" + dangerousProps.get(key) + "]";
                        if (line.contains(badValue)) {
                            QLog.v(key + " = " + badValue + " detected!");
                            found = true;
                        }
                    }
                }
            }
        }
        return found;
    }

    // Returns true when mount output shows any path from Const.pathsThatShouldNotBeWritable
    // mounted with the rw option.
    private boolean hasRwSystemPaths() {
        String[] lines = readCommandOutput("mount");
        boolean found = false;
        if (lines != null) {
            for (String line : lines) {
                // Example: /dev/block/x /system ext4 rw,relatime 0 0 gives mount point parts[1] =
                // /system and options parts[3] = rw,relatime, so a listed /system sets found.
                // Lines with fewer than four fields are logged and skipped.
                String[] parts = line.split(" ");
                if (parts.length < 4) {
                    QLog.e("Error formatting mount line: " + line);
                } else {
                    String mountPoint = parts[1];
                    String mountOptions = parts[3];
                    for (String path : Const.pathsThatShouldNotBeWritable) {
                        if (mountPoint.equalsIgnoreCase(path)) {
                            for (String option : mountOptions.split(",")) {
                                if (option.equalsIgnoreCase("rw")) {
                                    QLog.v(path + " path is mounted with rw permissions! " + line);
                                    found = true;
                                    // The break leaves only the option loop; the remaining paths
                                    // and lines are still checked.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    private boolean isSuOnPath() {
        Process process = null;
        try {
            // Runs which su. Any line of output (a printed path) means su is on PATH. Any failure,
            // including a missing which command, returns false.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            InputStream inputStream = process.getInputStream();
            return new BufferedReader(new InputStreamReader(inputStream)).readLine() != null;
        } catch (Throwable e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private boolean nativeRootCheck(RootBeer rootBeer) {
        // Without the native library, this check is skipped and reports no root.
        if (!RootBeerNative.libraryLoaded) {
            QLog.e("We could not load the native library to test for root");
            return false;
        }
        String[] paths = Const.getPaths();
        String[] suPaths = new String[paths.length];
        // su is appended to each search directory from Const.getPaths(), e.g. /system/xbin/
        // becomes /system/xbin/su, so the directories must end with a separator.
        for (int i = 0; i < suPaths.length; i++) {
            suPaths[i] = paths[i] + "su";
        }
        RootBeerNative rootBeerNative = new RootBeerNative();
        try {
            rootBeerNative.setLogDebugMessages(rootBeer.loggingEnabled);
            // A positive count from the native scan means root; a link failure at call time counts
            // as no root.
            return rootBeerNative.checkForRoot(suPaths) > 0;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dot_menu, menu);
        // Setting the MenuBuilder flag shows item icons in the overflow list next to the titles;
        // other Menu types are left as they are.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).mOptionalIconsVisible = true;
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        Intent myIntent;
        switch (mi.getItemId()) {
            case R.id.exit:
                finish();
                return true;
            case R.id.about:
                myIntent = new Intent(this, class_about.class);
                this.startActivity(myIntent);
                return true;
            case R.id.rateus:
                try {
                    // Tries the first intent for this package's store page. If no app can handle
                    // it, the fallback intent with the second URI prefix is started instead.
                    startActivity(new Intent(StringTable.get(58), Uri.parse(StringTable.get(59) + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringTable.get(60), Uri.parse(StringTable.get(61) + getPackageName())));
                }
                return true;
            case R.id.privacypolicy:
                myIntent = new Intent(this, class_privacy_policy.class);
                this.startActivity(myIntent);
                return true;
            case R.id.notworking:
                myIntent = new Intent(this, class_notworking.class);
                this.startActivity(myIntent);
                return true;
            case R.id.debug:
                DebugSheet bottomSheetDialog = new DebugSheet();
                // The debug sheet is shown as a dialog fragment under a fixed tag.
                bottomSheetDialog.show(getSupportFragmentManager(), StringTable.get(62));
                return true;
            default:
                return super.onOptionsItemSelected(mi);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences lastScreenPrefs = getSharedPreferences(StringTable.get(63), MODE_PRIVATE);
        SharedPreferences.Editor editor = lastScreenPrefs.edit();
        editor.putString(StringTable.get(64), MainActivity.class.getName());
        // commit() writes synchronously, so the class name is stored before onPause returns.
        editor.commit();
    }
}
