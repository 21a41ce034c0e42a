/*
 * Shows a set-top-box remote screen whose buttons send infrared patterns through
 * ConsumerIrManager. onCreate restores vibration and background-colour settings from
 * SharedPreferences, wires the floating buttons, may show blocking sheets for a feature flag or an
 * available update, and loads the remote image. It then turns each key's stored code into an
 * IrCode with parseIrCode and hands it to an IrClickListener. A click vibrates according to
 * vibrationEnabled, then transmits or, without an emitter, opens an info sheet. The options menu
 * changes colour and vibration at runtime, and onPause records this activity's class name.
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

/**
 * Its public fields are shared with the inner listeners and menu handlers; vibrator and irManager
 * are only set in onCreate, so no listener may run before it.
 */
public class remfrag3 extends AppCompatActivity {


	/**
	 * Glide loads this in onCreate, and the layout shows R.drawable.remote3 until loading
	 * finishes.
	 */
	public String remoteImageUrl =
			StringTable.get(274);

	public ConstraintLayout rootLayout;

	public SharedPreferences prefs;

	public ImageView remoteImageView;

	/**
	 * Fallback colour when the preferences hold no stored colour; because it is static, changing
	 * it affects every later instance.
	 */
	public static int defaultBackgroundColor = Color.WHITE;

	// Decoded at class load; the results are not used.
	static {
		StringTable.get(338);
		StringTable.get(339);
		StringTable.get(340);
		StringTable.get(341);
		StringTable.get(342);
		StringTable.get(343);
		StringTable.get(344);
		StringTable.get(345);
		StringTable.get(346);
		StringTable.get(347);
		StringTable.get(348);
		StringTable.get(349);
		StringTable.get(350);
		StringTable.get(351);
		StringTable.get(352);
		StringTable.get(353);
		StringTable.get(354);
		StringTable.get(355);
		StringTable.get(356);
		StringTable.get(357);
		StringTable.get(358);
		StringTable.get(359);
		StringTable.get(360);
		StringTable.get(361);
		StringTable.get(362);
		StringTable.get(363);
		StringTable.get(364);
		StringTable.get(365);
		StringTable.get(366);
		StringTable.get(367);
		StringTable.get(368);
		StringTable.get(369);
		StringTable.get(370);
		StringTable.get(371);
		StringTable.get(372);
		StringTable.get(373);
		StringTable.get(374);
	}


	public MenuItem vibrationItem;

	/**
	 * Read in onCreate, defaulting to true when nothing is stored, flipped by the menu checkbox,
	 * and checked on every IR click.
	 */
	public boolean vibrationEnabled;

	public Vibrator vibrator;

	/**
	 * Holds the colour now shown, so the colour picker opens at it and onOk can save exactly what
	 * was applied.
	 */
	public int backgroundColor;

	/**
	 * Pairs a carrier frequency with its on/off durations, in the hertz and microsecond units that
	 * ConsumerIrManager.transmit takes; the array is stored as given, without a copy.
	 */
	public class IrCode {
		// Settings needed to run the IR transmitter.
		public final int frequency;
		public final int[] pattern;

		/**
		 * Constructs an IR code using the supplied settings.
		 *
		 * @param frequency The IR transmitter's frequency.
		 * @param pattern   The transmit pattern.
		 */
		public IrCode(final int frequency,
			   final int[] pattern) {
			this.frequency = frequency;
			this.pattern = pattern;
		}
	}

	/**
	 * One instance per button, holding that button's parsed code; the repeating keys use it
	 * wrapped in a RepeatTouchListener, the others as a plain click listener.
	 */
	public class IrClickListener implements View.OnClickListener {
		public final IrCode code;

		/**
		 * Creates a listener for an IR-transmitting click event.
		 *
		 * @param pattern    The IR transmit details.
		 */
		public IrClickListener(final IrCode pattern) {
			this.code = pattern;

		}

		@Override
		public void onClick(final View view) {
			// Feedback comes first: a 50 ms buzz when enabled, otherwise any running vibration is
			// cancelled.
			if (vibrationEnabled) {
				vibrator.vibrate(50);
			} else {
				vibrator.cancel();
			}
			// If the device has an IR transmitter, send the code.
			if (irManager != null && irManager.hasIrEmitter()) {

				irManager.transmit(code.frequency, code.pattern);

			}

			// This test is the negation of the one above, so a click normally either transmits or
			// shows the sheet.
			if (irManager == null || !irManager.hasIrEmitter()) {

				// If there is no IR transmitter, display an error message.
				showInfoDialog();
			}
		}
	}



	/**
	 * Passed to the RepeatTouchListener of each of the eight arrow, volume and channel keys; the
	 * other keys use plain clicks.
	 */
	public int pressDelay = 400,
			repeatDelay = 200;

