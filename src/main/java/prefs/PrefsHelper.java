/*
 * Wraps one SharedPreferences object in static get and put methods. PrefsBuilder.build() sets that
 * object and the logging flag, and it must run before any get or put, which otherwise find
 * preferences null. Each put logs the pair when logging is on, then writes it through its own
 * editor.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Static access to the app's shared preferences, configured once by {@link PrefsBuilder}.
 */
public final class PrefsHelper {
    private static SharedPreferences preferences;
    private static boolean logging;

    private PrefsHelper() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        log(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        log(key, value);
        preferences.edit().putFloat(key, value).apply();
    }

    private static void log(String key, Object value) {
        if (logging) {
            Log.d("PrefsHelper", key + " = " + value);
        }
    }

    /**
     * Names the preferences file and its mode; build() makes them the ones PrefsHelper uses.
     */
    public static class PrefsBuilder {
        private Context context;
        /**
         * Stays 0, which is Context.MODE_PRIVATE, unless set.
         */
        private int mode;
        private String prefName;
        private boolean logging;

        public PrefsBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public PrefsBuilder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public PrefsBuilder prefName(String prefName) {
            this.prefName = prefName;
            return this;
        }

        public PrefsBuilder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        /**
         * Calling build() again replaces the preferences and the logging flag for every caller of
         * PrefsHelper.
         */
        public void build() {
            preferences = context.getSharedPreferences(prefName, mode);
            PrefsHelper.logging = logging;
        }
    }
}
