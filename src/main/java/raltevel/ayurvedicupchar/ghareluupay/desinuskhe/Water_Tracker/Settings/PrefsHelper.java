/*
 * Reads water-tracker settings from the app's default SharedPreferences, falling back to a fixed
 * default when a key is absent, and writes the first-run flag. Container sizes are stored as
 * strings, so callers must parse them; the daily need is an int.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Water_Tracker.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static int getWaterNeedPrefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getInt("key_water_recommendation", 2500);
    }

    public static boolean getNotificationsPrefs(Context c) {
        return (PreferenceManager.getDefaultSharedPreferences(c).getBoolean("key_notif_enable", true));
    }

    public static boolean getSoundsPrefs(Context c) {
        return (PreferenceManager.getDefaultSharedPreferences(c).getBoolean("key_notif_sound", false));
    }


    /**
     * Returns the raw string, e.g. the default "30", which the caller must parse to get 30.
     */
    public static String getShipSizePrefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString("key_ship", "30");
    }

    public static String getNormalGlassSizePrefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString("key_normal", "500");
    }

    public static String getGlassSizePrefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString("key_glass", "250");
    }

    public static String getBottleSizePrefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString("key_bottle", "1000");
    }

    /**
     * Defaults to true, so a fresh install counts as a first run until setFirstTimeRunPrefs stores
     * false.
     */
    public static boolean getFirstTimeRunPrefs(Context c) {
        return (PreferenceManager.getDefaultSharedPreferences(c).getBoolean("first_time_run", true));
    }

    public static void setFirstTimeRunPrefs(Context c, boolean state) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("first_time_run", state);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
