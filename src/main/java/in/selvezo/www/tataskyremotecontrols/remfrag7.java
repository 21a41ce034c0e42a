/*
 * Runs a remote-control screen that sends infrared codes from on-screen keys. onCreate reads the
 * saved vibration flag and background colour and sets up two floating buttons that show and hide
 * the action bar. It may also show blocking sheets, loads the remote image, and binds each key to
 * an IR code that parseIrCode builds once from the string table. Every press goes through
 * IrClickListener, which vibrates according to vibrationEnabled and then either transmits through
 * the shared irManager or shows NoirSheet when no emitter exists. The options menu changes and
 * saves the same shared state (vibrationEnabled, backgroundColor), and it opens other screens, a
 * share chooser or a rating intent. onPause records this class name in preferences.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.remote.DoomsdaySheet;
import app.remote.NoirSheet;
import app.remote.Prefs;
import app.remote.RepeatTouchListener;
import app.remote.UpdateSheet;
import app.util.strings.StringTable;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.Interstitials;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag7 extends AppCompatActivity {

    /**
     * Target of the Glide load in onCreate; it shows the drawable remote7 until the image at
     * imageUrl arrives.
     */
    public ImageView remoteImage;
    /**
     * Colour used when no background colour has been saved yet.
     */
    public static int DEFAULT_BACKGROUND_COLOR = Color.WHITE;
    /**
     * Current layout colour. It is read at startup, passed to the colour picker as its starting
     * value and replaced in onOk.
     */
    public int backgroundColor;
    /**
     * Holds the preferences opened in onCreate; the colour picker's onOk reassigns it to the file
     * it writes the new colour to.
     */
    public SharedPreferences preferences;
    /**
     * True while the fullscreen button is visible; each press of fabColor flips it.
     */
    public boolean fabExpanded;
    /**
     * True while the action bar is hidden. Collapsing the fullscreen button does not reset it, so
     * the bar stays hidden until it is toggled back.
     */
    public boolean zoomed;
    /**
     * Read by IrClickListener on every press, so a menu toggle takes effect on the next press
     * without recreating the activity.
     */
    public boolean vibrationEnabled;
    public Vibrator vibrator;
    public ConstraintLayout rootLayout;
    public String imageUrl = StringTable.get(722);

    // Looks up string table entries; the results are not used.
    static {
        StringTable.get(792);
        StringTable.get(793);
        StringTable.get(794);
        StringTable.get(795);
        StringTable.get(796);
        StringTable.get(797);
        StringTable.get(798);
        StringTable.get(799);
        StringTable.get(800);
        StringTable.get(801);
        StringTable.get(802);
        StringTable.get(803);
        StringTable.get(804);
        StringTable.get(805);
        StringTable.get(806);
        StringTable.get(807);
        StringTable.get(808);
        StringTable.get(809);
        StringTable.get(810);
        StringTable.get(811);
        StringTable.get(812);
        StringTable.get(813);
        StringTable.get(814);
        StringTable.get(815);
        StringTable.get(816);
        StringTable.get(817);
        StringTable.get(818);
        StringTable.get(819);
        StringTable.get(820);
        StringTable.get(821);
        StringTable.get(822);
        StringTable.get(823);
        StringTable.get(824);
        StringTable.get(825);
        StringTable.get(826);
        StringTable.get(827);
        StringTable.get(828);
        StringTable.get(829);
        StringTable.get(830);
        StringTable.get(831);
        StringTable.get(832);
        StringTable.get(833);
        StringTable.get(834);
    }

    /**
     * Prepares and sets view for activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the window as secure, so the system blocks screenshots and showing this activity
        // on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem7);
        // Initialize action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Controls vibration
        vibrator = (Vibrator) getSystemService(StringTable.get(723));
        // Defaults to true when no value has been stored, so vibration is on at first launch.
        boolean vibration = getSharedPreferences(StringTable.get(724), MODE_PRIVATE).getBoolean(StringTable.get(725), true);
        vibrationEnabled = vibration;
        rootLayout = findViewById(R.id.layout);
        preferences = getSharedPreferences(StringTable.get(726), MODE_PRIVATE);
        // Falls back to DEFAULT_BACKGROUND_COLOR (white) when no colour has been saved.
        backgroundColor = preferences.getInt(StringTable.get(727), DEFAULT_BACKGROUND_COLOR);
        rootLayout.setBackgroundColor(backgroundColor);
        FloatingActionButton fabColor = findViewById(R.id.floatingActionButton);
        FloatingActionButton fabFullscreen = findViewById(R.id.fullscreen);

        // FAB that shows or hides the fullscreen button
        fabColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each expand attaches a fresh listener to fabFullscreen, replacing the earlier
                // one. The hidden or shown state lives in the zoomed field, so it carries over
                // between expansions.
                if (!fabExpanded) {
                    fabColor.setImageResource(R.drawable.ic_cancel);
                    fabFullscreen.setVisibility(View.VISIBLE);
                    fabFullscreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean fullscreen = zoomed;
                            ActionBar actionBar = getSupportActionBar();
                            // Hides the action bar when it is shown and shows it when hidden,
                            // swapping the zoom icon to match.
                            if (!fullscreen) {
                                actionBar.hide();
                                fabFullscreen.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else {
                                actionBar.show();
                                fabFullscreen.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                    fabExpanded = true;
                } else {
                    // Collapsing only hides the button and leaves the action bar as it is.
                    fabFullscreen.setVisibility(View.GONE);
                    fabColor.setImageResource(R.drawable.ic_addwhite);
                    fabExpanded = false;
                }
            }
        });
        // The sheet is shown only when Prefs.isFeatureEnabled returns true. Because it is not
        // cancelable, the back button and outside touches do not dismiss it.
        if (Prefs.isFeatureEnabled(this)) {
            DoomsdaySheet doomsdaySheet = new DoomsdaySheet();
            doomsdaySheet.setCancelable(false);
            doomsdaySheet.show(getSupportFragmentManager(), StringTable.get(728));
        }
        // Shows the update sheet when an update is available
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // The success listener runs asynchronously once the update info arrives, which can be
        // after onCreate has returned, so the non-cancelable update sheet may appear later.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability == 2) {
                UpdateSheet updateSheet = new UpdateSheet();
                updateSheet.setCancelable(false);
                updateSheet.show(getSupportFragmentManager(), StringTable.get(791));
            }
        });
        remoteImage = findViewById(R.id.remoteview1);
        Glide.with(this).load(imageUrl).placeholder(R.drawable.remote7).into(remoteImage);
        // Assigned before any key listener is built. The listeners read this field at press time,
        // so a null service is handled there rather than here.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(729));
        // Repeat touch listener setup
        View.OnTouchListener vup = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(730))));
        // The held-action keys (directions, volume, channel, rev, ff) are wrapped in
        // RepeatTouchListener with initialDelay 400 and repeatInterval 200. Field initializers set
        // those values before onCreate runs, and the IrClickListener inside each wrapper is what
        // sends the code.
        findViewById(R.id.stb_up).setOnTouchListener(vup);

        View.OnTouchListener vdown = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(731))));
        findViewById(R.id.stb_down).setOnTouchListener(vdown);

        View.OnTouchListener vleft = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(732))));
        findViewById(R.id.stb_left).setOnTouchListener(vleft);

        View.OnTouchListener vright = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(733))));
        findViewById(R.id.stb_right).setOnTouchListener(vright);

        View.OnTouchListener vvolup = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(734))));
        findViewById(R.id.stb_volup).setOnTouchListener(vvolup);

        View.OnTouchListener vvoldown = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(735))));
        findViewById(R.id.stb_voldown).setOnTouchListener(vvoldown);

        View.OnTouchListener vchup = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(736))));
        findViewById(R.id.stb_chup).setOnTouchListener(vchup);

        View.OnTouchListener vchdown = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(737))));
        findViewById(R.id.stb_chdown).setOnTouchListener(vchdown);

        View.OnTouchListener vrev = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(738))));
        findViewById(R.id.stb_rev).setOnTouchListener(vrev);

        View.OnTouchListener vff = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.get(739))));
        findViewById(R.id.stb_ff).setOnTouchListener(vff);

        // Maps individual remote buttons to their respective IR codes
        findViewById(R.id.stb_home).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(740))));
        // These keys use plain click listeners, so a tap sends its code once. Every parseIrCode
        // call here runs during onCreate, so a malformed table entry throws before the screen
        // appears rather than on a press.
        findViewById(R.id.stb_television).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(741))));
        findViewById(R.id.stb_power).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(742))));
        findViewById(R.id.stb_guide).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(743))));
        findViewById(R.id.stb_showcase).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(744))));
        findViewById(R.id.stb_organiser).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(745))));
        findViewById(R.id.stb_active).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(746))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(747))));
        findViewById(R.id.stb_info).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(748))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(749))));
        findViewById(R.id.stb_fav).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(750))));
        findViewById(R.id.stb_back).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(751))));
        findViewById(R.id.stb_help).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(752))));
        findViewById(R.id.stb_red).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(753))));
        findViewById(R.id.stb_green).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(754))));
        findViewById(R.id.stb_yellow).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(755))));
        findViewById(R.id.stb_blue).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(756))));
        findViewById(R.id.stb_one).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(757))));
        findViewById(R.id.stb_two).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(758))));
        findViewById(R.id.stb_three).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(759))));
        findViewById(R.id.stb_four).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(760))));
        findViewById(R.id.stb_five).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(761))));
        findViewById(R.id.stb_six).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(762))));
        findViewById(R.id.stb_seven).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(763))));
        findViewById(R.id.stb_eight).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(764))));
        findViewById(R.id.stb_nine).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(765))));
        findViewById(R.id.stb_zero).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(766))));
        findViewById(R.id.stb_play).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(767))));
        findViewById(R.id.stb_pause).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(768))));
        findViewById(R.id.stb_record).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(769))));
        findViewById(R.id.stb_plan).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(770))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving session activity for state save
        SharedPreferences sharedPref = getSharedPreferences(StringTable.get(789), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Overwrites the stored value on every pause with this activity's fully qualified class
        // name.
        editor.putString(StringTable.get(790), remfrag7.class.getName());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows alert dialog if IR aren't supported
     */
    public final void showDialog() {
        // A new sheet is created on each call, so every press made without an emitter shows
        // another one.
        NoirSheet noir = new NoirSheet();
        noir.show(getSupportFragmentManager(), StringTable.get(788));
    }

    /**
     * Helper for parsing the pattern
     */
    public final IrCode parseIrCode(String rawPattern) {
        // The split tokens are copied into an ArrayList because Arrays.asList is fixed-size and
        // remove on it would throw UnsupportedOperationException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(rawPattern.split(StringTable.get(787))));
        // The input needs at least four tokens. The first is dropped, the second is the hex
        // frequency code and the next two are dropped. With fewer tokens, remove throws
        // IndexOutOfBoundsException; text that is not hex throws NumberFormatException.
        pattern.remove(0);
        int frequencyCode = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);
        // Example: a code of 6D is 109, and 109 * 0.241246 = 26.2958, so 1000000 / 26.2958 gives
        // about 38028.9, truncated to 38028 Hz. A code of 0 divides by 0.0, which gives Infinity;
        // casting that yields Integer.MAX_VALUE, so period becomes 0.
        int frequency = (int) (1000000 / (frequencyCode * .241246));
        // Integer division truncates; for 38028 Hz it gives 1000000 / 38028 = 26 microseconds per
        // carrier cycle.
        int period = 1000000 / frequency;
        int data[] = new int[pattern.size()];
        for (int i = 0; i < pattern.size(); ++i) {
            // Each remaining hex value is a count of carrier cycles, and multiplying by period
            // turns it into microseconds. For example, 0060 is 96 cycles, and 96 * 26 = 2496.
            data[i] = Integer.parseInt(pattern.get(i), 16) * period;
        }
        return new IrCode(frequency, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final Intent intent;
        switch (item.getItemId()) {
            case R.id.exit:
                finish();
                return true;

            case R.id.homepage:
                // Starts MainActivity without finishing this one, so back returns here.
                intent = new Intent(remfrag7.this, MainActivity.class);
                startActivity(intent);
                return true;

            case R.id.tvremote:
                // When isLoaded() is true, starting remfragtv waits until onAdClosed runs;
                // otherwise it starts at once.
                if (Interstitials.interstitialAd.isLoaded()) {
                    // show is called before the listener is attached. onAdClosed first requests a
                    // new ad through loadInterstitial and then starts remfragtv.
                    Interstitials.interstitialAd.content.show();
                    Interstitials.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Interstitials.loadInterstitial(remfrag7.this);
                            Intent intent = new Intent(remfrag7.this, remfragtv.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    intent = new Intent(remfrag7.this, remfragtv.class);
                    startActivity(intent);
                }
                return true;

            case R.id.shareapp:
                Intent shareIntent = new Intent(StringTable.get(778));
                Context context = getApplicationContext();
                String packName = context.getPackageName();
                // This starting value is replaced inside the try block with a table prefix
                // followed by this app's package name.
                String shareLink = StringTable.get(779);
                try {
                    shareLink = StringTable.get(780) + packName;
                } catch (ActivityNotFoundException e) {
                    shareLink = StringTable.get(781) + packName;
                }
                shareIntent.setType(StringTable.get(782));
                // The message body is the Share_Text resource, then a table separator, then the
                // link built above.
                String body = this.getString(R.string.Share_Text) + StringTable.get(783) + shareLink;
                String name = StringTable.get(784);
                shareIntent.putExtra(StringTable.get(785), name);
                shareIntent.putExtra(StringTable.get(786), body);
                // Wraps the send intent in a system chooser titled with the Share_Using resource.
                startActivity(Intent.createChooser(shareIntent, this.getString(R.string.Share_Using)));
                return true;

            case R.id.rateus:
                try {
                    // If no activity handles the first intent, startActivity throws
                    // ActivityNotFoundException and the second intent, built from its own table
                    // prefix and the package name, is tried instead.
                    startActivity(new Intent(StringTable.get(774), Uri.parse(StringTable.get(775) + this.getPackageName())));
                    return true;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringTable.get(776), Uri.parse(StringTable.get(777) + this.getPackageName())));
                }
                return true;

            case R.id.vibrationbox:
                SharedPreferences vibPref = getSharedPreferences(StringTable.get(771), MODE_PRIVATE);
                SharedPreferences.Editor editor = vibPref.edit();
                // Decides by the item's current check state and flips it. The field change applies
                // to the next key press, and apply writes the preference asynchronously.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringTable.get(772), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringTable.get(773), true);
                }
                editor.apply();
                return true;

            case R.id.backgroundcolor:
                // The picker opens at the current background colour. Only onOk changes anything;
                // onCancel leaves the colour and preferences untouched.
                AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(remfrag7.this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(backgroundColor);
                        // Reassigns the shared preferences field before writing the new colour, so
                        // later reads of preferences use this file.
                        preferences = getSharedPreferences(StringTable.get(720), MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt(StringTable.get(721), backgroundColor);
                        editor.apply();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                });
                colorPicker.dialog.show();
                return true;

            default:
                // Other items, including the up arrow enabled in onCreate, go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The vibration checkbox item, kept so its checked state can be set from vibrationEnabled when
     * the menu is built.
     */
    public MenuItem vibrationItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.remotemenu, menu);
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            // Sets MenuBuilder's optional-icons flag so item icons are drawn in the overflow list;
            // other menu types are left unchanged.
            m.mOptionalIconsVisible = true;
        }
        vibrationItem = menu.findItem(R.id.vibrationbox);
        // Uses vibrationEnabled as loaded in onCreate, which runs before the options menu is
        // created, so the checkbox matches the saved setting.
        vibrationItem.setChecked(vibrationEnabled);
        return true;
    }

    /**
     * Helper class for containing the IR code and its frequency
     */
    public class IrCode {
        /**
         * Carrier frequency in hertz, as passed to ConsumerIrManager.transmit.
         */
        public final int frequency;
        /**
         * Alternating on and off durations in microseconds, computed by parseIrCode. The
         * constructor stores the given array reference without copying it.
         */
        public final int pattern[];

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Null when the system service is unavailable; IrClickListener checks it on each press before
     * transmitting.
     */
    public ConsumerIrManager irManager;

    /**
     * Read when each RepeatTouchListener is built in onCreate; the ints are passed by value, so
     * later changes here do not affect listeners already created.
     */
    public int initialDelay = 400;
    public int repeatInterval = 200;

    /**
     * Click listener for the remote buttons
     */
    public class IrClickListener implements View.OnClickListener {
        /**
         * Built once per button in onCreate and reused on every press of that button.
         */
        public final IrCode irCode;

        public IrClickListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View v) {
            // When enabled, each press vibrates for 50 milliseconds; otherwise any vibration in
            // progress is cancelled.
            if (vibrationEnabled) {
                int duration = 50;
                vibrator.vibrate(duration);
            } else {
                vibrator.cancel();
            }
            // The two conditions are exact opposites, so a press either transmits or shows the
            // NoirSheet, never both.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irCode.frequency, irCode.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                showDialog();
            }
        }
    }
}
