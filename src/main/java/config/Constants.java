package config;

/**
 * Renaming SP_NAME makes the app read a new preferences file, leaving the saved values behind.
 */
public final class Constants {
    /** Name of the app's SharedPreferences file. */
    public static final String SP_NAME = "peldevio_prefs";

    private Constants() {
    }
}
