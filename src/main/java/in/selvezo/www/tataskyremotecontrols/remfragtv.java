/*
 * Turns the phone into a TV remote. A spinner picks a model, and each pick wires the screen's
 * power, mute, volume, arrow, OK, exit and source buttons to infrared codes read from StringTable.
 * onCreate restores the saved spinner position, background color and vibration setting, loads the
 * remote picture with Glide, and gets the vibration and IR services. The spinner then calls
 * onItemSelected, which saves the position and, for positions 1 to 28, runs each code string
 * through parseIrCode into an IrCode held by an IrClickListener. A press buzzes when
 * vibrationEnabled is set, then either transmits through ConsumerIrManager or shows a NoirSheet
 * when no emitter exists. The options menu toggles vibration, picks a background color and opens
 * the rating, sharing and home screens.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.remote.NoirSheet;
import app.remote.ViewFinder;
import app.util.strings.StringTable;

import com.bumptech.glide.Glide;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own spinner listener, so model selections arrive directly in onItemSelected.
 * Its public fields are filled in onCreate, onCreateOptionsMenu, the menu handlers and the color
 * picker callback, and the inner listeners read them at click time.
 */
public class remfragtv extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Static, so every instance of this activity shares it. onCreate falls back to it when no
     * background color has been stored, which gives a white background on first launch.
     */
    public static int defaultColor = Color.WHITE;
    public ImageView remoteImage;
    /**
     * Read from StringTable entry 931 when the instance is constructed, and handed to Glide in
     * onCreate as the image to load.
     */
    public String imageUrl = StringTable.get(931);
    /**
     * Set at the end of onCreate from getSystemService. onClick treats a null value the same way
     * as a device that reports no IR emitter.
     */
    public ConsumerIrManager irManager;
    /**
     * Preferences file named by StringTable entry 932, from which onCreate reads the spinner
     * position to restore.
     */
    public SharedPreferences prefs;
    /**
     * Created once in onCreate and reused by every onItemSelected call, so no selection may be
     * handled before onCreate has assigned it.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds the preferences named by entry 935 after onCreate. It is reassigned to the file named
     * by entry 928 each time a color is confirmed in the picker.
     */
    public SharedPreferences colorPrefs;
    /**
     * Current background color. It seeds the color picker each time the picker opens, and only the
     * picker's OK button changes it after startup.
     */
    public int backgroundColor;
    /**
     * Root view of the remtv layout; both the restored color and any newly picked color are
     * applied to its background.
     */
    public ConstraintLayout rootLayout;
    /**
     * Cast from getSystemService in onCreate; each IrClickListener uses it for a 50 ms buzz or to
     * cancel vibration.
     */
    public Vibrator vibrator;
    /**
     * Loaded in onCreate with a default of true, flipped by the vibration menu item, and read by
     * IrClickListener on every press, so a change applies to the next press without rewiring any
     * buttons.
     */
    public boolean vibrationEnabled;
    /**
     * Null until onCreateOptionsMenu runs; that method looks it up only to hide it.
     */
    public MenuItem tvRemoteItem;
    /**
     * Null until onCreateOptionsMenu runs. That method then sets its check mark from
     * vibrationEnabled so the menu matches the loaded setting.
     */
    public MenuItem vibrationItem;

    static {
        // Look up string table entries 1293 to 1602; the results are unused
        for (int index = 1293; index <= 1602; index++) {
            // Runs once, when the class is first initialized, so these lookups happen before
            // onCreate runs for any instance.
            StringTable.get(index);
        }
    }

    /**
     * Click handler bound to one parsed code, with a new instance for each button on each
     * selection. As an inner class it reads the activity's vibrator, vibrationEnabled and
     * irManager when clicked rather than when built.
     */
    public class IrClickListener implements View.OnClickListener {
        /**
         * Parsed once, when onItemSelected builds the listener, so a press does no string work and
         * cannot fail on a malformed code string.
         */
        public final IrCode irCode;

        public IrClickListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View view) {
            // The buzz comes before the emitter check, so it is felt on every press, including
            // presses that end with the no-emitter sheet.
            if (vibrationEnabled) {
                vibrator.vibrate(50);
            } else {
                // With vibration off, cancel stops any vibration still running, for example a 50
                // ms buzz started just before the setting was switched off.
                vibrator.cancel();
            }

            // transmit takes the carrier in hertz and a pattern of alternating on and off
            // durations in microseconds, which is the form parseIrCode returns.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irCode.frequency, irCode.pattern);
            }

            // This test is the exact negation of the one above, so each press either transmits or
            // shows the sheet, never both. The sheet is shown through the support fragment manager
            // with StringTable entry 930 as its tag.
            if (irManager == null || !irManager.hasIrEmitter()) {
                new NoirSheet().show(getSupportFragmentManager(), StringTable.get(930));
            }
        }
    }

    /**
     * Immutable holder for one parsed code: frequency is the carrier in hertz and pattern the
     * durations in microseconds. The constructor keeps the array it is given without copying, so
     * callers must not change that array afterwards.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the remotemenu resource into the menu the system supplies. This runs after
        // onCreate, so every field the items reflect is already loaded.
        getMenuInflater().inflate(R.menu.remotemenu, menu);
        // Setting this MenuBuilder field lets items in the overflow list show their icons; when
        // the menu is some other type, the icons keep their default handling.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).mOptionalIconsVisible = true;
        }
        // vibrationEnabled was loaded in onCreate, so the check mark starts out matching the
        // stored setting. onOptionsItemSelected later relies on this check mark to decide which
        // way to flip.
        vibrationItem = menu.findItem(R.id.vibrationbox);
        vibrationItem.setChecked(vibrationEnabled);
        // The item with id tvremote is hidden on this screen. Returning true lets the menu be
        // displayed.
        tvRemoteItem = menu.findItem(R.id.tvremote);
        tvRemoteItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The vibration item is handled before the switch and returns on its own, so the switch
        // only ever sees the other ids.
        int id = item.getItemId();

        if (id == R.id.vibrationbox) {
            // Opens the preferences file named by StringTable entry 1276 on every toggle, rather
            // than keeping an editor in a field.
            SharedPreferences.Editor editor =
                    getSharedPreferences(StringTable.get(1276), MODE_PRIVATE).edit();

            // The current check state decides the flip. A checked item becomes unchecked and
            // stores false; an unchecked item becomes checked and stores true. The check mark,
            // vibrationEnabled and the stored value therefore change together.
            if (item.isChecked()) {
                item.setChecked(false);
                vibrationEnabled = false;
                editor.putBoolean(StringTable.get(1277), false);
            }
            else {
                item.setChecked(true);
                vibrationEnabled = true;
                editor.putBoolean(StringTable.get(1278), true);
            }
            // apply finishes the write in the background. vibrationEnabled is already updated, so
            // the very next button press follows the new setting.
            editor.apply();
            return true;
        }

        switch (item.getItemId()) {
            case R.id.exit:
                // finish closes only this activity; whatever started it is shown again.
                finish();
                return true;

            case R.id.backgroundcolor:
                // The picker opens on the current backgroundColor, so reopening it shows the last
                // confirmed color. Nothing changes until one of the two callbacks runs.
                AmbilWarnaDialog backgroundColorDialog = new AmbilWarnaDialog(remfragtv.this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // The field is updated first because the value stored below is read back
                        // from it. The layout changes immediately, before the write completes.
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);

                        // The color is stored under the key from entry 929, in the file named by
                        // entry 928, and written with apply so the write completes in the
                        // background.
                        colorPrefs = getSharedPreferences(StringTable.get(928), MODE_PRIVATE);
                        SharedPreferences.Editor colorPrefsEditor = colorPrefs.edit();
                        colorPrefsEditor.putInt(StringTable.get(929), backgroundColor);
                        colorPrefsEditor.apply();
                    }
                    // Cancel leaves backgroundColor, the layout and the stored color unchanged.
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {}
                });
                // The wrapped platform dialog is shown from the library object's dialog field.
                // This method returns true at once, before the user has chosen anything.
                backgroundColorDialog.dialog.show();
                return true;

            case R.id.rateus:
                Intent rateIntent;
                // Records whether the first intent found no handler; the finally block reads it to
                // decide whether to try the second intent.
                boolean isNotActivityFound = false;
                try {
                    // The action comes from entry 1279, and the data URI is entry 1280 followed by
                    // this app's package name.
                    rateIntent = new Intent(StringTable.get(1279), Uri.parse(StringTable.get(1280) + getPackageName()));
                    startActivity(rateIntent);
                }
                catch (ActivityNotFoundException anfe) {
                    // Only ActivityNotFoundException is caught. If startActivity throws anything
                    // else, the finally block still runs, with the flag false, and the exception
                    // leaves this method.
                    isNotActivityFound = true;
                } finally {
                    if (isNotActivityFound) {
                        // The fallback uses entries 1281 and 1282 with the package name. It is not
                        // guarded, so if it also finds no handler, its ActivityNotFoundException
                        // leaves this method.
                        rateIntent = new Intent(StringTable.get(1281), Uri.parse(StringTable.get(1282) + getPackageName()));
                        startActivity(rateIntent);
                    }
                }
                return true;

            case R.id.shareapp:
                // Share intent with the action from entry 1283. It is wrapped in a chooser before
                // launch.
                Intent ShareIntent = new Intent(StringTable.get(1283));
                String uri = getApplicationContext().getPackageName();
                StringTable.get(1284);
                try {
                    // The shared link is entry 1285 followed by the package name read from the
                    // application context.
                    uri = StringTable.get(1285) + uri;
                }
                catch (ActivityNotFoundException e) {
                    uri = StringTable.get(1286) + uri;
                }
                // The MIME type comes from entry 1287. The subject is placed under the extra key
                // from entry 1290, and the body (Share_Text, then entry 1288, then the link) under
                // the key from entry 1291.
                ShareIntent.setType(StringTable.get(1287));
                String shareBody = getString(R.string.Share_Text) + StringTable.get(1288) + uri;
                String shareSub = StringTable.get(1289);
                ShareIntent.putExtra(StringTable.get(1290), shareSub);
                ShareIntent.putExtra(StringTable.get(1291), shareBody);
                // createChooser makes the system ask which app to share with every time, titled
                // with the Share_Using string, instead of using a remembered default.
                ShareIntent = Intent.createChooser(ShareIntent, getString(R.string.Share_Using));
                startActivity(ShareIntent);
                return true;

            case R.id.homepage:
                // Starts MainActivity without finishing this one, so Back from there returns to
                // this remote.
                Intent mainActivityIntent = new Intent(this, MainActivity.class);
                startActivity(mainActivityIntent);
                return true;

            default:
                // Any other id, including the up arrow enabled in onCreate, goes to the base
                // class.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Turns one hexadecimal code string into an IrCode. The string is split on the separator from
     * entry 1292. The first token is dropped, the second is the frequency word, the third and
     * fourth are dropped, and each remaining token becomes one duration. For example, a frequency
     * word of 006D (109) gives a carrier of 1000000 / (109 * 0.241246) = 38028.9, truncated to
     * 38028 Hz. The period is then 1000000 / 38028 = 26 µs, and a token of 0016 (22) becomes 22 *
     * 26 = 572 µs.
     */
    public final IrCode parseIrCode(String pronterfaceCode) {
        // The split result is copied into an ArrayList because the list from Arrays.asList has a
        // fixed size, and calling remove on it would throw UnsupportedOperationException.
        List<String> values = new ArrayList<>(Arrays.asList(pronterfaceCode.split(StringTable.get(1292))));
        // A string with fewer than four tokens makes one of these removals throw
        // IndexOutOfBoundsException. The exception reaches onItemSelected while it is wiring
        // buttons.
        values.remove(0);

        // Parsed in base 16. A token that is not hexadecimal throws NumberFormatException, and the
        // same holds for every duration token below.
        final int khz = Integer.parseInt(values.remove(0), 16);

        values.remove(0);
        values.remove(0);

        // The int cast truncates the carrier, and the period below is truncated again. In the 006D
        // example the unrounded period is 26.296 µs but 26 is used, so 22 cycles give 572 µs where
        // the unrounded value would give about 578.5.
        int carrierFrequency = (int) (1000000 / (khz * 0.241246));
        int periodMicroseconds = 1000000 / carrierFrequency;

        // The array has one entry per remaining token, in the same order, so the alternation of on
        // and off times in the string is passed to transmit as is.
        int[] pattern = new int[values.size()];
        for (int i = 0; i < values.size(); ++i) {
            // Each token counts carrier cycles, and multiplying by the whole-microsecond period
            // turns it into the microseconds that transmit expects.
            pattern[i] = Integer.parseInt(values.get(i), 16) * periodMicroseconds;
        }

        return new IrCode(carrierFrequency, pattern);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings, and off displays
        // that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The layout must be set before any findViewById below, and before the spinner's first
        // callback looks up the remote buttons.
        setContentView(R.layout.remtv);
        // Shows the up arrow in the action bar. A press on it reaches onOptionsItemSelected, which
        // passes it to the base class.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences(StringTable.get(932), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Position 0 is used when nothing is stored; onItemSelected answers that position with a
        // toast and wires no buttons.
        int RemID = prefs.getInt(StringTable.get(933), 0 /*default value*/);

        Spinner spinner = findViewById(R.id.spinner);
        // Spinner entries come from the Models array resource. An entry's index in that array is
        // its case number in onItemSelected, so reordering the array changes which codes each
        // entry sends.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.Models, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The selection is set before the listener is attached. Spinner reports the selection
        // during layout, after this method returns, so onItemSelected still runs for the restored
        // position and wires its buttons.
        spinner.setSelection(RemID);
        spinner.setOnItemSelectedListener(this);

        // The service name comes from entry 934, and the result is cast to Vibrator for
        // IrClickListener to use.
        vibrator = (Vibrator) getSystemService(StringTable.get(934));

        rootLayout = findViewById(R.id.layout);
        colorPrefs = getSharedPreferences(StringTable.get(935), Context.MODE_PRIVATE);
        // When no color is stored, defaultColor is used, which starts as white. The color is
        // applied before the first frame is drawn.
        backgroundColor = colorPrefs.getInt(StringTable.get(936), defaultColor);
        rootLayout.setBackgroundColor(backgroundColor);

        SharedPreferences vibrationPrefs = getSharedPreferences(StringTable.get(937), Context.MODE_PRIVATE);
        // Vibration is on when no value is stored. The menu check mark is later set from this
        // field.
        vibrationEnabled = vibrationPrefs.getBoolean(StringTable.get(938), true);

        // Load the remote image
        remoteImage = findViewById(R.id.remoteviewtv);
        // Glide shows the untvremoteimg drawable until the image at imageUrl has loaded, and ties
        // the request to this activity's lifecycle.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.untvremoteimg).into(remoteImage);

        // The service name comes from entry 939. Fetching it last is harmless, because building
        // listeners does not read irManager; the field is first read when a button is pressed.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(939));
    }

    @Override
    public void onDestroy() {
        // Only the base class cleanup runs; nothing held in these fields is released separately.
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        // Saves the position under the key from entry 940 with commit, which writes synchronously
        // before the buttons are rewired. It runs for every position, including 0.
        prefsEditor.putInt(StringTable.get(940), position).commit();

        // Used only for the source button in each case below.
        View.OnClickListener listener;

        // Each model uses a run of consecutive table entries. The first is passed to
        // ViewFinder.findView together with the power button id. The rest are codes in the order
        // power, mute, volume up, volume down, up, down, left, right, OK, exit and source. Cases 1
        // to 9 take 12 entries each, starting at 941 + 12 * (position - 1), so case 9 starts at
        // 1037. Case 10 has no mute code and takes 11 entries, 1049 to 1059. Cases 11 to 28
        // therefore start at 1060 + 12 * (position - 11), ending with case 28 at 1264 to 1275.
        switch (position) {
            // Position 0 shows a toast and rewires nothing, so listeners from an earlier selection
            // stay on the buttons. A position with no case below likewise leaves them unchanged.
            case 0:
                Toast.makeText(this, getString(R.string.Select_Brand_Toast), Toast.LENGTH_SHORT).show();
                break;

            case 1:
                // Position 1 uses 941 + 12 * 0 = 941 for ViewFinder, so power is 942 and source is
                // 952. setOnClickListener replaces each button's previous listener, and all eleven
                // strings are parsed now, before any press.
                ViewFinder.findView(941, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(942))));
                // The remaining buttons are found with findViewById; only the power button goes
                // through ViewFinder.
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(943))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(944))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(945))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(946))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(947))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(948))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(949))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(950))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(951))));
                listener = new IrClickListener(parseIrCode(StringTable.get(952)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 2:
                // Position 2 uses 941 + 12 * 1 = 953, so its codes run from 954 for power to 964
                // for source.
                ViewFinder.findView(953, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(954))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(955))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(956))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(957))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(958))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(959))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(960))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(961))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(962))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(963))));
                listener = new IrClickListener(parseIrCode(StringTable.get(964)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;


            case 3:
                // Position 3 uses 941 + 12 * 2 = 965, so power is 966 and source is 976.
                ViewFinder.findView(965, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(966))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(967))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(968))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(969))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(970))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(971))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(972))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(973))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(974))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(975))));
                listener = new IrClickListener(parseIrCode(StringTable.get(976)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 4:
                // Position 4 uses 941 + 12 * 3 = 977, giving codes 978 to 988.
                ViewFinder.findView(977, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(978))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(979))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(980))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(981))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(982))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(983))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(984))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(985))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(986))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(987))));
                listener = new IrClickListener(parseIrCode(StringTable.get(988)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 5:
                // Position 5 uses 941 + 12 * 4 = 989, so power is 990 and source is 1000.
                ViewFinder.findView(989, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(990))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(991))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(992))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(993))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(994))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(995))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(996))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(997))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(998))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(999))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1000)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 6:
                // Position 6 uses 941 + 12 * 5 = 1001, giving codes 1002 to 1012.
                ViewFinder.findView(1001, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1002))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1003))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1004))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1005))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1006))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1007))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1008))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1009))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1010))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1011))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1012)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 7:
                // Position 7 uses 941 + 12 * 6 = 1013, so power is 1014 and source is 1024.
                ViewFinder.findView(1013, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1014))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1015))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1016))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1017))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1018))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1019))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1020))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1021))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1022))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1023))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1024)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 8:
                // Position 8 uses 941 + 12 * 7 = 1025, giving codes 1026 to 1036.
                ViewFinder.findView(1025, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1026))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1027))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1028))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1029))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1030))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1031))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1032))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1033))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1034))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1035))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1036)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 9:
                // Its source code, 1048, ends the twelve-entry run, which puts position 10's first
                // entry at 1049.
                ViewFinder.findView(1037, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1038))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1039))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1040))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1041))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1042))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1043))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1044))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1045))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1046))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1047))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1048)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            // This model has no mute code, so the mute button's listener is cleared.
            case 10:
                // Power takes 1050, and the remaining codes follow from 1051 with no gap for mute.
                ViewFinder.findView(1049, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1050))));
                // Clearing the listener stops mute from sending a code left behind by a previously
                // selected model.
                findViewById(R.id.tv_mute).setOnClickListener(null);
                // Volume up takes 1051, right after power, and every later button is one entry
                // earlier than it would be in a twelve-entry run.
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1051))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1052))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1053))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1054))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1055))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1056))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1057))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1058))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1059)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 11:
                // Position 11 uses 1060 + 12 * 0 = 1060, one past position 10's source entry 1059,
                // so power is 1061 and source is 1071.
                ViewFinder.findView(1060, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1061))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1062))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1063))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1064))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1065))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1066))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1067))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1068))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1069))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1070))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1071)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 12:
                // Position 12 uses 1060 + 12 * 1 = 1072, giving codes 1073 to 1083.
                ViewFinder.findView(1072, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1073))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1074))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1075))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1076))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1077))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1078))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1079))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1080))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1081))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1082))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1083)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 13:
                // Position 13 uses 1060 + 12 * 2 = 1084, so power is 1085 and source is 1095.
                ViewFinder.findView(1084, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1085))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1086))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1087))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1088))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1089))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1090))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1091))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1092))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1093))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1094))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1095)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 14:
                // Position 14 uses 1060 + 12 * 3 = 1096, giving codes 1097 to 1107.
                ViewFinder.findView(1096, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1097))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1098))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1099))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1100))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1101))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1102))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1103))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1104))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1105))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1106))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1107)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 15:
                // Position 15 uses 1060 + 12 * 4 = 1108, so power is 1109 and source is 1119.
                ViewFinder.findView(1108, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1109))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1110))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1111))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1112))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1113))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1114))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1115))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1116))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1117))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1118))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1119)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 16:
                // Position 16 uses 1060 + 12 * 5 = 1120, giving codes 1121 to 1131.
                ViewFinder.findView(1120, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1121))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1122))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1123))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1124))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1125))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1126))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1127))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1128))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1129))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1130))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1131)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 17:
                // Position 17 uses 1060 + 12 * 6 = 1132, so power is 1133 and source is 1143.
                ViewFinder.findView(1132, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1133))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1134))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1135))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1136))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1137))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1138))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1139))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1140))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1141))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1142))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1143)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 18:
                // Position 18 uses 1060 + 12 * 7 = 1144, giving codes 1145 to 1155.
                ViewFinder.findView(1144, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1145))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1146))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1147))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1148))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1149))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1150))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1151))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1152))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1153))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1154))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1155)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 19:
                // Position 19 uses 1060 + 12 * 8 = 1156, so power is 1157 and source is 1167.
                ViewFinder.findView(1156, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1157))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1158))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1159))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1160))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1161))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1162))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1163))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1164))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1165))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1166))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1167)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 20:
                // Position 20 uses 1060 + 12 * 9 = 1168, giving codes 1169 to 1179.
                ViewFinder.findView(1168, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1169))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1170))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1171))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1172))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1173))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1174))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1175))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1176))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1177))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1178))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1179)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 21:
                // Position 21 uses 1060 + 12 * 10 = 1180, so power is 1181 and source is 1191.
                ViewFinder.findView(1180, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1181))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1182))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1183))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1184))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1185))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1186))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1187))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1188))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1189))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1190))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1191)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 22:
                // Position 22 uses 1060 + 12 * 11 = 1192, giving codes 1193 to 1203.
                ViewFinder.findView(1192, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1193))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1194))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1195))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1196))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1197))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1198))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1199))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1200))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1201))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1202))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1203)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 23:
                // Position 23 uses 1060 + 12 * 12 = 1204, so power is 1205 and source is 1215.
                ViewFinder.findView(1204, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1205))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1206))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1207))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1208))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1209))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1210))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1211))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1212))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1213))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1214))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1215)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 24:
                // Position 24 uses 1060 + 12 * 13 = 1216, giving codes 1217 to 1227.
                ViewFinder.findView(1216, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1217))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1218))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1219))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1220))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1221))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1222))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1223))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1224))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1225))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1226))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1227)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 25:
                // Position 25 uses 1060 + 12 * 14 = 1228, so power is 1229 and source is 1239.
                ViewFinder.findView(1228, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1229))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1230))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1231))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1232))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1233))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1234))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1235))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1236))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1237))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1238))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1239)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 26:
                // Position 26 uses 1060 + 12 * 15 = 1240, giving codes 1241 to 1251.
                ViewFinder.findView(1240, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1241))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1242))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1243))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1244))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1245))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1246))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1247))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1248))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1249))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1250))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1251)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 27:
                // Position 27 uses 1060 + 12 * 16 = 1252, so power is 1253 and source is 1263.
                ViewFinder.findView(1252, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1253))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1254))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1255))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1256))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1257))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1258))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1259))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1260))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1261))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1262))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1263)));
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

            case 28:
                ViewFinder.findView(1264, this, 0, R.id.tv_power).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1265))));
                findViewById(R.id.tv_mute).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1266))));
                findViewById(R.id.tv_volup).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1267))));
                findViewById(R.id.tv_voldown).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1268))));
                findViewById(R.id.tv_up).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1269))));
                findViewById(R.id.tv_down).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1270))));
                findViewById(R.id.tv_left).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1271))));
                findViewById(R.id.tv_right).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1272))));
                findViewById(R.id.tv_ok).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1273))));
                findViewById(R.id.tv_exit).setOnClickListener(
                        new IrClickListener(parseIrCode(StringTable.get(1274))));
                listener = new IrClickListener(parseIrCode(StringTable.get(1275)));
                // Source takes 1275, the last entry any case reads; the static block's lookups
                // start at 1293.
                findViewById(R.id.tv_source).setOnClickListener(listener);
                break;

        }
    }

    /**
     * Nothing is saved or rewired here, so the buttons keep the listeners from the last selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapter) {}
}
