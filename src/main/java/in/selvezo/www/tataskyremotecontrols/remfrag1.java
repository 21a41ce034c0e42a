/*
 * Runs one remote-control screen that sends infrared codes through the phone's emitter. onCreate
 * restores the saved vibration and background colour choices, sets up the floating buttons that
 * toggle full screen, may show blocking sheets and loads the remote image. It then turns each
 * key's code string into an IrCode through parseIrCode and wraps it in an IrButtonListener bound
 * to the matching view. When a key fires, the listener reads the shared vibrationOn, vibrator and
 * irManager fields to buzz and transmit, or shows an info sheet when no emitter is present. The
 * options menu changes those same preferences and can open rating, sharing, MainActivity or
 * remfragtv, and onPause records this screen's class name.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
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
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Most state lives in public fields that the menu handlers, onCreate and the inner listeners all
 * read and write, so a field changed in one place is seen by the others on the next event.
 */
public class remfrag1 extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        getMenuInflater().inflate(R.menu.remotemenu, menu);
        // Icons in the overflow menu only show when this MenuBuilder flag is set; other Menu
        // implementations are left as they are.
        if(menu instanceof MenuBuilder)
            ((MenuBuilder) menu).mOptionalIconsVisible = true;

        // This runs after onCreate has loaded vibrationOn, so the checkbox starts from the stored
        // choice.
        vibrationItem = menu.findItem(R.id.vibrationbox);
        vibrationItem.setChecked(vibrationOn);

        return true;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled case returns true to mark the event consumed; unknown ids go to the
        // superclass.
        switch(item.getItemId()) {

            case R.id.rateus:

                // The first intent targets this app's package; if no activity can handle it, a
                // second intent with a different action and URI prefix is started instead. A
                // failure of that fallback is not caught here.
                try {

                    Intent rate = new Intent(StringTable.get(114), Uri.parse(StringTable.get(115) + getPackageName()));
                    startActivity(rate);

                } catch (ActivityNotFoundException ex) {

                    Intent rateFallback = new Intent(StringTable.get(116),
                            Uri.parse(StringTable.get(117) + getPackageName()));

                    startActivity(rateFallback);

                }

                return true;

            case R.id.shareapp:

                    // Builds a plain share intent whose body is the localized share text followed
                    // by a string ending in this app's package name, then lets the user pick a
                    // target through the system chooser.
                    Intent intent = new Intent(StringTable.get(118));
                    String message = getApplicationContext().getPackageName();
                    StringTable.get(119);

                    try {
                        message = StringTable.get(120) + message;
                    } catch (ActivityNotFoundException ex) {
                        message = StringTable.get(121) + message;
                    }
                    intent.setType(StringTable.get(122));

                    String shareBody = getString(R.string.Share_Text) + StringTable.get(123) + message;
                    String shareSubject = StringTable.get(124);

                    intent.putExtra(StringTable.get(125), shareSubject);
                    intent.putExtra(StringTable.get(126), shareBody);

                    startActivity(Intent.createChooser(intent, getString(R.string.Share_Using)));

                return true;

            case R.id.vibrationbox:

                SharedPreferences vibrationPrefs = getSharedPreferences(StringTable.get(111), MODE_PRIVATE);
                SharedPreferences.Editor editor = vibrationPrefs.edit();

                // The checked state is flipped by hand, with the old state deciding the new one.
                // vibrationOn changes with it, so IrButtonListener sees the new choice on its next
                // click.
                if(item.isChecked()) {

                    item.setChecked(false);
                    vibrationOn = false;
                    editor.putBoolean(StringTable.get(112), false);

                }else {

                    item.setChecked(true);
                    vibrationOn = true;
                    editor.putBoolean(StringTable.get(113), true);

                }

                // apply() writes in the background; the in-memory flag already holds the new
                // value.
                editor.apply();
                return true;

            case R.id.exit:

                // Closes only this activity.
                finish();
                return true;

            case R.id.homepage:

                // Starts MainActivity on top of this one without finishing this activity.
                startActivity(new Intent(remfrag1.this,MainActivity.class));
                return true;

            case R.id.backgroundcolor:

                // Opens the colour picker at the current colour with the alpha option turned on;
                // only onOk changes anything.
                new AmbilWarnaDialog(remfrag1.this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                            @SuppressLint("ApplySharedPref")
                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int color) {

                                // The new colour is applied to the layout at once and saved, so
                                // onCreate restores it next time. Cancelling leaves both
                                // untouched.
                                backgroundColor = color;
                                rootLayout.setBackgroundColor(backgroundColor);
                                prefs = getSharedPreferences(StringTable.get(66), MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt(StringTable.get(67), backgroundColor);
                                editor.apply();

                            }

                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {


                            }

                        }).dialog.show();

                return true;

            case R.id.tvremote:

                // Both branches end in remfragtv. In the first branch the start waits until the
                // callback's onAdClosed() runs.
                if (Interstitials.interstitialAd.isLoaded()) {

                    // The listener is attached after show(), and it starts another load before
                    // opening remfragtv, so a fresh ad can be ready for the next tap.
                    Interstitials.interstitialAd.content.show();

                    Interstitials.interstitialAd.setAdListener(

                            new AdListener() {
                                @Override
                                public void onAdClosed() {

                                    Interstitials.loadInterstitial(remfrag1.this);

                                    Intent tvRemote = new Intent(remfrag1.this,
                                            remfragtv.class);

                                    startActivity(tvRemote);

                                }
                            });

                } else {

                    // With no ad loaded, remfragtv opens straight away.
                    startActivity(new Intent(remfrag1.this, remfragtv.class));

                }

                return true;

            default:

                return super.onOptionsItemSelected(item);

        }

    }

    @Override
    public void onPause() {

        super.onPause();
        // Each pause of this activity overwrites the stored value with its full class name.
        SharedPreferences lastScreenPrefs = getSharedPreferences(StringTable.get(129), MODE_PRIVATE);
        SharedPreferences.Editor editor = lastScreenPrefs.edit();
        editor.putString(StringTable.get(130), remfrag1.class.getName());
        editor.apply();

    }

    /**
     * Used by onCreate when no background colour has been saved yet.
     */
    public static int defaultBackgroundColor = Color.WHITE;

    static {
        StringTable.get(132);
        StringTable.get(133);
        StringTable.get(134);
        StringTable.get(135);
        StringTable.get(136);
        StringTable.get(137);
        StringTable.get(138);
        StringTable.get(139);
        StringTable.get(140);
        StringTable.get(141);
        StringTable.get(142);
        StringTable.get(143);
        StringTable.get(144);
        StringTable.get(145);
        StringTable.get(146);
        StringTable.get(147);
        StringTable.get(148);
        StringTable.get(149);
        StringTable.get(150);
        StringTable.get(151);
        StringTable.get(152);
        StringTable.get(153);
        StringTable.get(154);
        StringTable.get(155);
        StringTable.get(156);
        StringTable.get(157);
        StringTable.get(158);
        StringTable.get(159);
        StringTable.get(160);
        StringTable.get(161);
        StringTable.get(162);
        StringTable.get(163);
        StringTable.get(164);
        StringTable.get(165);
        StringTable.get(166);
        StringTable.get(167);
        StringTable.get(168);
    }

    /**
     * zoomed tracks whether the action bar is hidden, fabOpen whether the fullscreen button is
     * shown, and vibrationOn whether key presses vibrate. All three start false until onCreate
     * loads vibrationOn.
     */
    public boolean zoomed,vibrationOn,fabOpen;
    public MenuItem vibrationItem;
    public ConstraintLayout rootLayout;
    public Vibrator vibrator;
    public SharedPreferences prefs;
    /**
     * The current background colour, shared by onCreate and the colour picker's onOk.
     */
    public int backgroundColor;

    /**
     * Fetched in onCreate. It may be null, which IrButtonListener checks before transmitting.
     */
    public ConsumerIrManager irManager;

    /**
     * Inner, non-static holder for one decoded key: the carrier frequency in hertz and the
     * durations passed as they are to ConsumerIrManager.transmit. Its private constructor is
     * reachable from the outer class, where parseIrCode builds each instance.
     */
    public class IrCode {

        public final int carrierFrequency;
        public final int[] pattern;

        private IrCode(int carrierFrequency, int[] pattern) {

            this.carrierFrequency = carrierFrequency;
            this.pattern = pattern;

        }

    }

    public ImageView remoteView;
    public String remoteImageUrl = StringTable.get(68);

    /**
     * Passed with repeatInterval to every RepeatTouchListener for the arrow, volume and channel
     * keys. The values are read when onCreate builds those listeners, so later changes do not
     * reach them.
     */
    public int repeatDelay = 400;
    public int repeatInterval = 200;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays; it is set
        // before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem1);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator)getSystemService(StringTable.get(69));
        SharedPreferences vibrationPrefs = getSharedPreferences(StringTable.get(70), MODE_PRIVATE);
        // Vibration defaults to on when nothing has been stored.
        vibrationOn = vibrationPrefs.getBoolean(StringTable.get(71), true);

        rootLayout = findViewById(R.id.layout);
        prefs = getSharedPreferences(StringTable.get(72), MODE_PRIVATE);
        // Falls back to white when no colour was saved.
        backgroundColor = prefs.getInt(StringTable.get(73), defaultBackgroundColor);

        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenFab = findViewById(R.id.fullscreen);

        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The outer button toggles between open and closed. Opening shows the second
                // button and attaches a fresh click listener each time; closing only hides it, so
                // zoomed and the action bar's state carry over between openings.
                if (!fabOpen) {

                    // if the fab is closed open it

                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreenFab.setVisibility(View.VISIBLE);

                    fullscreenFab.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            // Fullscreen Fab clicked

                            if (!zoomed) {

                                // The icon and zoomed flip together with the action bar, so each
                                // tap reverses the last one.
                                getSupportActionBar().hide();
                                fullscreenFab.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;

                            } else {

                                getSupportActionBar().show();
                                fullscreenFab.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;

                            }

                        }
                    });

                    fabOpen = true;

                } else {

                    // if the fab is open close it

                    fullscreenFab.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);

                    fabOpen = false;

                }

            }

        });

        // When Prefs reports the feature enabled, a DoomsdaySheet is shown that cannot be
        // dismissed by back or by outside taps.
        if(Prefs.isFeatureEnabled(this)){

            DialogFragment doomsdaySheet = new DoomsdaySheet();
            doomsdaySheet.setCancelable(false);

            doomsdaySheet.show(getSupportFragmentManager(),

                    StringTable.get(74));

        }

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        // The update check finishes asynchronously. Only when the reported availability equals 2
        // is a non-cancelable UpdateSheet shown over the remote.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            if (appUpdateInfo.updateAvailability == 2) {

                DialogFragment updateSheet = new UpdateSheet();
                updateSheet.setCancelable(false);
                updateSheet.show(getSupportFragmentManager(), StringTable.get(131));

            }
        });

        remoteView = findViewById(R.id.remoteview1);
        // Glide shows the bundled remote drawable as a placeholder until the image at
        // remoteImageUrl loads.
        Glide.with(this).load(remoteImageUrl).placeholder(R.drawable.remote1).into(remoteView);

        // getSystemService returns null where the service is unavailable; IrButtonListener handles
        // that case.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(75));

        // Keys that can be held down are wrapped in RepeatTouchListener with the shared delay and
        // interval, and the inner IrButtonListener does the sending. Each code string is parsed
        // here, once, so a malformed string makes onCreate fail rather than a later key press.
        findViewById(R.id.stb_up).setOnTouchListener(

                new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringTable.get(76))))

        );

        findViewById(R.id.stb_down).setOnTouchListener(

                new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringTable.get(77))))

        );

        findViewById(R.id.stb_left).setOnTouchListener(

                new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringTable.get(78))))

        );

        findViewById(R.id.stb_right).setOnTouchListener(

                new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringTable.get(79))))

        );

        findViewById(R.id.stb_volup).setOnTouchListener(

                new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringTable.get(80))))

        );

        findViewById(R.id.stb_voldown).setOnTouchListener(

                new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringTable.get(81))))

        );

        findViewById(R.id.stb_chup).setOnTouchListener(

                new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringTable.get(82))))

        );

        findViewById(R.id.stb_chdown).setOnTouchListener(

                new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringTable.get(83))))

        );

        // From here on, keys get plain click listeners, so each tap sends one code with no
        // repeating.
        findViewById(R.id.stb_home).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(84)))

        );

        findViewById(R.id.stb_tv).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(85)))

        );

        findViewById(R.id.stb_power).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(86)))

        );

        findViewById(R.id.stb_guide).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(87)))

        );

        findViewById(R.id.stb_showcase).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(88)))

        );

        findViewById(R.id.stb_organiser).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(89)))

        );

        findViewById(R.id.stb_active).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(90)))

        );

        findViewById(R.id.stb_mute).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(91)))

        );

        findViewById(R.id.stb_info).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(92)))

        );

        findViewById(R.id.stb_ok).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(93)))

        );

        findViewById(R.id.stb_fav).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(94)))

        );

        findViewById(R.id.stb_back).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(95)))

        );

        findViewById(R.id.stb_help).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(96)))

        );

        findViewById(R.id.stb_red).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(97)))

        );

        findViewById(R.id.stb_green).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(98)))

        );

        findViewById(R.id.stb_yellow).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(99)))

        );

        findViewById(R.id.stb_blue).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(100)))

        );

        findViewById(R.id.stb_one).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(101)))

        );

        findViewById(R.id.stb_two).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(102)))

        );

        findViewById(R.id.stb_three).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(103)))

        );

        findViewById(R.id.stb_four).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(104)))

        );

        findViewById(R.id.stb_five).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(105)))

        );

        findViewById(R.id.stb_six).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(106)))

        );

        findViewById(R.id.stb_seven).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(107)))

        );

        findViewById(R.id.stb_eight).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(108)))

        );

        findViewById(R.id.stb_nine).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(109)))

        );

        findViewById(R.id.stb_zero).setOnClickListener(

                new IrButtonListener(parseIrCode(StringTable.get(110)))

        );

    }

    /**
     * Turns one click into vibration feedback and one IR transmission of its fixed IrCode. For the
     * repeating keys, the same instance is the listener wrapped inside RepeatTouchListener.
     */
    public class IrButtonListener implements View.OnClickListener {

        public final IrCode irCode;

        public IrButtonListener(IrCode irCode) {

            this.irCode = irCode;

        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onClick(View v) {

            // vibrate(50) buzzes for 50 ms; when vibration is off, cancel() stops any buzz still
            // running.
            if(vibrationOn)
                vibrator.vibrate(50);
            else
                vibrator.cancel();


            // Exactly one of the two branches runs, because the second test is the negation of the
            // first. A device without the service, or without an emitter, gets the info sheet
            // instead of a transmission.
            if (irManager != null && irManager.hasIrEmitter()) {

                irManager.transmit(irCode.carrierFrequency, irCode.pattern);

            }


            if(irManager == null || !irManager.hasIrEmitter())

                showInfoDialog();

        }

    }

    @Override
    public void onResume(){

        super.onResume();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    // Reads the frequency word after the first word, skips the next two words
    // and scales the remaining burst counts by the carrier period in microseconds.
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final IrCode parseIrCode(String irCodeString) {

        // Splits on the separator from the table into a mutable list, since header words are
        // removed from the front. Fewer than four words makes a remove(0) throw, and a word that
        // is not hexadecimal throws NumberFormatException.
        List<String> irCodes = new ArrayList<>(Arrays.asList(irCodeString.split(StringTable.get(127))));
        irCodes.remove(0);

        int emitterFrequency = Integer.parseInt(irCodes.remove(0), 16);
        irCodes.remove(0);
        irCodes.remove(0);

        // Example: a frequency word of 006D is 109, and 109 * 0.241246 = 26.2958; 1000000 /
        // 26.2958 is about 38028.9, which truncates to 38028 Hz.
        double temp = 1000000 / (emitterFrequency * 0.241246);
        final int carrierFrequency = (int)temp;
        // Integer division gives the carrier period in whole microseconds, for example 1000000 /
        // 38028 = 26. Because it is truncated, each duration is a multiple of this rounded period.
        int period = 1000000 / carrierFrequency;
        int[] pattern = new int[irCodes.size()];

        for (int i = 0; i < irCodes.size(); i++) {

            // Each remaining word is a count of carrier cycles, so with a period of 26 a word of
            // 0010 (16) becomes 416 microseconds. The pattern keeps the input's word order and
            // length.
            pattern[i] = Integer.parseInt(irCodes.get(i), 16) * period;

        }

        // Each call builds a new IrCode, so every button owns its own pattern array.
        return new IrCode(carrierFrequency, pattern);

    }

    /**
     * Shown by IrButtonListener when there is no usable emitter; a new NoirSheet is created on
     * each call.
     */
    public final void showInfoDialog() {

        new NoirSheet().show(getSupportFragmentManager(), StringTable.get(128));

    }

}
