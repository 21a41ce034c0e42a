/*
 * Turns the remote-control buttons on this screen into infrared transmissions, and handles the
 * options menu around them. onCreate restores the saved background colour and vibration setting,
 * starts the remote image load and the update check, then parses one string-table code per button
 * into an IrCode and attaches an IrClickListener. Held buttons get that listener through a
 * RepeatTouchListener; the others get it as a plain click listener. On each press the listener
 * reads the shared vibrationEnabled flag and sends through ConsumerIrManager, or shows NoirSheet
 * when there is no emitter. The menu can change that flag and the colour while the screen is open,
 * and onPause records this class's name in preferences.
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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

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
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.Interstitials;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag4 extends AppCompatActivity {

    public ImageView remoteImageView;
    /**
     * True while the fullscreen button has hidden the action bar; collapsing the floating menu
     * leaves it, and the bar, as they are.
     */
    public boolean zoomedIn;
    /**
     * Resolved from string table entry 377 when the activity object is built; it is only handed to
     * Glide in onCreate.
     */
    public String remoteImageUrl = StringTable.get(377);
    /**
     * Current root background colour: loaded from preferences in onCreate, replaced by the colour
     * picker, and passed back to the picker as its starting colour.
     */
    public int backgroundColor;
    public static int defaultBackgroundColor = Color.WHITE;
    /**
     * Stays null if the system service lookup returns null; IrClickListener checks for that before
     * every use.
     */
    public ConsumerIrManager irManager;
    public SharedPreferences prefs;
    public ConstraintLayout rootLayout;

    /**
     * Tracks whether the floating button currently shows the fullscreen button (cancel icon) or
     * hides it (add icon).
     */
    public boolean fabToggled;
    public Vibrator vibrator;
    /**
     * Read by every IrClickListener at press time, so a menu toggle takes effect on listeners
     * already attached.
     */
    public boolean vibrationEnabled;
    /**
     * The same delay pair goes to all ten repeating buttons, so they share one timing; changing
     * these after onCreate has no effect on listeners already built.
     */
    public int repeatInterval = 200;
    public int initialDelay = 400;
    /**
     * Assigned when the menu is built.
     */
    public MenuItem vibrationMenuItem;

    // String table entries 447-489 are looked up here; the results are not kept
    static {
        StringTable.get(447);
        StringTable.get(448);
        StringTable.get(449);
        StringTable.get(450);
        StringTable.get(451);
        StringTable.get(452);
        StringTable.get(453);
        StringTable.get(454);
        StringTable.get(455);
        StringTable.get(456);
        StringTable.get(457);
        StringTable.get(458);
        StringTable.get(459);
        StringTable.get(460);
        StringTable.get(461);
        StringTable.get(462);
        StringTable.get(463);
        StringTable.get(464);
        StringTable.get(465);
        StringTable.get(466);
        StringTable.get(467);
        StringTable.get(468);
        StringTable.get(469);
        StringTable.get(470);
        StringTable.get(471);
        StringTable.get(472);
        StringTable.get(473);
        StringTable.get(474);
        StringTable.get(475);
        StringTable.get(476);
        StringTable.get(477);
        StringTable.get(478);
        StringTable.get(479);
        StringTable.get(480);
        StringTable.get(481);
        StringTable.get(482);
        StringTable.get(483);
        StringTable.get(484);
        StringTable.get(485);
        StringTable.get(486);
        StringTable.get(487);
        StringTable.get(488);
        StringTable.get(489);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remotemenu, menu);
        // Only the AppCompat MenuBuilder exposes this flag; setting it makes item icons show in
        // the overflow menu too.
        if(menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).mOptionalIconsVisible = true;
        }

        vibrationMenuItem = menu.findItem(R.id.vibrationbox);
        // The platform builds the menu after onCreate, so this mirrors the preference already
        // loaded there.
        vibrationMenuItem.setChecked(vibrationEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            // Assigned only by cases that end in break; they all reach the shared startActivity at
            // the bottom, while cases that return start nothing there.
            Intent intent;
            int id = item.getItemId();

            switch (id) {

            case R.id.tvremote:

                    // With a loaded ad, the ad is shown and the TV screen opens from onAdClosed,
                    // after the next ad load is requested; without one, the intent is built and
                    // launched at the bottom right away.
                    if (Interstitials.interstitialAd.isLoaded()) {
                        Interstitials.interstitialAd.content.show();
                    Interstitials.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Interstitials.loadInterstitial(remfrag4.this);
                            Intent intent = new Intent(remfrag4.this, remfragtv.class);
                            startActivity(intent);
                        }
                    });
                        return true;
                    }
                    else intent = new Intent(remfrag4.this, remfragtv.class);
                    break;


            case R.id.backgroundcolor:
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {}

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int newColor) {
                        // Update background color
                        backgroundColor = newColor;
                        rootLayout.setBackgroundColor(backgroundColor);

                        // Store new color preference
                        prefs = getSharedPreferences(StringTable.get(375), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringTable.get(376), backgroundColor);
                        editor.apply();
                    }
                });

                colorPickerDialog.dialog.show();
                return true;

            case R.id.shareapp:
                // Action from entry 433; the text type comes from entry 437.
                intent = new Intent(StringTable.get(433));
                String shareBody = getApplicationContext().getPackageName();
                String urlAddOn = StringTable.get(434);
                try {
                    shareBody = StringTable.get(435) + shareBody;
                } catch (ActivityNotFoundException anfe) {
                    shareBody = StringTable.get(436) + shareBody;
                }
                String type = StringTable.get(437);
                intent.setType(type);
                // Final text is the Share_Text resource, entry 438, entry 435, then the package
                // name.
                shareBody = getString(R.string.Share_Text) + StringTable.get(438) + shareBody;
                String App_Link = StringTable.get(439);
                String Msg = StringTable.get(440);
                // Entry 440 is the extra key and entry 439 its value; the body goes under entry
                // 441.
                intent.putExtra(Msg, App_Link);
                intent.putExtra(StringTable.get(441), shareBody);
                // The chooser wraps the share intent, and the break lets the common startActivity
                // launch the chooser.
                intent = Intent.createChooser(intent, getString(R.string.Share_Using));
                break;

            case R.id.rateus:
                try {
                    String LINK_MARK = StringTable.get(429);
                    // Uses the action in entry 429 with entry 430 plus the package name; if no
                    // activity can take it, the catch retries with entries 431 and 432.
                    startActivity(new Intent(LINK_MARK, Uri.parse(StringTable.get(430) + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(StringTable.get(431), Uri.parse(StringTable.get(432) + getPackageName()));
                    startActivity(intent);
                }
                return true;

            case R.id.vibrationbox:
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.get(426), MODE_PRIVATE).edit();
                // Android does not flip a checkable item by itself, so isChecked is still the
                // state before this tap and the code inverts it.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    // Disabling writes under key 427 and enabling under key 428, in the file named
                    // by entry 426.
                    editor.putBoolean(StringTable.get(427), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringTable.get(428), true);
                }
                // apply saves asynchronously, so the menu returns without waiting on storage.
                editor.apply();
                return true;

                case R.id.homepage:
                intent = new Intent(remfrag4.this, MainActivity.class);
                    break;

                case R.id.exit:
                finish();
                return true;

            default:
                // Items not matched above, such as the up arrow enabled in onCreate, go to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
            startActivity(intent);
            return true;
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Looked up by the service name in entry 378; every IrClickListener uses it.
        vibrator = (Vibrator) getSystemService(StringTable.get(378));

        // Read initial vibration preference
        boolean vibrationEnabled = getSharedPreferences(StringTable.get(379), MODE_PRIVATE)
                .getBoolean(StringTable.get(380), true);
        // The local of the same name shadows the field, so it is copied across explicitly; true is
        // the default when nothing is stored.
        this.vibrationEnabled = vibrationEnabled;

        rootLayout = findViewById(R.id.layout);

        // Initialize shared preferences
        prefs = getSharedPreferences(StringTable.get(381), MODE_PRIVATE);

        // Retrieve stored background color, default to defaultBackgroundColor if not found
        backgroundColor = prefs.getInt(StringTable.get(382), defaultBackgroundColor);

        // Apply the background color to the root layout
        rootLayout.setBackgroundColor(backgroundColor);

        final FloatingActionButton floatingActionButton = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fullscreen = findViewById(R.id.fullscreen);

        // Each time the floating menu opens, a new listener replaces the fullscreen button's
        // previous one; zoomedIn lives on the activity, so the zoom state carries over.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fabToggled) {
                    floatingActionButton.setImageResource(R.drawable.ic_cancel);
                    fullscreen.setVisibility(View.VISIBLE);
                    fullscreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!zoomedIn) {
                                getSupportActionBar().hide();
                                fullscreen.setImageResource(R.drawable.ic_zoomout);
                                zoomedIn = true;
                            } else {
                                getSupportActionBar().show();
                                fullscreen.setImageResource(R.drawable.ic_zoomin);
                                zoomedIn = false;
                            }
                        }
                    });
                    fabToggled = true;
                } else {
                    // Hiding the fullscreen button does not show the action bar again if it is
                    // hidden.
                    fullscreen.setVisibility(View.GONE);
                    floatingActionButton.setImageResource(R.drawable.ic_addwhite);
                    fabToggled = false;
                }
            }
        });

        // Show info dialog if feature is enabled
        if (Prefs.isFeatureEnabled(this)) {
            DoomsdaySheet infoDialog = new DoomsdaySheet();
            // Not cancelable, so it stays up until it closes itself; entry 383 is its fragment
            // tag.
            infoDialog.setCancelable(false);
            infoDialog.show(getSupportFragmentManager(), StringTable.get(383));
        }

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        // The callback runs asynchronously after onCreate has returned, so the update sheet can
        // appear on top of the info sheet.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            // Only an availability value of exactly 2 opens the non-cancelable update sheet,
            // tagged with entry 446.
            if (result.updateAvailability == 2) {
                // Show update dialog
                UpdateSheet updateSheet = new UpdateSheet();
                updateSheet.setCancelable(false);
                updateSheet.show(getSupportFragmentManager(), StringTable.get(446));
            }
        });

        // Now initialize and start loading the image
        remoteImageView = findViewById(R.id.remoteview1);
        // Glide.with(this) ties the request to this activity's lifecycle; the bundled drawable is
        // shown while the URL loads.
        RequestBuilder requestBuilder = Glide.with(this)
                .load(remoteImageUrl)
                .placeholder(R.drawable.remote4);
        requestBuilder.into(remoteImageView);

        // Service named by entry 384; the result may be null, which IrClickListener treats as
        // having no emitter.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(384));

        // Every code is parsed once here, so a malformed table entry throws during onCreate rather
        // than on a press.
        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(385)))));
        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(386)))));
        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(387)))));
        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(388)))));
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(389)))));
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(390)))));
        findViewById(R.id.stb_chup).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(391)))));
        findViewById(R.id.stb_chdown).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(392)))));
        findViewById(R.id.stb_rev).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(393)))));
        findViewById(R.id.stb_ff).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(394)))));

        // Buttons from here down send once per tap, with no repeat while held.
        findViewById(R.id.stb_home).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(395))));
        findViewById(R.id.stb_television).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(396))));
        findViewById(R.id.stb_power).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(397))));
        findViewById(R.id.stb_guide).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(398))));
        findViewById(R.id.stb_showcase).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(399))));
        findViewById(R.id.stb_organiser).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(400))));
        findViewById(R.id.stb_active).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(401))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(402))));
        findViewById(R.id.stb_info).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(403))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(404))));
        findViewById(R.id.stb_fav).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(405))));
        findViewById(R.id.stb_back).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(406))));
        findViewById(R.id.stb_help).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(407))));
        findViewById(R.id.stb_red).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(408))));
        findViewById(R.id.stb_green).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(409))));
        findViewById(R.id.stb_yellow).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(410))));
        findViewById(R.id.stb_blue).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(411))));

        findViewById(R.id.stb_one).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(412))));
        findViewById(R.id.stb_two).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(413))));
        findViewById(R.id.stb_three).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(414))));
        findViewById(R.id.stb_four).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(415))));
        findViewById(R.id.stb_five).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(416))));
        findViewById(R.id.stb_six).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(417))));
        findViewById(R.id.stb_seven).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(418))));
        findViewById(R.id.stb_eight).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(419))));
        findViewById(R.id.stb_nine).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(420))));
        findViewById(R.id.stb_zero).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(421))));
        findViewById(R.id.stb_play).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(422))));
        findViewById(R.id.stb_pause).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(423))));

        findViewById(R.id.stb_record).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(424))));
        findViewById(R.id.stb_plan).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(425))));
        }

    // Shown when the device has no IR emitter
    public final void showNoIrDialog() {
        // Entry 443 is the fragment tag; a new sheet is created for each call.
        new NoirSheet().show(getSupportFragmentManager(), StringTable.get(443));
    }

    /**
     * Splits raw on the separator in entry 442, drops the first field, reads the second as a hex
     * carrier code, drops the third and fourth, and reads every remaining field as a hex duration
     * in carrier cycles.
     */
    public final IrCode parseIrCode(String raw) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and remove
        // on it would throw UnsupportedOperationException.
        List<String> parts = new ArrayList<>(Arrays.asList(raw.split(StringTable.get(442))));
        // Fewer than four fields make one of these removes throw IndexOutOfBoundsException; a
        // field that is not hex makes parseInt throw NumberFormatException.
        parts.remove(0); // Skip the leading field

        int frequencyCode = Integer.parseInt(parts.remove(0), 16);
        parts.remove(0); // Skip the next two fields
        parts.remove(0);

        // Calculate carrier frequency
        double frequencyHz = 1000000 / (frequencyCode * 0.241246);
        int carrierFrequency = (int) frequencyHz;
        // Integer division: 1000000 / 38028 = 26 microseconds per cycle, with the fraction
        // dropped. A code large enough to drive the carrier to 0 makes this line throw
        // ArithmeticException.
        int timeUnitMicros = 1000000 / carrierFrequency;

        // Convert pattern durations
        int[] pattern = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            int length = Integer.parseInt(parts.get(i), 16);
            // Continuing the example, a duration field of 0x18 (24 cycles) becomes 24 * 26 = 624
            // microseconds. ConsumerIrManager.transmit takes these microsecond values as
            // alternating on and off times.
            pattern[i] = length * timeUnitMicros;
        }

        return new IrCode(carrierFrequency, pattern);
    }

    /**
     * Immutable pair of carrier frequency and timing pattern; the array reference is kept as
     * given, not copied.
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
     * One instance per button, built once in onCreate; repeating buttons invoke it through
     * RepeatTouchListener.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode irCode;
        public IrClickListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View v) {
            if (vibrationEnabled) {
                // Vibrates 50 milliseconds on every press, repeats included.
                vibrator.vibrate(50); // Vibrate for 50 ms
            } else {
                // With vibration turned off, any vibration still running is stopped.
                vibrator.cancel();
            }
            // The two conditions are exact opposites, so each press either transmits or shows the
            // no-IR sheet, never both.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irCode.frequency, irCode.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                showNoIrDialog();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Store last activity name
        SharedPreferences prefs = getSharedPreferences(StringTable.get(444), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the fully qualified class name, under the key in entry 445.
        editor.putString(StringTable.get(445), remfrag4.class.getName());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
