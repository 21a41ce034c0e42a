package app.remote;

import android.content.Context;

import app.util.strings.StringTable;

/**
 * Holds the SharedPreferences file and key names shared by the writer in DispatchSuccessListener
 * and the readers here; every value lives in its own private file under its own key. The first
 * three string getters and the boolean getter fall back to StringTable defaults, while the fourth
 * and fifth return null until stored, which the sheets use to decide whether to show their
 * buttons.
 */
public class Prefs {
    /**
     * DispatchSuccessListener writes with these same static names, so a change to any of them must
     * keep writer and readers pointing at one file and key.
     */
    public static String firstKey = StringTable.get(37);
    public static String secondKey = StringTable.get(38);
    public static String thirdKey = StringTable.get(39);
    public static String fourthKey = StringTable.get(40);
    public static String fifthKey = StringTable.get(41);
    public static String enabledKey = StringTable.get(42);
    public static String firstPrefsFile = StringTable.get(43);
    public static String secondPrefsFile = StringTable.get(44);
    public static String thirdPrefsFile = StringTable.get(45);
    public static String fourthPrefsFile = StringTable.get(46);
    public static String fifthPrefsFile = StringTable.get(47);
    public static String boolPrefsFile = StringTable.get(48);

    public static boolean isFeatureEnabled(Context context) {
        // The default is parsed from StringTable entry 36; Boolean.parseBoolean yields true only
        // for the text true, ignoring case, and false for anything else.
        return context.getSharedPreferences(boolPrefsFile, Context.MODE_PRIVATE).getBoolean(enabledKey, Boolean.parseBoolean(StringTable.get(36)));
    }

    public static String getFirstValue(Context context) {
        return context.getSharedPreferences(firstPrefsFile, Context.MODE_PRIVATE).getString(firstKey, StringTable.get(33));
    }

    public static String getSecondValue(Context context) {
        return context.getSharedPreferences(secondPrefsFile, Context.MODE_PRIVATE).getString(secondKey, StringTable.get(34));
    }

    public static String getThirdValue(Context context) {
        return context.getSharedPreferences(thirdPrefsFile, Context.MODE_PRIVATE).getString(thirdKey, StringTable.get(35));
    }

    public static String getFourthValue(Context context) {
        return context.getSharedPreferences(fourthPrefsFile, Context.MODE_PRIVATE).getString(fourthKey, null);
    }

    public static String getFifthValue(Context context) {
        return context.getSharedPreferences(fifthPrefsFile, Context.MODE_PRIVATE).getString(fifthKey, null);
    }
}
