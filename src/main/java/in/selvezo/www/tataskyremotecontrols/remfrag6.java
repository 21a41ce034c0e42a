/*
 * Runs one remote-control screen that sends infrared key codes through the phone's IR emitter.
 * onCreate loads the saved vibration and background-colour settings and sets up the floating
 * buttons and the update sheets. It then turns each key's hex string into an IrCode with
 * buildIrCode and binds it to that key through a RemoteKeyListener. A key press vibrates when
 * vibrationEnabled is set, then either transmits through irManager or opens the NoirSheet dialog
 * when no emitter exists. The options menu saves colour and vibration changes to SharedPreferences
 * and opens other screens, while onPause records this class's name.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.content.ActivityNotFoundException;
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

import androidx.appcompat.app.ActionBar;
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
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * State is shared between onCreate, the menu handlers and the inner listener classes; vibrator,
 * vibrationEnabled and irManager are read at press time, not captured when the keys are wired.
 */
public class remfrag6 extends AppCompatActivity {

    public SharedPreferences prefs;
    /**
     * Loaded into remoteView by Glide in onCreate; R.drawable.remote6 shows until the image
     * arrives.
     */
    public String imageUrl = StringTable.get(607);
    public Vibrator vibrator;
    public MenuItem vibrationItem;
    /**
     * Loaded in onCreate with a default of true and flipped by the vibration menu item. Each press
     * reads it, so a change applies to the next press without rebuilding the key listeners.
     */
    public boolean vibrationEnabled;
    /**
     * Null when the system returns no IR service; RemoteKeyListener checks for null before every
     * use.
     */
    public ConsumerIrManager irManager;
    /**
     * True while the fullscreen button is visible; each tap on the main floating button flips it.
     */
    public boolean fabExpanded;
    public ImageView remoteView;
    /**
     * Both delays are passed unchanged to every RepeatTouchListener built in onCreate, so editing
     * them affects all ten of those keys at once.
     */
    public int initialDelay = 400;
    public int repeatDelay = 200;
    public static int defaultBackgroundColor;
    public int backgroundColor;
    public ConstraintLayout rootLayout;
    /**
     * True while the action bar is hidden. Collapsing the floating menu does not reset it, so the
     * bar stays hidden until the fullscreen button is shown and pressed again.
     */
    public boolean zoomed;

