/*
 * Runs one infrared remote screen. onCreate loads the saved vibration and background settings,
 * shows a remote image, and binds each on-screen key to a listener. Each listener holds a carrier
 * frequency and an on/off pattern parsed from a StringTable string. Pressing a key makes
 * IrKeyListener vibrate (when enabled) and send the pattern through ConsumerIrManager, or show
 * NoirSheet when the device has no emitter. The options menu toggles vibration, opens other
 * screens, rates or shares the app, and picks a background color saved to SharedPreferences. The
 * vibrationEnabled and backgroundColor fields are shared by onCreate, the menu handlers and the
 * key listeners, so a menu change takes effect on the next key press.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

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

public class remfrag5 extends AppCompatActivity {

    /**
     * Layout whose background shows backgroundColor; painted in onCreate and repainted whenever a
     * color is picked.
     */
    public ConstraintLayout rootLayout;
    /**
     * Fallback color used when nothing has been saved yet; the static initializer sets it to
     * white.
     */
    public static int defaultBackgroundColor;
    /**
     * Current background color; read from preferences in onCreate and passed to the picker as its
     * starting color.
     */
    public int backgroundColor;
    /**
     * Reassigned both in onCreate and in the picker's onOk, each time to the preferences file
     * named by a table key.
     */
    public SharedPreferences preferences;
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * IrKeyListener reads this field on every click rather than capturing it when the listener is
     * built, so toggling the menu item changes behaviour at once.
     */
    public boolean vibrationEnabled;
    public MenuItem vibrationMenuItem;
    /**
     * True while the floating button is expanded and the fullscreen button is visible; starts
     * false.
     */
    public boolean fabExpanded;
    /**
     * True while the action bar is hidden; it keeps its value when the floating button collapses,
     * so the next expand resumes in the same state.
     */
    public boolean zoomed;
    public ImageView remoteImage;
    /**
     * Image source that Glide loads in onCreate; resolved when the instance is created.
     */
    public String remoteImageUrl = StringTable.get(492);
    /**
     * Both values are passed unchanged as the first two constructor arguments of every
     * RepeatTouchListener on the hold keys.
     */
    public int touchDelay = 400;
    public int repeatInterval = 200;

    static {
        StringTable.get(562);
        StringTable.get(563);
        StringTable.get(564);
        StringTable.get(565);
        StringTable.get(566);
        StringTable.get(567);
        StringTable.get(568);
        StringTable.get(569);
        StringTable.get(570);
        StringTable.get(571);
        StringTable.get(572);
        StringTable.get(573);
        StringTable.get(574);
        StringTable.get(575);
        StringTable.get(576);
        StringTable.get(577);
        StringTable.get(578);
        StringTable.get(579);
        StringTable.get(580);
        StringTable.get(581);
        StringTable.get(582);
        StringTable.get(583);
        StringTable.get(584);
        StringTable.get(585);
        StringTable.get(586);
        StringTable.get(587);
        StringTable.get(588);
        StringTable.get(589);
        StringTable.get(590);
        StringTable.get(591);
        StringTable.get(592);
        StringTable.get(593);
        StringTable.get(594);
        StringTable.get(595);
        StringTable.get(596);
        StringTable.get(597);
        StringTable.get(598);
        StringTable.get(599);
        StringTable.get(600);
        StringTable.get(601);
        StringTable.get(602);
        StringTable.get(603);
        StringTable.get(604);
        // onCreate uses this as the default when no background color has been stored.
        defaultBackgroundColor = Color.WHITE;
    }

    /**
     * Inflates the menu and sets the vibration item's check mark from vibrationEnabled, which
     * onCreate has already loaded.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.remotemenu, menu);
        // Setting this appcompat field lets menu icons show in the overflow popup; other Menu
        // types are left as they are.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).mOptionalIconsVisible = true;
        }
        vibrationMenuItem = menu.findItem(R.id.vibrationbox);
        vibrationMenuItem.setChecked(vibrationEnabled);
        return true;
    }

    //This below Item is selects the individual id of the item when clicked
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent gotourl;
        switch (item.getItemId()) {
            // Flips the current check state: a checked item becomes unchecked and stores false,
            // otherwise it becomes checked and stores true. apply writes the change in the
            // background.
            case R.id.vibrationbox:
                SharedPreferences prefs = getSharedPreferences(StringTable.get(541), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringTable.get(542), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringTable.get(543), true);
                }
                editor.apply();
                return true;
            case R.id.tvremote:
                // In this branch remfragtv is started only from the onAdClosed callback, not
                // immediately.
                // The else branch starts it directly.
                if (Interstitials.interstitialAd.isLoaded()) {
                    Interstitials.interstitialAd.content.show();
                    Interstitials.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Interstitials.loadInterstitial(remfrag5.this);
                            Intent intent = new Intent(remfrag5.this, remfragtv.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent tvRemote = new Intent(this, remfragtv.class);
                    startActivity(tvRemote);
                }
                return true;
            // Tries the first intent, and runs the second intent only if no activity can handle
            // the first.
            case R.id.rateus:
                Intent rate = null;
                try {
                    rate = new Intent(StringTable.get(544), Uri.parse(StringTable.get(545) + getPackageName()));
                    startActivity(rate);
                } catch (ActivityNotFoundException error2) {
                    rate = new Intent(StringTable.get(546), Uri.parse(StringTable.get(547) + getPackageName()));
                    startActivity(rate);
                }
                return true;
            // Builds a share intent whose text is the Share_Text string, a table separator and a
            // link made of a table prefix plus this package name, then lets the user choose the
            // target app.
            case R.id.shareapp:
                Intent sendIntent1 = new Intent(StringTable.get(548));
                String applicationspackagename = getApplicationContext().getPackageName();
                String strAppLink;
                try {
                    StringTable.get(549);
                    String linkPrefix = StringTable.get(550);
                    StringBuilder builder = new StringBuilder();
                    builder.append(linkPrefix);
                    builder.append(applicationspackagename);
                    strAppLink = builder.toString();
                } catch (ActivityNotFoundException error3) {
                    strAppLink = StringTable.get(551) + applicationspackagename;
                }
                sendIntent1.setType(StringTable.get(552));
                String shareBody = "" + getString(R.string.Share_Text) + StringTable.get(553) + strAppLink;
                String shareSub = StringTable.get(554);
                sendIntent1.putExtra(StringTable.get(555), shareSub);
                sendIntent1.putExtra(StringTable.get(556), shareBody);
                startActivity(Intent.createChooser(sendIntent1, getString(R.string.Share_Using)));
                return true;
            case R.id.homepage:
                gotourl = new Intent(this, MainActivity.class);
                startActivity(gotourl);
                return true;
            // Opens a color picker that starts at the current background color; cancelling leaves
            // the color and the preferences unchanged.
            case R.id.backgroundcolor:
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog picker) {

                    }

                    // On OK the chosen color replaces the field, is applied to the layout at once,
                    // and is stored in preferences.
                    @Override
                    public void onOk(AmbilWarnaDialog picker, int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);
                        preferences = getSharedPreferences(StringTable.get(490), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt(StringTable.get(491), backgroundColor);
                        editor.apply();
                    }
                });
                // The picker keeps its AlertDialog in the dialog field, and nothing appears until
                // that dialog is shown.
                dialog.dialog.show();
                return true;
            // Ends only this activity; activities below it in the back stack remain.
            case R.id.exit:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Marks the window secure, so its content is kept out of screenshots and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.rem5);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The service fetched by this table key is cast to Vibrator, and IrKeyListener uses it on
        // each click.
        vibrator = (Vibrator) getSystemService(StringTable.get(493));
        SharedPreferences prefs = getSharedPreferences(StringTable.get(494), Context.MODE_PRIVATE);
        // Vibration defaults to on when nothing has been stored.
        vibrationEnabled = prefs.getBoolean(StringTable.get(495), true);
        rootLayout = findViewById(R.id.layout);
        preferences = getSharedPreferences(StringTable.get(496), Context.MODE_PRIVATE);
        // Falls back to defaultBackgroundColor, which is white, when no color has been stored.
        backgroundColor = preferences.getInt(StringTable.get(497), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenfab = findViewById(R.id.fullscreen);

        // The main button toggles between two states. Expanding shows the fullscreen button and
        // swaps in the cancel icon; collapsing hides that button with GONE and restores the add
        // icon.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!fabExpanded){
                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreenfab.setVisibility(v.VISIBLE);
                    // Each expand replaces the previous listener with a fresh one, which hides or
                    // shows the action bar and swaps the zoom icon according to zoomed.
                    fullscreenfab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!zoomed){
                                getSupportActionBar().hide();
                                fullscreenfab.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            }else{
                                getSupportActionBar().show();
                                fullscreenfab.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                    fabExpanded = true;
                }else{
                    fab.setImageResource(R.drawable.ic_addwhite);
                    fullscreenfab.setVisibility(View.GONE);
                    fabExpanded = false;
                }
            }
        });

        // When Prefs.isFeatureEnabled returns true, a DoomsdaySheet is shown that the back button
        // and outside touches cannot dismiss.
        if (Prefs.isFeatureEnabled(this)) {
            DialogFragment doomsday = new DoomsdaySheet();
            doomsday.setCancelable(false);
            doomsday.show(getSupportFragmentManager(), StringTable.get(498));
        }
        // The update query runs asynchronously, and only a successful result is handled. An
        // UpdateSheet, also not cancelable, appears when updateAvailability equals 2; failures
        // have no listener and are ignored.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(updateInfo -> {

            if (updateInfo.updateAvailability == 2) {
                DialogFragment doomsday = new UpdateSheet();
                doomsday.setCancelable(false);
                doomsday.show(getSupportFragmentManager(), StringTable.get(561));
            }


        });


        remoteImage = findViewById(R.id.remoteview1);
        // Glide shows the bundled remote5 drawable until the image at remoteImageUrl has loaded.
        Glide.with(this).load(remoteImageUrl).placeholder(R.drawable.remote5).into(remoteImage);

        // getSystemService can return null when the service is absent, so IrKeyListener checks for
        // null before transmitting.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(499));

        // Each of these ten keys gets a RepeatTouchListener built from touchDelay, repeatInterval
        // and an IrKeyListener. Every code string is parsed once here, and the resulting IrCode is
        // reused on each press. A malformed string throws from parseIrCode and stops onCreate.
        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(500)))));
        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(501)))));
        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(502)))));
        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(503)))));
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(504)))));
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(505)))));
        findViewById(R.id.stb_chup).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(506)))));
        findViewById(R.id.stb_chdown).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(507)))));
        findViewById(R.id.stb_rev).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(508)))));
        findViewById(R.id.stb_ff).setOnTouchListener(new RepeatTouchListener(touchDelay, repeatInterval, new IrKeyListener(parseIrCode(StringTable.get(509)))));

        // The remaining keys use IrKeyListener directly as a click listener, so each click sends
        // its code once.
        findViewById(R.id.stb_home).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(510))));
        findViewById(R.id.stb_tv).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(511))));
        findViewById(R.id.stb_power).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(512))));
        findViewById(R.id.stb_guide).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(513))));
        findViewById(R.id.stb_showcase).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(514))));
        findViewById(R.id.stb_organiser).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(515))));
        findViewById(R.id.stb_active).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(516))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(517))));
        findViewById(R.id.stb_info).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(518))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(519))));
        findViewById(R.id.stb_fav).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(520))));
        findViewById(R.id.stb_back).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(521))));
        findViewById(R.id.stb_help).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(522))));
        findViewById(R.id.stb_red).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(523))));
        findViewById(R.id.stb_green).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(524))));
        findViewById(R.id.stb_yellow).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(525))));
        findViewById(R.id.stb_blue).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(526))));
        findViewById(R.id.stb_one).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(527))));
        findViewById(R.id.stb_two).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(528))));
        findViewById(R.id.stb_three).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(529))));
        findViewById(R.id.stb_four).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(530))));
        findViewById(R.id.stb_five).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(531))));
        findViewById(R.id.stb_six).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(532))));
        findViewById(R.id.stb_seven).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(533))));
        findViewById(R.id.stb_eight).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(534))));
        findViewById(R.id.stb_nine).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(535))));
        findViewById(R.id.stb_zero).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(536))));
        findViewById(R.id.stb_play).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(537))));
        findViewById(R.id.stb_pause).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(538))));
        findViewById(R.id.stb_record).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(539))));
        findViewById(R.id.stb_plan).setOnClickListener(new IrKeyListener(parseIrCode(StringTable.get(540))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause writes this class's fully qualified name to preferences under a table key,
        // replacing any earlier value.
        SharedPreferences lastopenremotesp = getSharedPreferences(StringTable.get(559),Context.MODE_PRIVATE);
        SharedPreferences.Editor lastopenremote = lastopenremotesp.edit();
        lastopenremote.putString(StringTable.get(560), remfrag5.class.getName());
        lastopenremote.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * IrKeyListener calls this whenever no emitter is available.
     */
    public final void showNoEmitterDialog() {
        new NoirSheet().show(getSupportFragmentManager(), StringTable.get(558));
    }

    // Drops the four header words and turns the hex timings into microseconds.
    public final IrCode parseIrCode(String s) {
        // Splits on a separator from the table into a mutable list so the header words can be
        // removed from the front. Fewer than four words throws IndexOutOfBoundsException, and a
        // non-hex word throws NumberFormatException.
        List<String> items = new ArrayList<>(Arrays.asList(s.split(StringTable.get(557))));
        items.remove(0);
        // The second word, read as hex, is the frequency word; the first, third and fourth words
        // are discarded.
        int frequency = Integer.parseInt(items.remove(0), 16);
        items.remove(0);
        items.remove(0);
        // Converts the word to hertz. For hex 006D (109), 109 × 0.241246 = 26.296, and 1000000 /
        // 26.296 truncates to 38029.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // One carrier period in whole microseconds. Integer division turns 1000000 / 38029 into
        // 26, dropping the 0.29 fraction, and that loss repeats in every duration.
        int period = 1000000 / frequency;
        int[] pattern = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Each remaining hex count becomes a duration: for example 0156 (342) × 26 = 8892
            // microseconds.
            pattern[i] = Integer.parseInt(items.get(i), 16) * period;
        }
        return new IrCode(frequency, pattern);
    }

    /**
     * An inner class, so it reads the activity's vibrationEnabled, vibrator and irManager at click
     * time; instances are also handed to RepeatTouchListener for the hold keys.
     */
    public class IrKeyListener implements View.OnClickListener {
        public final IrCode irCode;

        public IrKeyListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View view) {
            // Gives a 50 ms buzz when vibration is enabled; otherwise any vibration in progress is
            // stopped.
            if (vibrationEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // The two checks are exact opposites, so each click either transmits or shows the
            // no-emitter sheet, never both.
            if (irManager != null && irManager.hasIrEmitter()) {
                // ConsumerIrManager.transmit takes the carrier in hertz and alternating on/off
                // durations in microseconds, which is the form parseIrCode produces.
                irManager.transmit(irCode.frequency, irCode.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                showNoEmitterDialog();
            }
        }
    }

    /**
     * Holds one key's carrier frequency and timing pattern as built by parseIrCode. The array is
     * stored as given, not copied, so the builder and this holder share it.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }

    }
}