	/**
	 * Splits the string on a separator from StringTable and reads each part as hex: part 0 is
	 * dropped, part 1 is the frequency word, parts 2 and 3 are dropped, and the rest become
	 * durations. Fewer than four parts throw IndexOutOfBoundsException and a non-hex part throws
	 * NumberFormatException, both during onCreate, where all codes are parsed.
	 */
	public final IrCode parseIrCode(String hex) {
		final String[] split = (hex.split(
				StringTable.get(333)
		));

		final List<String> code = new ArrayList<>(Arrays.asList(split));
		code.remove(0); //always remove the first item

		int frequencyKhz = Integer.parseInt(code.remove(0), 16);
		//remove the next two items, they are not used here
		code.remove(0);
		code.remove(0);
		// Multiplying by a double keeps this in floating point. For a word of 0x6D (109):
		// 1,000,000 / (109 × 0.241246) ≈ 38029.3, truncated to 38029 Hz.
		final int frequency = (int) (1000*1000 / (frequencyKhz * 0.241246)) ;
				// One carrier cycle in whole microseconds by integer division: 1,000,000 / 38029 =
				// 26. The fraction is lost, so every duration comes out slightly short; a
				// frequency word above about 4.1 million makes frequency 0 and this line divide by
				// zero.
				final int microWait = (int) (1000*1000  / frequency );
		final int[] elements = new int[code.size()];
		for (int i = 0, length = elements.length; i < length; i++) {
			final String string = code.get(i);
			final int duration = Integer.parseInt(string, 16);
			// Each value counts carrier cycles: at 26 µs per cycle, 0x18 (24) becomes 624 µs.
			final int delay = duration*microWait;
			elements[i] = delay;
		}
		return new IrCode(frequency, elements);
	}



