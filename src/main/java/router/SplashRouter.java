package router;

import android.app.Activity;
import android.content.Intent;

import com.peldevio.business.main.MainActivity;

import java.io.File;

import app.util.FileListUtils;
import fileops.FileUtils;

/**
 * Where the splash screens send the user next.
 */
public final class SplashRouter {
    private SplashRouter() {
    }

    /**
     * Opens the file that another app handed over in the "fileName" extra with the viewer its type
     * calls for; an audio file that exists plays in the main screen's overlay, as the splash closes.
     */
    public static void routeIntent(Activity activity, Intent intent) {
        // The extra must be present: a null name makes new File throw NullPointerException.
        File file = new File(intent.getStringExtra("fileName"));
        // A missing audio file goes to openFile like any other type.
        if (FileUtils.isAudio(file) && file.exists()) {
            MainActivity.startWithAudioFile(activity, file);
            return;
        }
        FileUtils.openFile(activity, file);
    }

    /**
     * A warm start: a file named in the intent is opened, otherwise the main screen comes back
     * with the extras the intent carries (such as the tab to show).
     */
    public static void routeHot(Activity activity, Intent intent) {
        if (FileListUtils.hasFileNameExtra(intent)) {
            routeIntent(activity, intent);
            return;
        }
        Intent main = new Intent(activity, MainActivity.class);
        // getExtras() returns null when the intent carries none.
        if (intent.getExtras() != null) {
            main.putExtras(intent.getExtras());
        }
        activity.startActivity(main);
    }
}
