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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.k.n;
import b.b.o.i.g_2;
import b.m.d.l;

import c.d.b.b.d.r.k_2;
import c.d.b.b.l.f_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.remote.DoomsdaySheet;
import app.remote.NoirSheet;
import app.remote.Prefs;
import app.remote.RepeatTouchListener;
import app.remote.UpdateSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag8 extends n {
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white. It is used when no color has been
     * saved.
     */
    public static int defaultBackgroundColor = -1;
    public String imageUrl = f.b.a.a_2.a(837);

    public ImageView remoteImage;

    public boolean zoomed;
    public boolean fullscreen;

    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    public boolean vibrationEnabled;
    public MenuItem vibrationItem;

    public ConstraintLayout rootLayout;

    public SharedPreferences prefs;
    public int backgroundColor;

    /**
     * These values are handed to each RepeatTouchListener in onCreate. Changing them afterwards
     * does not affect listeners that were already created.
     */
    public int initialDelay = 400;
    public int repeatDelay = 200;

    static {
        f.b.a.a_2.a(896);
        f.b.a.a_2.a(897);
        f.b.a.a_2.a(898);
        f.b.a.a_2.a(899);
        f.b.a.a_2.a(900);
        f.b.a.a_2.a(901);
        f.b.a.a_2.a(902);
        f.b.a.a_2.a(903);
        f.b.a.a_2.a(904);
        f.b.a.a_2.a(905);
        f.b.a.a_2.a(906);
        f.b.a.a_2.a(907);
        f.b.a.a_2.a(908);
        f.b.a.a_2.a(909);
        f.b.a.a_2.a(910);
        f.b.a.a_2.a(911);
        f.b.a.a_2.a(912);
        f.b.a.a_2.a(913);
        f.b.a.a_2.a(914);
        f.b.a.a_2.a(915);
        f.b.a.a_2.a(916);
        f.b.a.a_2.a(917);
        f.b.a.a_2.a(918);
        f.b.a.a_2.a(919);
        f.b.a.a_2.a(920);
        f.b.a.a_2.a(921);
        f.b.a.a_2.a(922);
        f.b.a.a_2.a(923);
        f.b.a.a_2.a(924);
        f.b.a.a_2.a(925);
        f.b.a.a_2.a(926);
        f.b.a.a_2.a(927);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.remotemenu, menu);

        if(menu instanceof g_2){
            g_2 m = (g_2) menu;
            m.t = true;
        }

        vibrationItem = menu.findItem(R.id.vibrationbox);
        // This reflects the value loaded in onCreate, so onCreate must run before the menu is
        // built.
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

                // When this check passes, remfragtv starts only from inside the callback.
                // Otherwise it starts right away.
                if (c.d.e.b0.v0.j.n.a.a()) {
                c.d.e.b0.v0.j.n.a.a.c();
                c.d.e.b0.v0.j.n.a.a(new c.d.b.b.a.c_2() {
                    @Override
                    public void J() {
                        c.d.e.b0.v0.j.n.b(remfrag8.this);
                        Intent intent1 = new Intent(remfrag8.this, remfragtv.class);
                        remfrag8.this.startActivity(intent1);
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

                new k.a.a_2(this, backgroundColor, true, new k.a.a_2.h_2() {
                    @Override
                    public void a(k.a.a_2 dialog) {
                    }

                    @Override
                    public void a(k.a.a_2 dialog, int color) {
                        // The new color is applied to the layout at once and then stored, so it
                        // survives a restart of this screen.
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);

                        prefs = getSharedPreferences(f.b.a.a_2.a(835), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(f.b.a.a_2.a(836), backgroundColor);

                        editor.apply();
                    }
                }).a.show();
                return true;


            case R.id.vibrationbox:
                SharedPreferences.Editor editor = getSharedPreferences(f.b.a.a_2.a(875), MODE_PRIVATE).edit();

                // Android does not toggle a checkable menu item by itself, so the checked state,
                // the field and the stored preference are all flipped here together.
                if (item.isChecked()){
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(f.b.a.a_2.a(876), false);
                }
                else{
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(f.b.a.a_2.a(877), true);
                }
                editor.apply();

                return true;

            case R.id.shareapp:
                Intent share = new Intent(f.b.a.a_2.a(882));
                String pkgName = getApplicationContext().getPackageName();
                String surl = f.b.a.a_2.a(883);
                try {

                    surl = f.b.a.a_2.a(884) + pkgName;
                } catch (ActivityNotFoundException e1) {

                    surl = f.b.a.a_2.a(885) + pkgName;
                }
                share.setType(f.b.a.a_2.a(886));
                String bstext = getString(R.string.Share_Text);
                String downurl = f.b.a.a_2.a(887) + surl;
                String shareSub = f.b.a.a_2.a(888);
                share.putExtra(f.b.a.a_2.a(889), shareSub);
                share.putExtra(f.b.a.a_2.a(890), bstext + downurl);
                intent = Intent.createChooser(share, getString(R.string.Share_Using));
                startActivity(intent);
                return true;

            case R.id.rateus:


                try {
                    // If no activity can handle the first intent, the second intent is tried. An
                    // exception from the second one is not caught.
                    intent = new Intent(f.b.a.a_2.a(878), Uri.parse(f.b.a.a_2.a(879) + getPackageName()));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    intent = new Intent(f.b.a.a_2.a(880), Uri.parse(f.b.a.a_2.a(881) + getPackageName()));
                    startActivity(intent);
                }
                return true;


        }
        return super.onOptionsItemSelected(item);
    }

    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int freq, int[] pat) {
            frequency = freq;
            // The array is kept as passed, not copied, so changing it later changes what transmit
            // sends.
            pattern = pat;
        }
    }

    // Reads the carrier frequency from the second word and scales the remaining burst words to microseconds
    public final IrSignal parseSignal(String hex) {
        List<String> list = new ArrayList<>(Arrays.asList(hex.split(f.b.a.a_2.a(891))));
        list.remove(0);

        int frequencyIndex = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // Worked numbers: a frequency word of 6D is 109, so 109 * 0.241246 = 26.2958 and 1000000 /
        // 26.2958 gives 38028 Hz after the int cast. A word of 0 divides by 0.0, which gives
        // Infinity, so the cast yields Integer.MAX_VALUE.
        int frequency = (int) (1000000d / (frequencyIndex * 0.241246d));

        // Integer division truncates the period. At 38028 Hz it is 1000000 / 38028 = 26 rather
        // than 26.3, so a burst word of 16 (22) becomes 22 * 26 = 572 microseconds. A frequency
        // above 1000000, as from a zero word, makes the factor 0, and every duration becomes 0.
        int periodFactor = 1000000 / frequency;
        int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            pattern[i] = Integer.parseInt(list.get(i), 16) * periodFactor;
        }
        return new IrSignal(frequency, pattern);
    }

    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal sgn) {
            signal = sgn;
        }

        @Override
        public void onClick(View view) {
            // The vibration setting is read on every press, so toggling it from the menu affects
            // listeners that already exist.
            if (vibrationEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }

            // The signal is sent only when an emitter is reported. Otherwise the NoirSheet dialog
            // is shown instead.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            if (!irManager.hasIrEmitter()) {
                showDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FLAG_SECURE blocks screenshots and non-secure displays of this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.rem8);
        p().c(true);

        vibrator = (Vibrator) getSystemService(f.b.a.a_2.a(838));
        SharedPreferences sharedPreferences = getSharedPreferences(f.b.a.a_2.a(839), MODE_PRIVATE);
        vibrationEnabled = sharedPreferences.getBoolean(f.b.a.a_2.a(840), true);

        rootLayout = findViewById(R.id.layout);

        prefs = getSharedPreferences(f.b.a.a_2.a(841), Context.MODE_PRIVATE);
        backgroundColor = prefs.getInt(f.b.a.a_2.a(842), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton floatingButton = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the floating button attaches a fresh zoom listener to fullscreenButton
                // each time. Closing it only hides the button and leaves zoomed as it was, so the
                // next zoom tap continues from the previous state.
                if(!fullscreen){
                    floatingButton.setImageResource(R.drawable.ic_cancel);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // zoomed decides which of the two calls runs and which icon is shown,
                            // so the flag must change together with the icon.
                            if(!zoomed){
                                p().e();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            }else{
                                p().i();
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

        if (Prefs.isFeatureEnabled(this)) {
            l dialog = new DoomsdaySheet();
            dialog.h(false);
            dialog.a(j(),
                    f.b.a.a_2.a(843));
        }
        c.d.b.d.a.a.g_2 appUpdateManager = (c.d.b.d.a.a.g_2) k_2.a(this);
        f_2<c.d.b.d.a.a.a_2> appUpdateInfoTask = appUpdateManager.a();
        appUpdateInfoTask.a(appUpdateInfo -> {
            if (appUpdateInfo.a == 2) {
                l dialog = new UpdateSheet();
                dialog.h(false);
                dialog.a(j(),
                        f.b.a.a_2.a(895));
            }
        });

        remoteImage = findViewById(R.id.remoteview1);
        ((c.c.a.k_2) c.c.a.b_2.a(this)
                .a(imageUrl)
                .a(R.drawable.remote8))
                .a(remoteImage);

        irManager = (ConsumerIrManager) getSystemService(f.b.a.a_2.a(844));

        // Init signals
        IrSignal volDown = parseSignal(f.b.a.a_2.a(850));
        IrSignal volUp = parseSignal(f.b.a.a_2.a(849));
        IrSignal left = parseSignal(f.b.a.a_2.a(847));
        IrSignal right = parseSignal(f.b.a.a_2.a(848));
        IrSignal up = parseSignal(f.b.a.a_2.a(845));
        IrSignal down = parseSignal(f.b.a.a_2.a(846));
        IrSignal chUp = parseSignal(f.b.a.a_2.a(851));
        IrSignal chDown = parseSignal(f.b.a.a_2.a(852));
        IrSignal tv = parseSignal(f.b.a.a_2.a(853));
        IrSignal power = parseSignal(f.b.a.a_2.a(854));
        IrSignal guide = parseSignal(f.b.a.a_2.a(855));
        IrSignal mute = parseSignal(f.b.a.a_2.a(856));
        IrSignal i = parseSignal(f.b.a.a_2.a(857));
        IrSignal play = parseSignal(f.b.a.a_2.a(858));
        IrSignal ok = parseSignal(f.b.a.a_2.a(859));
        IrSignal google = parseSignal(f.b.a.a_2.a(860));
        IrSignal back = parseSignal(f.b.a.a_2.a(861));
        IrSignal home = parseSignal(f.b.a.a_2.a(862));
        IrSignal one = parseSignal(f.b.a.a_2.a(863));
        IrSignal two  = parseSignal(f.b.a.a_2.a(864));
        IrSignal three = parseSignal(f.b.a.a_2.a(865));
        IrSignal four = parseSignal(f.b.a.a_2.a(866));
        IrSignal five = parseSignal(f.b.a.a_2.a(867));
        IrSignal six  = parseSignal(f.b.a.a_2.a(868));
        IrSignal seven  = parseSignal(f.b.a.a_2.a(869));
        IrSignal eight = parseSignal(f.b.a.a_2.a(870));
        IrSignal nine  = parseSignal(f.b.a.a_2.a(871));
        IrSignal av    = parseSignal(f.b.a.a_2.a(872));
        IrSignal zero  = parseSignal(f.b.a.a_2.a(873));
        IrSignal star  = parseSignal(f.b.a.a_2.a(874));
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

        // This is written on every pause, so the stored name is always set by the last screen that
        // paused and wrote it.
        SharedPreferences.Editor editor = getSharedPreferences(f.b.a.a_2.a(893), Context.MODE_PRIVATE).edit();
        editor.putString(f.b.a.a_2.a(894), remfrag8.class.getName());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void showDialog() {
        l dialog = new NoirSheet();
        dialog.a(j(),
                f.b.a.a_2.a(892));
    }
}