	/**
	 * Null when the system gives no IR service; IrClickListener checks for that before
	 * transmitting.
	 */
	public ConsumerIrManager irManager;
	/**
	 * fabExpanded tracks whether the fullscreen button is shown; zoomedIn tracks whether the
	 * action bar is hidden.
	 */
	public boolean fabExpanded, zoomedIn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.rem3);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The returned service is cast straight to Vibrator.
		vibrator = (Vibrator) getSystemService(StringTable.get(275));
		SharedPreferences vibrationPrefs = getSharedPreferences(
				StringTable.get(
						276), MODE_PRIVATE);

		vibrationEnabled = vibrationPrefs.getBoolean(
				StringTable.get(277),
				true);

		rootLayout = findViewById(R.id.layout);

		prefs = getSharedPreferences(
				StringTable.get(
						278), MODE_PRIVATE);

		// Falls back to defaultBackgroundColor when nothing is stored under this key.
		backgroundColor = prefs.getInt(
				StringTable.get(
						279),
				defaultBackgroundColor);
		rootLayout.setBackgroundColor(backgroundColor);

		final FloatingActionButton
				fabMain = findViewById(R.id.floatingActionButton),
				fabFullscreen = findViewById(R.id.fullscreen);
		// Expanding shows the fullscreen button and assigns its listener again on each expand.
		// Collapsing hides the button but leaves zoomedIn untouched, so a hidden action bar stays
		// hidden.
		fabMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!fabExpanded) {
					fabMain.setImageResource(R.drawable.ic_cancel);
					fabFullscreen.setVisibility(View.VISIBLE);
					fabFullscreen.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Hides or shows the action bar and swaps the icon, so the button
							// always offers the opposite action.
							boolean full = zoomedIn;
							ActionBar actionBar = getSupportActionBar();

							if (!full) {
								actionBar.hide();
								fabFullscreen.setImageResource(R.drawable.
										ic_zoomout);

								zoomedIn = true;
							} else {
								actionBar.show();
								fabFullscreen.setImageResource(R.drawable.
										ic_zoomin);

								zoomedIn = false;
							}
						}
					});
					fabExpanded = true;
				}else{
					fabFullscreen.setVisibility(View.GONE);
					fabMain.setImageResource(R.drawable.ic_addwhite);
					fabExpanded = false;
				}
			}
		});
		// When the flag is set, a non-cancellable DoomsdaySheet is shown; the rest of onCreate
		// still runs, since show only schedules the fragment.
		boolean update = Prefs.isFeatureEnabled(this);
		if (update) {
			DialogFragment dia = new DoomsdaySheet();
			dia.setCancelable(false);
			dia.show(getSupportFragmentManager(),
					StringTable.get(
							280));
		}

		// In-app update check
		AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(remfrag3.this);
		// Runs later, when the update query succeeds; when the reported availability equals 2, a
		// non-cancellable UpdateSheet is shown. There is no failure listener, so a failed query
		// shows nothing.
		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
			if (appUpdateInfo.updateAvailability == 2) {
				DialogFragment dia = new UpdateSheet();
				dia.setCancelable(false);
				dia.show(getSupportFragmentManager(),
						StringTable.get(337));
			}
		});

		remoteImageView = findViewById(R.id.remoteview1);

		RequestBuilder requestBuilder =
				Glide.with(this).load(remoteImageUrl).placeholder(R.drawable.remote3);
		requestBuilder.into(remoteImageView);

		// May yield null on devices without the feature, which IrClickListener handles.
		irManager = (ConsumerIrManager)
				getSystemService(StringTable.get(281));
		View view;

		// The repeating keys: each is wrapped in a RepeatTouchListener with pressDelay and
		// repeatDelay around its IrClickListener.
		view = findViewById(R.id.stb_up);
		view.setOnTouchListener(new RepeatTouchListener(
				pressDelay, repeatDelay,new
				IrClickListener(parseIrCode(StringTable.get(282)))));

		view = findViewById(R.id.stb_down);
		view.setOnTouchListener(new RepeatTouchListener(
				pressDelay,repeatDelay,new
				IrClickListener(parseIrCode(StringTable.get(283)))));

		view = findViewById(R.id.stb_left);
		view.setOnTouchListener(new RepeatTouchListener(
				pressDelay, repeatDelay,new
				IrClickListener(parseIrCode(StringTable.get(284)))));

		view = findViewById(R.id.stb_right);
		view.setOnTouchListener(new RepeatTouchListener(
				pressDelay,repeatDelay,new
				IrClickListener(parseIrCode(StringTable.get(285)))));

		view = findViewById(R.id.stb_volup);
		view.setOnTouchListener(new RepeatTouchListener(
				pressDelay,repeatDelay,new
				IrClickListener(parseIrCode(StringTable.get(286)))));

		view = findViewById(R.id.stb_voldown);
		view.setOnTouchListener(new RepeatTouchListener(
				pressDelay,repeatDelay,new
				IrClickListener(parseIrCode(StringTable.get(287)))));

		view = findViewById(R.id.stb_chup);
		view.setOnTouchListener(new RepeatTouchListener(
				pressDelay,repeatDelay,new
				IrClickListener(parseIrCode(StringTable.get(288)))));

		view = findViewById(R.id.stb_chdown);
		view.setOnTouchListener(new RepeatTouchListener(
				pressDelay,repeatDelay,new
				IrClickListener(parseIrCode(StringTable.get(289)))));

		// The remaining keys are plain click listeners, so each press sends one code.
		view = findViewById(R.id.stb_home);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(290))));

		view = findViewById(R.id.stb_tv);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(291))));

		view = findViewById(R.id.stb_power);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(292))));

		view = findViewById(R.id.stb_guide);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(293))));

		view = findViewById(R.id.stb_showcase);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(294))));

		view = findViewById(R.id.stb_organiser);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(295))));

		view = findViewById(R.id.stb_active);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(296))));

		view = findViewById(R.id.stb_mute);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(297))));

		view = findViewById(R.id.stb_info);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(298))));

		view = findViewById(R.id.stb_ok);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(299))));

		view = findViewById(R.id.stb_fav);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(300))));

		view = findViewById(R.id.stb_back);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(301))));

		view = findViewById(R.id.stb_help);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(302))));

		view = findViewById(R.id.stb_red);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(303))));

		view = findViewById(R.id.stb_green);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(304))));

		view = findViewById(R.id.stb_yellow);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(305))));

		view = findViewById(R.id.stb_blue);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(306))));

		view = findViewById(R.id.stb_one);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(307))));

		view = findViewById(R.id.stb_two);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(308))));

		view = findViewById(R.id.stb_three);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(309))));

		view = findViewById(R.id.stb_four);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(310))));

		view = findViewById(R.id.stb_five);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(311))));

		view = findViewById(R.id.stb_six);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(312))));

		view = findViewById(R.id.stb_seven);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(313))));

		view = findViewById(R.id.stb_eight);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(314))));

		view = findViewById(R.id.stb_nine);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(315))));

		view = findViewById(R.id.stb_zero);
		view.setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(316))));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.remotemenu,
				menu);

		if(menu instanceof MenuBuilder){
			MenuBuilder icons =
				(MenuBuilder) menu;
			// Setting mOptionalIconsVisible on the AppCompat MenuBuilder lets icons appear in the
			// overflow menu; any other Menu type is left unchanged.
			icons.mOptionalIconsVisible = true;

		}

		vibrationItem = menu.findItem(R.id.vibrationbox);
		// Matches the checkbox to the value loaded in onCreate; the toggle case later works on the
		// item it is passed.
		vibrationItem.setChecked(vibrationEnabled);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final Intent intent;
		// Return true if we're handling this event or false otherwise
		switch (item.getItemId()) {
			case R.id.backgroundcolor:
				// Opens at the current colour. On OK the colour is applied to the layout and kept
				// in backgroundColor, prefs is reassigned to the file written here, and the value
				// is saved asynchronously with apply.
				new AmbilWarnaDialog(
						this, backgroundColor, true,
						new AmbilWarnaDialog.OnAmbilWarnaListener() {

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {



						backgroundColor = color;
						rootLayout.setBackgroundColor(color);
						prefs = getSharedPreferences(
								StringTable.get(
										272), MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.
								edit();

						editor.putInt(
								StringTable.get(
										273), backgroundColor);
						editor.apply();

					}

					@Override
					public void onCancel(
							AmbilWarnaDialog dialog) {
						// Do nothing
					}
				}).dialog.show();
				return true;


			case R.id.rateus:
				try {
					startActivity(new Intent(
							StringTable.get(320),
							Uri.parse(StringTable.get(
									321) +
									getPackageName())));
					return true;
				} catch (ActivityNotFoundException p) {
					// Fallback intent used when nothing handles the first one; it is started by
					// the shared startActivity below.
					intent = new Intent(
									StringTable.get(322),
									Uri.parse(StringTable.get(
											323) +
											getPackageName()));
					break;
				}


			case R.id.homepage:
				intent = new Intent(
						this, MainActivity.class
						);
				break;

			case R.id.shareapp:
				// Builds a plain share intent with a subject and a body ending in a StringTable
				// prefix plus the package name, then wraps it in a chooser.
				final Intent myIntent = new Intent(StringTable.get(324));
				String pkg =  getApplicationContext().getPackageName();
				StringTable.get(
						325);
				try {
					pkg = StringTable.get(326) +
							pkg;
				} catch (ActivityNotFoundException e) {
					pkg = StringTable.get(327) +
							pkg;
				}
				myIntent.setType(StringTable.get(328));
				final String Share_Body =  getString(R.string.Share_Text) +
						StringTable.get(
								329)+pkg;
				final String Share_Sub= StringTable.get(330);
				myIntent.putExtra(StringTable.get(
						331), Share_Sub);
				myIntent.putExtra(StringTable.get(
						332), Share_Body);
				intent =Intent.createChooser(myIntent,getString(R.string.Share_Using));
break;
			case R.id.tvremote:


				// With an ad loaded, it is shown and remfragtv opens only after the ad closes,
				// once the next ad has been requested; otherwise remfragtv opens straight away
				// through the shared startActivity.
				if (Interstitials.interstitialAd.isLoaded()) {
					Interstitials.interstitialAd.content.show();
					Interstitials.interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							Interstitials.loadInterstitial(remfrag3.this);
							final Intent getFeedbackIntent =
									new Intent(remfrag3.this,
											remfragtv.class);

							startActivity(getFeedbackIntent);

						}
					});
					return true;
				} else {


					intent = new Intent(
							remfrag3.this,
							remfragtv.class);


							break;
				}
			case R.id.vibrationbox:
				SharedPreferences prefs =
						getSharedPreferences(StringTable.get(
								317),
								MODE_PRIVATE);

				SharedPreferences.Editor editor =
						prefs.edit();

				// Flips the item's own check state and copies it into vibrationEnabled, so the
				// next click follows it, then saves it.
				if(item.isChecked()) {

					item.setChecked(false);
					vibrationEnabled = false;
					editor.putBoolean(StringTable.get(
							318), false);
				}else{
					item.setChecked(true);
					vibrationEnabled = true;
					editor.putBoolean(StringTable.get(
							319), true);
				}

				editor.apply();
				return true;
			case R.id.exit:
				// Closes only this activity.
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}

		startActivity(intent);
		return true;
	}

	@Override
	public void onDestroy() {


		super.onDestroy();
	}

	/**
	 * Called by IrClickListener when no emitter is found; every such click adds a new sheet.
	 */
	public final void showInfoDialog() { new NoirSheet().show(getSupportFragmentManager(), StringTable.get(334));
	}
	@Override
	public void onPause() {
		super.onPause();
		// Runs on every pause, writing this class's name under a fixed key; apply saves
		// asynchronously.
		SharedPreferences activity = getSharedPreferences(
				StringTable.get(
						335), MODE_PRIVATE);

		SharedPreferences.Editor editor =
				activity.edit();

		// Store the current activity.
		editor.putString(
				StringTable.get(
						336), remfrag3.class.getName());
		editor.apply();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