    static {
        // Return values are not used
        for (int i = 677; i <= 719; i++) {
            StringTable.get(i);
        }
        // Fallback used by onCreate when no background colour has been saved yet.
        defaultBackgroundColor = Color.WHITE;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.remotemenu, menu);
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            // Makes the icons from the menu resource appear in the overflow list too; a Menu that
            // is not a MenuBuilder keeps its default look.
            m.mOptionalIconsVisible = true;
        }
        vibrationItem = menu.findItem(R.id.vibrationbox);
        // onCreate has already loaded vibrationEnabled before the menu is built, so the check mark
        // matches the saved setting.
        vibrationItem.setChecked(vibrationEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.backgroundcolor:
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // Only OK changes anything: the colour is applied to rootLayout and saved.
                        // onCancel leaves both the screen and the preferences as they were.
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);
                        // The colour is stored through indices 605 and 606, and apply() writes in
                        // the background; onCreate reads the saved value back through indices 611
                        // and 612.
                        prefs = getSharedPreferences(StringTable.get(605), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringTable.get(606), backgroundColor);
                        editor.apply();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                });
                dialog.dialog.show();
                return true;
            case R.id.homepage :
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.vibrationbox:
                SharedPreferences vibrationPrefs = getSharedPreferences(StringTable.get(656), MODE_PRIVATE);
                SharedPreferences.Editor vibe = vibrationPrefs.edit();
                // The item's current check mark, not vibrationEnabled, decides the new value. The
                // mark and the field are set together so they stay in step.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    // Turning vibration off stores false under the key at index 657, while turning
                    // it on uses index 658. onCreate reads the value back through index 610, with
                    // a default of on.
                    vibe.putBoolean(StringTable.get(657), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    vibe.putBoolean(StringTable.get(658), true);
                }
                vibe.apply();
                return true;
            case R.id.exit:
                // Closes only this activity; other activities already on the back stack stay.
                finish();

                return true;
            case R.id.rateus:
                // The first intent is tried, and if no app can handle it the caught
                // ActivityNotFoundException leads to a second intent built from indices 661 and
                // 662 with the same package name. An exception from that second call is not
                // caught.
                try {
                    startActivity(new Intent(StringTable.get(659),Uri.parse(StringTable.get(660)+getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                    startActivity(new Intent(StringTable.get(661), Uri.parse(StringTable.get(662) + getPackageName())));
                }
                return true;
            case R.id.shareapp:
                Intent share = new Intent(StringTable.get(663));
                String appPackageName = getApplicationContext().getPackageName();
                String subject = StringTable.get(664);
                try {
                    appPackageName = StringTable.get(665) + appPackageName;
                }
                catch (ActivityNotFoundException anfe) {
                    appPackageName = StringTable.get(666) + appPackageName;
                }
                share.setType(StringTable.get(667));
                // The shared text is the Share_Text resource, the separator at index 668, then the
                // prefixed package name; the chooser title comes from Share_Using.
                String text = getString(R.string.Share_Text) + StringTable.get(668) + appPackageName;
                subject = StringTable.get(669);
                share.putExtra(StringTable.get(670), subject);
                share.putExtra(StringTable.get(671), text);
                startActivity(Intent.createChooser(share, getString(R.string.Share_Using)));
                return true;
            case R.id.tvremote:
                // When an interstitial is ready it is shown, and the TV remote opens only from
                // onAdClosed, right after the next ad load is started. Otherwise the TV remote
                // opens at once, so the item always returns true.
                if (Interstitials.interstitialAd.isLoaded()) {
                    Interstitials.interstitialAd.content.show();
                    Interstitials.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Interstitials.loadInterstitial(remfrag6.this);
                            Intent intent = new Intent(remfrag6.this, remfragtv.class);
                            remfrag6.this.startActivity(intent);
                        }
                    });
                    return true;
                }
                startActivity(new Intent(this, remfragtv.class));
                return true;
            default:
                // Items not handled above, including the up arrow enabled in onCreate, go to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opened by RemoteKeyListener whenever a press cannot be sent because there is no emitter; it
     * is tagged with the string at index 673.
     */
    public final void showFeedbackDialog() {
        DialogFragment dialog = new NoirSheet();
        dialog.show(getSupportFragmentManager(), StringTable.get(673));
    }

    /**
     * Holds the carrier frequency in hertz and the duration pattern from buildIrCode. Both go
     * unchanged to ConsumerIrManager.transmit, which reads the pattern as alternating on and off
     * times in microseconds.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Parses hex words split on the delimiter at index 672: the second word sets the carrier, the
     * first, third and fourth are dropped, and every remaining word becomes one duration. A string
     * with fewer than four words makes remove(0) throw IndexOutOfBoundsException, and a word that
     * is not hex throws NumberFormatException. Either one is thrown inside onCreate.
     */
    public final IrCode buildIrCode(String pronto) {
        List<String> tokens = new ArrayList<>(Arrays.asList(pronto.split(StringTable.get(672))));
        // first token unused
        tokens.remove(0);

        // second token is the frequency
        int frequency = (int) (1000000 / (Integer.parseInt(tokens.remove(0), 16) * 0.241246));

        // unused
        tokens.remove(0);
        tokens.remove(0);

        // Worked example: frequency word 006D is 109, and 109 * 0.241246 = 26.2958, giving 1000000
        // / 26.2958 = 38028 Hz after truncation. The unit is then 1000000 / 38028 = 26, truncated
        // from 26.296, so every duration is a whole multiple of 26.
        int unit = 1000000 / frequency;

        int[] pattern = new int[tokens.size()];
        for (int i = 0; i < tokens.size(); i++) {
            // Each remaining word counts carrier periods, and multiplying by unit turns it into a
            // duration: word 0010 with unit 26 gives 16 * 26 = 416.
            pattern[i] = Integer.parseInt(tokens.get(i), 16) * unit;
        }

        return new IrCode(frequency, pattern);
    }

    /**
     * One instance per key, each holding a prebuilt IrCode, so a press does no parsing. It is used
     * directly as a click listener or wrapped by RepeatTouchListener.
     */
    public class RemoteKeyListener implements View.OnClickListener {

        public final IrCode code;

        public RemoteKeyListener(IrCode irCode) {
            code = irCode;
        }

        @Override
        public void onClick(View view) {
            // A 50 ms pulse when vibration is on. When it is off, cancel() stops any vibration
            // still running.
            if (vibrationEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // The two conditions are exact opposites, so each press either transmits or opens the
            // feedback dialog, never both.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(code.frequency, code.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                showFeedbackDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this window and keeps it off displays that are not
        // secure.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem6);
        // The up arrow this enables reaches onOptionsItemSelected and falls through to the
        // superclass.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(StringTable.get(608));
        SharedPreferences vibePrefs = getSharedPreferences(StringTable.get(609), MODE_PRIVATE);
        vibrationEnabled = vibePrefs.getBoolean(StringTable.get(610), true);
        rootLayout = findViewById(R.id.layout);
        prefs = getSharedPreferences(StringTable.get(611), MODE_PRIVATE);
        // defaultBackgroundColor is opaque white, so the background is white until the user picks
        // a colour.
        backgroundColor = prefs.getInt(StringTable.get(612), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);
        final FloatingActionButton floatingButton = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);
        // The main button toggles between showing the fullscreen button with a cancel icon and
        // hiding it with the add icon; fabExpanded records which state is current.
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fabExpanded) {
                    floatingButton.setImageResource(R.drawable.ic_cancel);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    // A new listener replaces the old one on every expand, but it reads the shared
                    // zoomed field, so the fullscreen state carries across expand and collapse.
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionBar actionBar = getSupportActionBar();
                            if(!zoomed) {
                                actionBar.hide();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else {
                                actionBar.show();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                    fabExpanded = true;
                } else {
                    fullscreenButton.setVisibility(View.GONE);
                    floatingButton.setImageResource(R.drawable.ic_addwhite);
                    fabExpanded = false;
                }
            }
        });
        // Shown with setCancelable(false), so the user cannot dismiss this sheet by pressing back
        // or tapping outside it.
        if(Prefs.isFeatureEnabled(this)) {
            DialogFragment pokebottomsheet = new DoomsdaySheet();
            pokebottomsheet.setCancelable(false);
            pokebottomsheet.show(getSupportFragmentManager(), StringTable.get(613));
        }
        // The update check finishes asynchronously, so the non-cancelable UpdateSheet can appear
        // after the keys below are already wired.
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(
                response -> {
                    if (response.updateAvailability == 2) {
                        DialogFragment updatebottomsheet = new UpdateSheet();
                        updatebottomsheet.setCancelable(false);
                        updatebottomsheet.show(getSupportFragmentManager(), StringTable.get(676));
                    }
                });
        remoteView = findViewById(R.id.remoteview1);
        Glide.with(this).load(imageUrl).placeholder(R.drawable.remote6).into(remoteView);
        // May be null; every key listener checks this field before transmitting.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(614));
        // These ten keys are wrapped in RepeatTouchListener with the shared delays, while the keys
        // from stb_home on fire once per click. All key strings are parsed here, so one bad string
        // stops onCreate before the keys after it are wired.
        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(615)))));
        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(616)))));
        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(617)))));
        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(618)))));
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(619)))));
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(620)))));
        findViewById(R.id.stb_chup).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(621)))));
        findViewById(R.id.stb_chdown).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(622)))));
        findViewById(R.id.stb_rev).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(623)))));
        findViewById(R.id.stb_ff).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new RemoteKeyListener(buildIrCode(StringTable.get(624)))));
        findViewById(R.id.stb_home).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(625))));
        findViewById(R.id.stb_television).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(626))));
        findViewById(R.id.stb_power).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(627))));
        findViewById(R.id.stb_guide).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(628))));
        findViewById(R.id.stb_showcase).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(629))));
        findViewById(R.id.stb_organiser).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(630))));
        findViewById(R.id.stb_active).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(631))));
        findViewById(R.id.stb_mute).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(632))));
        findViewById(R.id.stb_info).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(633))));
        findViewById(R.id.stb_ok).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(634))));
        findViewById(R.id.stb_fav).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(635))));
        findViewById(R.id.stb_back).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(636))));
        findViewById(R.id.stb_help).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(637))));
        findViewById(R.id.stb_red).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(638))));
        findViewById(R.id.stb_green).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(639))));
        findViewById(R.id.stb_yellow).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(640))));
        findViewById(R.id.stb_blue).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(641))));
        findViewById(R.id.stb_one).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(642))));
        findViewById(R.id.stb_two).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(643))));
        findViewById(R.id.stb_three).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(644))));
        findViewById(R.id.stb_four).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(645))));
        findViewById(R.id.stb_five).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(646))));
        findViewById(R.id.stb_six).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(647))));
        findViewById(R.id.stb_seven).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(648))));
        findViewById(R.id.stb_eight).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(649))));
        findViewById(R.id.stb_nine).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(650))));
        findViewById(R.id.stb_zero).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(651))));
        findViewById(R.id.stb_play).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(652))));
        findViewById(R.id.stb_pause).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(653))));
        findViewById(R.id.stb_record).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(654))));
        findViewById(R.id.stb_plan).setOnClickListener(new RemoteKeyListener(buildIrCode(StringTable.get(655))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the screen leaves the foreground, this class's name is written under index 675
        // in the file named by index 674, replacing the previous value.
        SharedPreferences sharedPreferences = getSharedPreferences(StringTable.get(674), MODE_PRIVATE);
        SharedPreferences.Editor lastEdit = sharedPreferences.edit();
        lastEdit.putString(StringTable.get(675), remfrag6.class.getName());
        lastEdit.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
