/*
 * Turns this screen into an infrared remote that sends key codes through ConsumerIrManager.
 * onCreate restores the saved background color and vibration setting, turns each key's hex code
 * into an IrSignal with parseSignal, and binds it to its button through IrButtonListener. A press
 * vibrates if that setting is on, then transmits, or opens showDialog when the device has no
 * emitter. The options menu changes and stores the background color, toggles vibration, shares or
 * rates the app, and opens other screens, sometimes after an interstitial ad. The vibrationEnabled
 * and backgroundColor fields are shared by onCreate, the menu handlers and the listeners, so a
 * change takes effect on the next press.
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
import android.view.Window;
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
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag8 extends AppCompatActivity {
    /**
     * Opaque white. It is used when no color has been saved.
     */
    public static int defaultBackgroundColor = Color.WHITE;
    /**
     * Address of the remote picture that Glide loads into remoteImage in onCreate; the bundled
     * remote8 drawable is the placeholder shown meanwhile.
     */
    public String imageUrl = StringTable.get(837);

    public ImageView remoteImage;

    /**
     * Set by the fullscreen button: true while the action bar is hidden.
     */
    public boolean zoomed;
    /**
     * True while the floating button is expanded and the fullscreen button is visible.
     */
    public boolean fullscreen;

    /**
     * Set in onCreate from getSystemService and may be null on devices without the service;
     * IrButtonListener checks for null before every transmit.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Loaded in onCreate with a default of true, flipped by the vibration menu item, and read on
     * every button press.
     */
    public boolean vibrationEnabled;
    public MenuItem vibrationItem;

    public ConstraintLayout rootLayout;

    public SharedPreferences prefs;
    /**
     * The color currently painted on rootLayout. The color dialog starts from it and its OK
     * handler replaces it.
     */
    public int backgroundColor;

    /**
     * Delays in milliseconds handed to RepeatTouchListener for the eight navigation, volume and
     * channel keys.
     */
    public int initialDelay = 400;
    public int repeatDelay = 200;

    static {
        StringTable.get(896);
        StringTable.get(897);
        StringTable.get(898);
        StringTable.get(899);
        StringTable.get(900);
        StringTable.get(901);
        StringTable.get(902);
        StringTable.get(903);
        StringTable.get(904);
        StringTable.get(905);
        StringTable.get(906);
        StringTable.get(907);
        StringTable.get(908);
        StringTable.get(909);
        StringTable.get(910);
        StringTable.get(911);
        StringTable.get(912);
        StringTable.get(913);
        StringTable.get(914);
        StringTable.get(915);
        StringTable.get(916);
        StringTable.get(917);
        StringTable.get(918);
        StringTable.get(919);
        StringTable.get(920);
        StringTable.get(921);
        StringTable.get(922);
        StringTable.get(923);
        StringTable.get(924);
        StringTable.get(925);
        StringTable.get(926);
        StringTable.get(927);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // onCreate has already run when this is called, so vibrationEnabled holds the saved value
        // used below to set the checkbox.
        getMenuInflater().inflate(R.menu.remotemenu, menu);

        // MenuBuilder is the appcompat menu class; turning on its optional icons makes item icons
        // show in the overflow list. Other Menu types are left as they are.
        if(menu instanceof MenuBuilder){
            MenuBuilder m = (MenuBuilder) menu;
            m.mOptionalIconsVisible = true;
        }

        // The reference is stored so the checked mark always matches vibrationEnabled; the
        // vibration case below flips the two together.
        vibrationItem = menu.findItem(R.id.vibrationbox);
        vibrationItem.setChecked(vibrationEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        Intent intent;

        switch (item.getItemId()){

            case R.id.exit:
                finish();
                return true;

            case R.id.tvremote:

                // With a loaded interstitial, the ad is shown and the TV remote opens only from
                // onAdClosed, after a new ad load has begun. Otherwise the else branch opens the
                // TV remote at once.
                if (Interstitials.interstitialAd.isLoaded()) {
                Interstitials.interstitialAd.content.show();
                Interstitials.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Interstitials.loadInterstitial(remfrag8.this);
                        Intent tvRemote = new Intent(remfrag8.this, remfragtv.class);
                        remfrag8.this.startActivity(tvRemote);
                    }
                });
                return true;
            } else
                intent = new Intent(this, remfragtv.class);
                startActivity(intent);
                return true;


            case R.id.homepage:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;


            case R.id.backgroundcolor:

                // The dialog opens at the current color. Cancel changes nothing; OK repaints the
                // root layout, updates the field and saves the color, so onCreate can restore it
                // the next time the screen is built.
                new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);

                        prefs = getSharedPreferences(StringTable.get(835), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringTable.get(836), backgroundColor);

                        // apply() writes in the background and returns at once; the new color is
                        // already on screen from the line above.
                        editor.apply();
                    }
                }).dialog.show();
                return true;


            case R.id.vibrationbox:
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.get(875), MODE_PRIVATE).edit();

                // The item's current checked state picks the direction: a checked box is cleared
                // and stores false, an unchecked one is checked and stores true. The field changes
                // here too, so the next button press uses the new setting without a restart.
                if (item.isChecked()){
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringTable.get(876), false);
                }
                else{
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringTable.get(877), true);
                }
                editor.apply();

                return true;

            case R.id.shareapp:
                // Builds a chooser intent whose text is the localized share message followed by a
                // link made from this app's package name and a subject extra; every action, type,
                // key and link prefix comes from StringTable.
                Intent share = new Intent(StringTable.get(882));
                String pkgName = getApplicationContext().getPackageName();
                String surl = StringTable.get(883);
                try {

                    surl = StringTable.get(884) + pkgName;
                } catch (ActivityNotFoundException e1) {

                    surl = StringTable.get(885) + pkgName;
                }
                share.setType(StringTable.get(886));
                String bstext = getString(R.string.Share_Text);
                String downurl = StringTable.get(887) + surl;
                String shareSub = StringTable.get(888);
                share.putExtra(StringTable.get(889), shareSub);
                share.putExtra(StringTable.get(890), bstext + downurl);
                // Wrapping in createChooser lets the user pick the target app each time.
                intent = Intent.createChooser(share, getString(R.string.Share_Using));
                startActivity(intent);
                return true;

            case R.id.rateus:


                // Starts the first rating intent built from the package name; if no installed
                // activity can handle it, startActivity throws ActivityNotFoundException and the
                // second intent, built the same way, is tried.
                try {
                    intent = new Intent(StringTable.get(878), Uri.parse(StringTable.get(879) + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(StringTable.get(880), Uri.parse(StringTable.get(881) + getPackageName()));
                    startActivity(intent);
                }
                return true;


        }
        // Items not handled above, such as the home-as-up arrow, go to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * One transmit-ready code: the carrier frequency in hertz and the on/off durations that
     * ConsumerIrManager.transmit takes.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int freq, int[] pat) {
            frequency = freq;
            pattern = pat;
        }
    }

    // Reads the carrier frequency from the second word and scales the remaining burst words to microseconds
    public final IrSignal parseSignal(String hex) {
        // Needs at least four words or a remove call throws; the first word is dropped unread and
        // the third and fourth are dropped after the frequency is read. Example: a frequency word
        // of 006D is 109, so 1000000 / (109 × 0.241246) is about 38029.2, truncated to 38029 Hz.
        // periodFactor = 1000000 / 38029 = 26 by integer division, so a burst word of 0010 (16)
        // gives 416 µs. Since periodFactor is truncated, every duration is scaled by a whole
        // number. A frequency word of 0 gives an infinite quotient that the cast turns into
        // Integer.MAX_VALUE, making periodFactor and every duration 0.
        List<String> list = new ArrayList<>(Arrays.asList(hex.split(StringTable.get(891))));
        list.remove(0);

        int frequencyIndex = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        int frequency = (int) (1000000d / (frequencyIndex * 0.241246d));

        int periodFactor = 1000000 / frequency;
        int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            pattern[i] = Integer.parseInt(list.get(i), 16) * periodFactor;
        }
        return new IrSignal(frequency, pattern);
    }

    /**
     * Click handler shared by every key. Each instance holds one parsed signal and reads the
     * activity's vibrator, irManager and vibrationEnabled fields when clicked.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal sgn) {
            signal = sgn;
        }

        @Override
        public void onClick(View view) {
            // Vibrates for 50 ms when enabled; otherwise cancel() stops any vibration still
            // running.
            if (vibrationEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }

            // The two checks are complementary, so a press either transmits or shows the
            // missing-emitter sheet, never both.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                showDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FLAG_SECURE makes the window secure, so screenshots and screen recordings do not show
        // its contents.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.rem8);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(StringTable.get(838));
        // The saved vibration setting defaults to true when nothing has been stored yet.
        SharedPreferences sharedPreferences = getSharedPreferences(StringTable.get(839), MODE_PRIVATE);
        vibrationEnabled = sharedPreferences.getBoolean(StringTable.get(840), true);

        rootLayout = findViewById(R.id.layout);

        prefs = getSharedPreferences(StringTable.get(841), Context.MODE_PRIVATE);
        // Falls back to white until the user picks a color in the menu.
        backgroundColor = prefs.getInt(StringTable.get(842), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton floatingButton = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);
        // Toggles between two states: expanded (cancel icon, fullscreen button visible) and
        // collapsed (add icon, fullscreen button gone). The fullscreen button's listener is set
        // again on each expand and hides or shows the action bar. Collapsing leaves zoomed and the
        // action bar as they are.
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!fullscreen){
                    floatingButton.setImageResource(R.drawable.ic_cancel);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!zoomed){
                                getSupportActionBar().hide();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            }else{
                                getSupportActionBar().show();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                    fullscreen = true;
                }
                else{
                    fullscreenButton.setVisibility(View.GONE);
                    floatingButton.setImageResource(R.drawable.ic_addwhite);
                    fullscreen = false;
                }
            }
        });

        // When the Prefs check passes, a sheet is shown that cannot be cancelled.
        if (Prefs.isFeatureEnabled(this)) {
            DialogFragment dialog = new DoomsdaySheet();
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(),
                    StringTable.get(843));
        }
        // The update query runs asynchronously, so the update sheet may appear after the rest of
        // onCreate has finished; it is shown only when the reported availability code is 2 and
        // cannot be cancelled.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability == 2) {
                DialogFragment dialog = new UpdateSheet();
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(),
                        StringTable.get(895));
            }
        });

        remoteImage = findViewById(R.id.remoteview1);
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.remote8)
                .into(remoteImage);

        // May return null; the button listener handles that by showing the missing-emitter sheet.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(844));

        // Init signals
        IrSignal volDown = parseSignal(StringTable.get(850));
        // Every code is parsed once here, so a badly formed table entry throws during onCreate,
        // not when its key is pressed.
        IrSignal volUp = parseSignal(StringTable.get(849));
        IrSignal left = parseSignal(StringTable.get(847));
        IrSignal right = parseSignal(StringTable.get(848));
        IrSignal up = parseSignal(StringTable.get(845));
        IrSignal down = parseSignal(StringTable.get(846));
        IrSignal chUp = parseSignal(StringTable.get(851));
        IrSignal chDown = parseSignal(StringTable.get(852));
        IrSignal tv = parseSignal(StringTable.get(853));
        IrSignal power = parseSignal(StringTable.get(854));
        IrSignal guide = parseSignal(StringTable.get(855));
        IrSignal mute = parseSignal(StringTable.get(856));
        IrSignal i = parseSignal(StringTable.get(857));
        IrSignal play = parseSignal(StringTable.get(858));
        IrSignal ok = parseSignal(StringTable.get(859));
        IrSignal google = parseSignal(StringTable.get(860));
        IrSignal back = parseSignal(StringTable.get(861));
        IrSignal home = parseSignal(StringTable.get(862));
        IrSignal one = parseSignal(StringTable.get(863));
        IrSignal two  = parseSignal(StringTable.get(864));
        IrSignal three = parseSignal(StringTable.get(865));
        IrSignal four = parseSignal(StringTable.get(866));
        IrSignal five = parseSignal(StringTable.get(867));
        IrSignal six  = parseSignal(StringTable.get(868));
        IrSignal seven  = parseSignal(StringTable.get(869));
        IrSignal eight = parseSignal(StringTable.get(870));
        IrSignal nine  = parseSignal(StringTable.get(871));
        IrSignal av    = parseSignal(StringTable.get(872));
        IrSignal zero  = parseSignal(StringTable.get(873));
        IrSignal star  = parseSignal(StringTable.get(874));
        // Init press listeners
        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new IrButtonListener(up)));
        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new IrButtonListener(down)));
        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new IrButtonListener(left)));
        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new IrButtonListener(right)));
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new IrButtonListener(volUp)));
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new IrButtonListener(volDown)));
        findViewById(R.id.stb_chup).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new IrButtonListener(chUp)));
        findViewById(R.id.stb_chdown).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatDelay, new IrButtonListener(chDown)));

        findViewById(R.id.stb_tv).setOnClickListener(new IrButtonListener(tv));
        findViewById(R.id.stb_power).setOnClickListener(new IrButtonListener(power));
        findViewById(R.id.stb_guide).setOnClickListener(new IrButtonListener(guide));
        findViewById(R.id.stb_mute).setOnClickListener(new IrButtonListener(mute));
        findViewById(R.id.stb_i).setOnClickListener(new IrButtonListener(i));
        findViewById(R.id.stb_play).setOnClickListener(new IrButtonListener(play));
        findViewById(R.id.stb_ok).setOnClickListener(new IrButtonListener(ok));
        findViewById(R.id.stb_google).setOnClickListener(new IrButtonListener(google));
        findViewById(R.id.stb_return).setOnClickListener(new IrButtonListener(back));
        findViewById(R.id.stb_home).setOnClickListener(new IrButtonListener(home));

        findViewById(R.id.stb_one).setOnClickListener(new IrButtonListener(one));
        findViewById(R.id.stb_two).setOnClickListener(new IrButtonListener(two));
        findViewById(R.id.stb_three).setOnClickListener(new IrButtonListener(three));
        findViewById(R.id.stb_four).setOnClickListener(new IrButtonListener(four));
        findViewById(R.id.stb_five).setOnClickListener(new IrButtonListener(five));
        findViewById(R.id.stb_six).setOnClickListener(new IrButtonListener(six));
        findViewById(R.id.stb_seven).setOnClickListener(new IrButtonListener(seven));
        findViewById(R.id.stb_eight).setOnClickListener(new IrButtonListener(eight));
        findViewById(R.id.stb_nine).setOnClickListener(new IrButtonListener(nine));
        findViewById(R.id.stb_av).setOnClickListener(new IrButtonListener(av));
        findViewById(R.id.stb_zero).setOnClickListener(new IrButtonListener(zero));
        findViewById(R.id.stb_star).setOnClickListener(new IrButtonListener(star));

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();

        // Each time the screen leaves the foreground, its fully qualified class name is stored.
        SharedPreferences.Editor editor = getSharedPreferences(StringTable.get(893), Context.MODE_PRIVATE).edit();
        editor.putString(StringTable.get(894), remfrag8.class.getName());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Called from IrButtonListener when irManager is null or reports no IR emitter. It shows
     * NoirSheet as a dialog fragment, which unlike the other sheets here stays cancelable.
     */
    public final void showDialog() {
        DialogFragment dialog = new NoirSheet();
        dialog.show(getSupportFragmentManager(),
                StringTable.get(892));
    }
}
