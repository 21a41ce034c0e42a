/*
 * Shows an infrared remote for a set-top box, sends IR codes through the device's
 * ConsumerIrManager and holds a menu for vibration, background colour, rating, sharing and
 * navigation. onCreate restores the saved vibration setting and background colour, loads the
 * remote image and binds each key view to an IrClickListener. Each listener holds an IrCode that
 * parseIrCode builds once from a hex string. On a press, the listener vibrates when vibrationOn is
 * set and then either transmits the code or opens an info sheet when there is no IR emitter. The
 * menu handlers change the same fields and write them back to SharedPreferences.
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
import androidx.fragment.app.DialogFragment;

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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag2 extends AppCompatActivity 
{
    // Default repeat configuration
    public int repeatDelay = 400;
    /**
     * Both repeat values are handed unchanged to every RepeatTouchListener in onCreate, so
     * changing them affects only the eight held-down keys (arrows, volume, channel).
     */
    public int repeatInterval = 200;
    /**
     * Assigned in onCreate and only read when a key is pressed, so it is set before any listener
     * can fire; it may be null when the service is not available.
     */
    public ConsumerIrManager irManager;

    // Background Color Picker
    public ConstraintLayout rootLayout;
    /**
     * Used when no colour has been saved yet; once the user picks a colour in the menu, the saved
     * value replaces it.
     */
    public static int defaultBackgroundColor = Color.WHITE;
    /**
     * Holds the current background colour: it is loaded in onCreate, shown as the picker's
     * starting colour and replaced by the picker's onOk.
     */
    public int backgroundColor;

    // Shared Preferences
    public SharedPreferences prefs;

    /**
     * True while the action bar is hidden by the full-screen button; the button reads it to decide
     * whether to hide or show the bar.
     */
    public boolean zoomed;
    /**
     * True while the secondary full-screen button is visible; the main button flips it each time
     * it is clicked.
     */
    public boolean fabOpen;

    // Remote Control Image
    public String remoteImageUrl = StringTable.get(171);
    public ImageView remoteView;

    /**
     * Read by every IrClickListener on each press; loaded in onCreate (default true) and changed
     * by the vibration menu item.
     */
    public boolean vibrationOn;
    public MenuItem vibrationItem;
    public Vibrator vibrator;

    static
    {
        StringTable.get(235);
        StringTable.get(236);
        StringTable.get(237);
        StringTable.get(238);
        StringTable.get(239);
        StringTable.get(240);
        StringTable.get(241);
        StringTable.get(242);
        StringTable.get(243);
        StringTable.get(244);
        StringTable.get(245);
        StringTable.get(246);
        StringTable.get(247);
        StringTable.get(248);
        StringTable.get(249);
        StringTable.get(250);
        StringTable.get(251);
        StringTable.get(252);
        StringTable.get(253);
        StringTable.get(254);
        StringTable.get(255);
        StringTable.get(256);
        StringTable.get(257);
        StringTable.get(258);
        StringTable.get(259);
        StringTable.get(260);
        StringTable.get(261);
        StringTable.get(262);
        StringTable.get(263);
        StringTable.get(264);
        StringTable.get(265);
        StringTable.get(266);
        StringTable.get(267);
        StringTable.get(268);
        StringTable.get(269);
        StringTable.get(270);
        StringTable.get(271);
    }
    
    /**
     * Immutable pair of a carrier frequency and a pattern of durations, built by parseIrCode and
     * passed unchanged to ConsumerIrManager.transmit.
     */
    public class IrCode 
    {
        public final int frequency;
        public final int[] pattern;
        public IrCode(int frequency, int[] pattern) 
        {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    // Click listener class
    public class IrClickListener implements View.OnClickListener 
    {
        public final IrCode irCode;
        public IrClickListener(IrCode code) { this.irCode = code; }
        @Override
        public void onClick(View v) 
        {
            // A 50 ms buzz gives feedback when vibration is on; otherwise any vibration still
            // running is cancelled.
            if (vibrationOn) 
            {
                vibrator.vibrate(50);
            } 
            else 
            {
                vibrator.cancel();
            }

            // The two conditions are exact opposites, so each press either transmits the code or
            // shows the info sheet, never both and never neither.
            if (irManager != null && irManager.hasIrEmitter()) 
            {
                irManager.transmit(irCode.frequency, irCode.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) 
            {
                showInfoDialog();
            }
        }
    }
    //================================================CLICK LISTENER CLOSED===============================================================


    //====================================================Menu Options====================================================================

    // Inflate the menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Icons in the overflow menu are shown only when the inflated menu is an appcompat
        // MenuBuilder, which is why the type check comes before the flag is set.
        getMenuInflater().inflate(R.menu.remotemenu, menu);
        if (menu instanceof MenuBuilder) 
        {
            ((MenuBuilder) menu).mOptionalIconsVisible = true;
        }

        // vibration
        vibrationItem = menu.findItem(R.id.vibrationbox);
        // onCreate has already loaded vibrationOn by the time the menu is built, so the check box
        // starts in the saved state.
        vibrationItem.setChecked(vibrationOn);
        // vibration closes

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        int id = item.getItemId();
        switch (id) 
        {
            case R.id.vibrationbox:
                SharedPreferences.Editor editor = getSharedPreferences(
                        StringTable.get(214), MODE_PRIVATE).edit();
                // The item's current checked state decides the new value: checked turns vibration
                // off, unchecked turns it on, and the field and the stored value change together.
                if (item.isChecked()) 
                {
                    item.setChecked(false);
                    vibrationOn = false;
                    // save to preferences
                    editor.putBoolean(StringTable.get(215), false);
                } 
                else 
                {
                    item.setChecked(true);
                    vibrationOn = true;
                    // save to preferences
                    editor.putBoolean(StringTable.get(216), true);
                }
                // apply() writes the change in the background, so the menu does not wait for the
                // disk.
                editor.apply();
                return true;
            case R.id.homepage:
                Intent home = new Intent(this, MainActivity.class);
                startActivity(home);
                return true;
            case R.id.tvremote:
                // When an interstitial is loaded, the TV remote opens only after the ad is closed,
                // and another ad is requested first; with no ad loaded, it opens at once.
                if (Interstitials.interstitialAd.isLoaded()) 
                {
                    Interstitials.interstitialAd.content.show();
                    Interstitials.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() 
                        {
                            Interstitials.loadInterstitial(remfrag2.this);
                            Intent tvRemote = new Intent(remfrag2.this,
                                    remfragtv.class);
                            startActivity(tvRemote);
                        }
                    });
                    return true;
                }
                Intent tvRemote = new Intent(this, remfragtv.class);
                startActivity(tvRemote);
                return true;
            case R.id.backgroundcolor:
                // Open ColorPickerDialog
                AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(remfrag2.this,
                        backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() 
                {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) 
                    {

                    }
                    @Override
                    public void onOk(AmbilWarnaDialog dial,
                                                         int newColor) 
                    {
                        // The picker's result is kept in the field, shown at once and saved, so
                        // the colour stays after the screen is closed and opened again.
                        backgroundColor = newColor;
                        rootLayout.setBackgroundColor(newColor);
                        prefs = getSharedPreferences(
                                StringTable.get(169), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringTable.get(170), backgroundColor);
                        editor.apply();
                    }
                });
                // The AmbilWarna picker starts at the current backgroundColor; cancelling leaves
                // the colour and the stored value as they were.
                colorPicker.dialog.show();
                return true;
            case R.id.rateus:
                // The first intent is tried first; if no installed app can handle it,
                // startActivity throws ActivityNotFoundException and the second intent is built
                // from the same package name.
                try 
                {
                    Intent intent = new Intent(StringTable.get(217),
                            Uri.parse(StringTable.get(218)
                                    + getPackageName()));
                    startActivity(intent);
                    return true;
                } 
                catch (ActivityNotFoundException anfe) 
                {
                    Intent intent = new Intent(StringTable.get(219),
                            Uri.parse(StringTable.get(220)
                                    + getPackageName()));
                    startActivity(intent);
                    return true;
                }
            case R.id.shareapp:
                Intent intent = new Intent(
                        StringTable.get(221));
                String sAux;
                // The shared link is built from this app's package name with a prefix from the
                // string table added in front.
                sAux = getApplicationContext().getPackageName();
                StringTable.get(222);
                try 
                {
                    sAux = StringTable.get(223)
                            + sAux;
                } 
                catch (ActivityNotFoundException anfe) 
                {
                    sAux = StringTable.get(224)
                            + sAux;
                }
                intent.setType(StringTable.get(225));
                // The final text is the localized share message, a separator and the link, and it
                // goes in as one extra next to the subject.
                sAux = getString(R.string.Share_Text)
                        + StringTable.get(226)
                        + sAux;
                String subject = StringTable.get(227);
                intent.putExtra(StringTable.get(228), subject);
                intent.putExtra(StringTable.get(229), sAux);
                // Going through a chooser lets the user pick the app that receives the share text.
                startActivity(Intent.createChooser(intent,
                        getString(R.string.Share_Using)));
                return true;
            case R.id.exit:
                finish();
                return true;
        }
        // Item ids with no case here, such as the up arrow enabled in onCreate, are handled by the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    // Menu Options Closed //================================================================================================================




    // The second hex word gives the carrier frequency; the words after the first four are burst counts
    public final IrCode parseIrCode(String samsungIrCode) 
    {
        // The code string is split on a separator from the string table and copied into an
        // ArrayList, because the list from Arrays.asList has a fixed size and cannot remove items.
        // The first word is dropped, the second gives HEADER, and the third and fourth are
        // dropped. A string with fewer than four words throws IndexOutOfBoundsException, and a
        // word that is not hex throws NumberFormatException.
        List<String> dataList = new ArrayList<>(Arrays.asList(samsungIrCode.split(StringTable.get(230))));
        dataList.remove(0);

        int HEADER = Integer.parseInt(dataList.remove(0), 16);
        dataList.remove(0);
        dataList.remove(0);

        // For example, HEADER 0x6D = 109 gives 109 * 0.241246 ≈ 26.2958 and 1000000 / 26.2958 ≈
        // 38028.9, truncated to 38028 Hz. A HEADER of 0 divides by zero as a double, giving
        // Infinity, which casts to Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (HEADER * 0.241246));
        // One carrier period in microseconds, found by integer division: 1000000 / 38028 = 26.
        // With a HEADER of 0 this is 0, so every duration would be 0.
        int time = 1000000 / frequency;

        int[] pattern = new int[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) 
        {
            int count = Integer.parseInt(dataList.get(i), 16);
            // Each count of carrier cycles becomes a duration by multiplying by the truncated
            // period; for example, 0x16 = 22 cycles times 26 gives 572. Any rounding in the period
            // therefore scales with the count.
            pattern[i] = count * time;
        }
        return new IrCode(frequency, pattern);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) 
    {

        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window and keeps it off
        // non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        setContentView(R.layout.rem2);


        ActionBar actionBar =  getSupportActionBar();
        // This assumes the theme provides an action bar; if it does not, getSupportActionBar
        // returns null and this line throws.
        actionBar.setDisplayHomeAsUpEnabled(true);


        vibrator = (Vibrator) getSystemService(StringTable.get(172));


        SharedPreferences vibrationPrefs =
                getSharedPreferences(StringTable.get(173),
                        Context.MODE_PRIVATE);
        // Vibration is on by default when nothing has been stored yet.
        vibrationOn = vibrationPrefs.getBoolean(
                StringTable.get(174), true);

        rootLayout = findViewById(R.id.layout);

        prefs = getSharedPreferences(StringTable.get(175), MODE_PRIVATE);

        backgroundColor = prefs.getInt(StringTable.get(176), defaultBackgroundColor);

        rootLayout.setBackgroundColor(backgroundColor);

        final FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fullscreenFab = findViewById(R.id.fullscreen);
        // The main button opens or closes a small menu. Opening it shows the full-screen button
        // and attaches its click listener again, and closing it hides that button. The zoomed
        // state is kept while the menu is closed.
        fab.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
                if (!fabOpen) 
                {
                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreenFab.setVisibility(View.VISIBLE);
                    fabOpen = true;
                    fullscreenFab.setOnClickListener(new View.OnClickListener() 
                    {
                        @Override
                        public void onClick(View v) 
                        {
                            boolean isFullScreen = zoomed;
                            ActionBar actionBar =  getSupportActionBar();
                            // Full-screen mode hides only the action bar; the icon changes to show
                            // the action the next click will take.
                            if (!isFullScreen) 
                            {
                                actionBar.hide();
                                fullscreenFab.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } 
                            else 
                            {
                                actionBar.show();
                                fullscreenFab.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                } 
                else 
                {
                    fullscreenFab.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);
                    fabOpen = false;
                }
            }
        });

        // When Prefs reports the feature as enabled, a sheet appears that the user cannot dismiss,
        // shown on top of the remote as soon as the screen is created.
        if (Prefs.isFeatureEnabled(this)) 
        {
            DialogFragment dialog = new DoomsdaySheet();
            dialog.setCancelable(false);
            dialog.show(this.getSupportFragmentManager(), StringTable.get(177));
        }


        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener() 
        {
            @Override
            public void onSuccess(Object o) 
            {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
                // In Play Core, updateAvailability 2 means an update is available; only then is
                // the update sheet shown, and it cannot be dismissed.
                if (appUpdateInfo.updateAvailability == 2) {
                    DialogFragment dialog = new UpdateSheet();
                    dialog.setCancelable(false);
                    dialog.show(getSupportFragmentManager(), StringTable.get(234));
                }
            }
        });

        remoteView = findViewById(R.id.remoteview1);
        // The bundled drawable is shown until Glide has loaded the remote image from
        // remoteImageUrl, and it stays if the load never completes.
        RequestBuilder loadImage = Glide.with(this).load(remoteImageUrl).placeholder(R.drawable.remote2);
        loadImage.into(remoteView);


        irManager = (ConsumerIrManager) getSystemService(StringTable.get(178));

        // Keys that are useful to hold down get a RepeatTouchListener around their
        // IrClickListener; the other keys below take single clicks only. Every code is parsed
        // here, once, so one malformed string makes onCreate throw.
        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(179)))));
        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(180)))));
        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(181)))));
        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(182)))));
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(183)))));
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(184)))));
        findViewById(R.id.stb_chup).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(185)))));
        findViewById(R.id.stb_chdown).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.get(186)))));
        findViewById(R.id.stb_home).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(187))));
        findViewById(R.id.stb_tv).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(188))));
        findViewById(R.id.stb_power).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(189))));
        findViewById(R.id.stb_guide).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(190))));
        findViewById(R.id.stb_showcase).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(191))));
        findViewById(R.id.stb_organiser).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(192))));
        findViewById(R.id.stb_active).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(193))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(194))));
        findViewById(R.id.stb_info).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(195))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(196))));
        findViewById(R.id.stb_fav).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(197))));
        findViewById(R.id.stb_back).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(198))));
        findViewById(R.id.stb_help).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(199))));
        findViewById(R.id.stb_red).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(200))));
        findViewById(R.id.stb_green).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(201))));
        findViewById(R.id.stb_yellow).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(202))));
        findViewById(R.id.stb_blue).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(203))));
        findViewById(R.id.stb_one).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(204))));
        findViewById(R.id.stb_two).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(205))));
        findViewById(R.id.stb_three).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(206))));
        findViewById(R.id.stb_four).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(207))));
        findViewById(R.id.stb_five).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(208))));
        findViewById(R.id.stb_six).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(209))));
        findViewById(R.id.stb_seven).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(210))));
        findViewById(R.id.stb_eight).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(211))));
        findViewById(R.id.stb_nine).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(212))));
        findViewById(R.id.stb_zero).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(213))));

    }

    @Override
    public void onDestroy() 
    {
        super.onDestroy();
    }

    @Override
    public void onPause() 
    {
        super.onPause();

        SharedPreferences prefs = getSharedPreferences(StringTable.get(232), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Each time the screen pauses, this activity's class name is stored under a fixed key,
        // replacing any value stored before.
        editor.putString(StringTable.get(233), remfrag2.class.getName());
        editor.apply();
    }

    @Override
    public void onResume() 
    {
        super.onResume();
    }

    /**
     * Called by IrClickListener when there is no IR manager or the device has no IR emitter, so a
     * press without an emitter opens this sheet instead of failing silently.
     */
    public final void showInfoDialog() 
    {
        NoirSheet sheet = new NoirSheet();
        sheet.show(this.getSupportFragmentManager(), StringTable.get(231));
    }
}
