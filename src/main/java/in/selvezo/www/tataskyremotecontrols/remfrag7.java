package in.selvezo.www.tataskyremotecontrols;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.remote.DoomsdaySheet;
import app.remote.NoirSheet;
import app.remote.Prefs;
import app.remote.RepeatTouchListener;
import app.remote.UpdateSheet;
import app.strings.table.StringTable;

import b.b.k.n;
import b.b.o.i.g_2;

import c.d.b.b.d.r.k_2;
import c.d.b.b.l.f_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag7 extends n {

    public ImageView remoteImage;
    /**
     * Opaque white in ARGB; used when no color has been saved yet.
     */
    public static int DEFAULT_BACKGROUND_COLOR = 0xFFFFFFFF;
    public int backgroundColor;
    public SharedPreferences preferences;
    public boolean fabExpanded;
    public boolean zoomed;
    public boolean vibrationEnabled;
    public Vibrator vibrator;
    public ConstraintLayout rootLayout;
    public String imageUrl = StringTable.a(722);

    // Looks up string table entries; the results are not used.
    static {
        StringTable.a(792);
        StringTable.a(793);
        StringTable.a(794);
        StringTable.a(795);
        StringTable.a(796);
        StringTable.a(797);
        StringTable.a(798);
        StringTable.a(799);
        StringTable.a(800);
        StringTable.a(801);
        StringTable.a(802);
        StringTable.a(803);
        StringTable.a(804);
        StringTable.a(805);
        StringTable.a(806);
        StringTable.a(807);
        StringTable.a(808);
        StringTable.a(809);
        StringTable.a(810);
        StringTable.a(811);
        StringTable.a(812);
        StringTable.a(813);
        StringTable.a(814);
        StringTable.a(815);
        StringTable.a(816);
        StringTable.a(817);
        StringTable.a(818);
        StringTable.a(819);
        StringTable.a(820);
        StringTable.a(821);
        StringTable.a(822);
        StringTable.a(823);
        StringTable.a(824);
        StringTable.a(825);
        StringTable.a(826);
        StringTable.a(827);
        StringTable.a(828);
        StringTable.a(829);
        StringTable.a(830);
        StringTable.a(831);
        StringTable.a(832);
        StringTable.a(833);
        StringTable.a(834);
    }

    /**
     * Prepares and sets view for activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem7);
        // Initialize action bar
        b.b.k.a_2 actionBar = p();
        actionBar.c(true);
        // Controls vibration
        vibrator = (Vibrator) getSystemService(StringTable.a(723));
        boolean vibration = getSharedPreferences(StringTable.a(724), MODE_PRIVATE).getBoolean(StringTable.a(725), true);
        vibrationEnabled = vibration;
        rootLayout = (ConstraintLayout) findViewById(R.id.layout);
        preferences = getSharedPreferences(StringTable.a(726), MODE_PRIVATE);
        // The saved color is applied before any listener can change it; the color picker later
        // overwrites this field.
        backgroundColor = preferences.getInt(StringTable.a(727), DEFAULT_BACKGROUND_COLOR);
        rootLayout.setBackgroundColor(backgroundColor);
        FloatingActionButton fabColor = findViewById(R.id.floatingActionButton);
        FloatingActionButton fabFullscreen = findViewById(R.id.fullscreen);

        // FAB that shows or hides the fullscreen button
        fabColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fabExpanded tracks whether the fullscreen button is visible; zoomed is kept when
                // the menu collapses, so the icon still matches on the next expand.
                if (!fabExpanded) {
                    fabColor.setImageResource(R.drawable.ic_cancel);
                    fabFullscreen.setVisibility(View.VISIBLE);
                    // A new fullscreen listener is set on every expand, replacing the one before
                    // it.
                    fabFullscreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean fullscreen = zoomed;
                            b.b.k.a_2 actionBar = p();
                            if (!fullscreen) {
                                actionBar.e();
                                fabFullscreen.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else {
                                actionBar.i();
                                fabFullscreen.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                    fabExpanded = true;
                } else {
                    fabFullscreen.setVisibility(View.GONE);
                    fabColor.setImageResource(R.drawable.ic_addwhite);
                    fabExpanded = false;
                }
            }
        });
        if (Prefs.isFeatureEnabled(this)) {
            DoomsdaySheet doomsdaySheet = new DoomsdaySheet();
            doomsdaySheet.h(false);
            doomsdaySheet.a(j(), StringTable.a(728));
        }
        // Shows the update sheet when an update is available
        c.d.b.d.a.a.g_2 appUpdateManager = (c.d.b.d.a.a.g_2) k_2.a(this);
        appUpdateManager.a().a((f_2<c.d.b.d.a.a.a_2>) appUpdateInfo -> {
            // The update sheet is shown only when field a of the result equals 2.
            if (appUpdateInfo.a == 2) {
                UpdateSheet updateSheet = new UpdateSheet();
                updateSheet.h(false);
                updateSheet.a(j(), StringTable.a(791));
            }
        });
        remoteImage = (ImageView) findViewById(R.id.remoteview1);
        ((c.c.a.k_2) c.c.a.b_2.a(this).a(imageUrl).a(R.drawable.remote7)).a(remoteImage);
        // irManager must be assigned before any button is pressed, because IrClickListener reads
        // it at click time rather than at creation.
        irManager = (ConsumerIrManager) getSystemService(StringTable.a(729));
        // Repeat touch listener setup
        View.OnTouchListener vup = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(730))));
        findViewById(R.id.stb_up).setOnTouchListener(vup);

        View.OnTouchListener vdown = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(731))));
        findViewById(R.id.stb_down).setOnTouchListener(vdown);

        View.OnTouchListener vleft = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(732))));
        findViewById(R.id.stb_left).setOnTouchListener(vleft);

        View.OnTouchListener vright = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(733))));
        findViewById(R.id.stb_right).setOnTouchListener(vright);

        View.OnTouchListener vvolup = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(734))));
        findViewById(R.id.stb_volup).setOnTouchListener(vvolup);

        View.OnTouchListener vvoldown = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(735))));
        findViewById(R.id.stb_voldown).setOnTouchListener(vvoldown);

        View.OnTouchListener vchup = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(736))));
        findViewById(R.id.stb_chup).setOnTouchListener(vchup);

        View.OnTouchListener vchdown = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(737))));
        findViewById(R.id.stb_chdown).setOnTouchListener(vchdown);

        View.OnTouchListener vrev = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(738))));
        findViewById(R.id.stb_rev).setOnTouchListener(vrev);

        View.OnTouchListener vff = new RepeatTouchListener(initialDelay, repeatInterval,
                new IrClickListener(parseIrCode(StringTable.a(739))));
        findViewById(R.id.stb_ff).setOnTouchListener(vff);

        // Maps individual remote buttons to their respective IR codes
        findViewById(R.id.stb_home).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(740))));
        findViewById(R.id.stb_television).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(741))));
        findViewById(R.id.stb_power).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(742))));
        findViewById(R.id.stb_guide).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(743))));
        findViewById(R.id.stb_showcase).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(744))));
        findViewById(R.id.stb_organiser).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(745))));
        findViewById(R.id.stb_active).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(746))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(747))));
        findViewById(R.id.stb_info).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(748))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(749))));
        findViewById(R.id.stb_fav).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(750))));
        findViewById(R.id.stb_back).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(751))));
        findViewById(R.id.stb_help).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(752))));
        findViewById(R.id.stb_red).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(753))));
        findViewById(R.id.stb_green).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(754))));
        findViewById(R.id.stb_yellow).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(755))));
        findViewById(R.id.stb_blue).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(756))));
        findViewById(R.id.stb_one).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(757))));
        findViewById(R.id.stb_two).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(758))));
        findViewById(R.id.stb_three).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(759))));
        findViewById(R.id.stb_four).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(760))));
        findViewById(R.id.stb_five).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(761))));
        findViewById(R.id.stb_six).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(762))));
        findViewById(R.id.stb_seven).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(763))));
        findViewById(R.id.stb_eight).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(764))));
        findViewById(R.id.stb_nine).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(765))));
        findViewById(R.id.stb_zero).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(766))));
        findViewById(R.id.stb_play).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(767))));
        findViewById(R.id.stb_pause).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(768))));
        findViewById(R.id.stb_record).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(769))));
        findViewById(R.id.stb_plan).setOnClickListener(new IrClickListener(parseIrCode(StringTable.a(770))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving session activity for state save
        SharedPreferences sharedPref = getSharedPreferences(StringTable.a(789), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(StringTable.a(790), remfrag7.class.getName());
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
        NoirSheet noir = new NoirSheet();
        noir.a(j(), StringTable.a(788));
    }

    /**
     * Helper for parsing the pattern
     */
    public final IrCode parseIrCode(String rawPattern) {
        // Splits the raw code and drops the first token; a string with fewer than four tokens
        // throws IndexOutOfBoundsException, and a token that is not hex throws
        // NumberFormatException, which escapes onCreate.
        List<String> pattern = new ArrayList<String>(Arrays.asList(rawPattern.split(StringTable.a(787))));
        pattern.remove(0);
        // The second token, read as hex, sets the carrier frequency; the third and fourth tokens
        // are dropped and only the rest become durations.
        int frequencyCode = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);
        // For example, code 0x006D = 109 gives 109 * 0.241246 = 26.2958, so 1000000 / 26.2958 =
        // 38028 Hz after truncation. A code of 0 gives Integer.MAX_VALUE here and a period of 0
        // below.
        int frequency = (int) (1000000 / (frequencyCode * .241246));
        // One carrier period in microseconds, truncated: 1000000 / 38028 = 26. Every duration is a
        // whole multiple of this truncated value.
        int period = 1000000 / frequency;
        int data[] = new int[pattern.size()];
        for (int i = 0; i < pattern.size(); ++i) {
            // Each remaining hex token counts carrier periods, so "0010" = 16 becomes 16 * 26 =
            // 416 microseconds, the unit that ConsumerIrManager.transmit expects.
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
                intent = new Intent(remfrag7.this, MainActivity.class);
                startActivity(intent);
                return true;

            case R.id.tvremote:
                // When a() is true, starting remfragtv waits until callback J runs; otherwise it
                // starts at once.
                if (c.d.e.b0.v0.j.n.a.a()) {
                    c.d.e.b0.v0.j.n.a.a.c();
                    c.d.e.b0.v0.j.n.a.a(new c.d.b.b.a.c_2() {
                        @Override
                        public void J() {
                            c.d.e.b0.v0.j.n.b(remfrag7.this);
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
                Intent shareIntent = new Intent(StringTable.a(778));
                Context context = getApplicationContext();
                String packName = context.getPackageName();
                String shareLink = StringTable.a(779);
                try {
                    shareLink = StringTable.a(780) + packName;
                } catch (ActivityNotFoundException e) {
                    shareLink = StringTable.a(781) + packName;
                }
                shareIntent.setType(StringTable.a(782));
                String body = this.getString(R.string.Share_Text) + StringTable.a(783) + shareLink;
                String name = StringTable.a(784);
                shareIntent.putExtra(StringTable.a(785), name);
                shareIntent.putExtra(StringTable.a(786), body);
                startActivity(Intent.createChooser(shareIntent, this.getString(R.string.Share_Using)));
                return true;

            case R.id.rateus:
                // If nothing handles the first intent, the second one is tried; that second start
                // is not guarded.
                try {
                    startActivity(new Intent(StringTable.a(774), Uri.parse(StringTable.a(775) + this.getPackageName())));
                    return true;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringTable.a(776), Uri.parse(StringTable.a(777) + this.getPackageName())));
                }
                return true;

            case R.id.vibrationbox:
                SharedPreferences vibPref = getSharedPreferences(StringTable.a(771), MODE_PRIVATE);
                SharedPreferences.Editor editor = vibPref.edit();
                // Checkable menu items are not toggled by the platform, so the checked state is
                // flipped here by hand and saved.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringTable.a(772), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringTable.a(773), true);
                }
                editor.apply();
                return true;

            case R.id.backgroundcolor:
                // Picking a color applies it, saves it and replaces the preferences field. The
                // second callback is empty, so dismissing the picker leaves the color unchanged.
                k.a.a_2 colorPicker = new k.a.a_2(remfrag7.this, backgroundColor, true, new k.a.a_2.h_2() {
                    @Override
                    public void a(k.a.a_2 dialog, int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(backgroundColor);
                        preferences = getSharedPreferences(StringTable.a(720), MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt(StringTable.a(721), backgroundColor);
                        editor.apply();
                    }

                    @Override
                    public void a(k.a.a_2 dialog) {
                    }
                });
                colorPicker.a.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public MenuItem vibrationItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.remotemenu, menu);
        if (menu instanceof g_2) {
            g_2 m = (g_2) menu;
            m.t = true;
        }
        // The check mark is set from vibrationEnabled as loaded in onCreate, so the menu matches
        // the saved setting.
        vibrationItem = menu.findItem(R.id.vibrationbox);
        vibrationItem.setChecked(vibrationEnabled);
        return true;
    }

    /**
     * Helper class for containing the IR code and its frequency
     */
    public class IrCode {
        public final int frequency;
        public final int pattern[];

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            // The array is stored without copying, so changes to the caller's array would change
            // what is sent.
            this.pattern = pattern;
        }
    }

    public ConsumerIrManager irManager;

    /**
     * Field initializers run at construction, before onCreate, so these values are already set
     * when the repeat listeners are built.
     */
    public int initialDelay = 400;
    public int repeatInterval = 200;

    /**
     * Click listener for the remote buttons
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode irCode;

        public IrClickListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View v) {
            // The 50 ms buzz depends on vibrationEnabled at click time, so toggling the menu item
            // takes effect at once.
            if (vibrationEnabled) {
                int duration = 50;
                vibrator.vibrate(duration);
            } else {
                vibrator.cancel();
            }
            // The code is transmitted only when the device reports an emitter; otherwise the no-IR
            // sheet is shown, and the vibration still happens.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(irCode.frequency, irCode.pattern);
            }
            if (!irManager.hasIrEmitter()) {
                showDialog();
            }
        }
    }
}
