package core;

import android.app.Application;

/**
 * Holds the process's Application, set once by MainApp.onCreate; every getter hands out the same
 * instance.
 */
public final class AppContext {
    private static Application application;

    private AppContext() {
    }

    public static void init(Application app) {
        // A later call replaces the stored Application; every getter returns null until the first
        // call.
        application = app;
    }

    public static Application get() {
        return application;
    }

    /**
     * All four getters return the same static field.
     */
    public static Application getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getAppContext() {
        return application;
    }
}
