/*
 * Handles a successful Firestore document read. When the document exists, it copies five string
 * fields and one boolean field into six separate SharedPreferences files, using the file and key
 * names held in Prefs, so the Prefs getters and the sheets that read them see the new values. It
 * then puts the stored first value into this process's application metadata. A missing document
 * shows an error toast and leaves the stored values as they were.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.util.strings.StringTable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import in.selvezo.www.tataskyremotecontrols.R;
import in.selvezo.www.tataskyremotecontrols.dispatcher_activity;

/**
 * When config.exists() is true, stores the downloaded config values where the Prefs getters read
 * them; otherwise shows an error toast.
 */
public class DispatchSuccessListener implements OnSuccessListener {
    public final dispatcher_activity activity;

    public DispatchSuccessListener(dispatcher_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object downloadedRemoteConfig) {
        // The cast assumes the task was a DocumentSnapshot read; any other result type throws
        // ClassCastException here.
        DocumentSnapshot config = (DocumentSnapshot) downloadedRemoteConfig;
        if (config.exists()) {
            String firstValue = config.getString(StringTable.get(21));
            String secondValue = config.getString(StringTable.get(22));
            String thirdValue = config.getString(StringTable.get(23));
            String storeUrl = config.getString(StringTable.get(24));
            String updateUrl = config.getString(StringTable.get(25));
            // The boolean field is required: putBoolean unboxes this value, so a missing field
            // (null) throws NullPointerException at editor6, after the five string values have
            // already been applied.
            Boolean featureStatus = config.get(StringTable.get(26), Boolean.class);
            // Each value goes to its own file and key; getString gives null for an absent field,
            // and putString with null acts as a removal, so the Prefs getter then falls back to
            // its default.
            SharedPreferences.Editor editor = this.activity.getSharedPreferences(Prefs.firstPrefsFile, Context.MODE_PRIVATE).edit();
            editor.putString(Prefs.firstKey, firstValue);
            editor.apply();
            SharedPreferences.Editor editor2 = this.activity.getSharedPreferences(Prefs.secondPrefsFile, Context.MODE_PRIVATE).edit();
            editor2.putString(Prefs.secondKey, secondValue);
            editor2.apply();
            SharedPreferences.Editor editor3 = this.activity.getSharedPreferences(Prefs.thirdPrefsFile, Context.MODE_PRIVATE).edit();
            editor3.putString(Prefs.thirdKey, thirdValue);
            editor3.apply();
            SharedPreferences.Editor editor4 = this.activity.getSharedPreferences(Prefs.fourthPrefsFile, Context.MODE_PRIVATE).edit();
            editor4.putString(Prefs.fourthKey, storeUrl);
            editor4.apply();
            SharedPreferences.Editor editor5 = this.activity.getSharedPreferences(Prefs.fifthPrefsFile, Context.MODE_PRIVATE).edit();
            editor5.putString(Prefs.fifthKey, updateUrl);
            editor5.apply();
            SharedPreferences.Editor editor6 = this.activity.getSharedPreferences(Prefs.boolPrefsFile, Context.MODE_PRIVATE).edit();
            editor6.putBoolean(Prefs.enabledKey, featureStatus);
            editor6.apply();
            try {
                // Without GET_META_DATA, metaData is not filled in.
                ApplicationInfo appInfo = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA);
                appInfo.metaData.getString(StringTable.get(27));
                // The package manager hands out a fresh copy, so the value goes into the metadata
                // this process holds.
                this.activity.getApplicationInfo().metaData.putString(StringTable.get(28), Prefs.getFirstValue(this.activity));
            } catch (PackageManager.NameNotFoundException e) {
                // Both caught exceptions are only printed, so a failure here leaves the six
                // preference writes in place.
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // The document does not exist: no preference is touched, so earlier stored values or
            // the Prefs defaults stay in effect.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.app_error), Toast.LENGTH_SHORT).show();
        }
    }
}
