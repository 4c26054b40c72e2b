/*
 * Puts an AudioPlayView in a plain Activity and checks that after setData, inAnim and toPlay it is
 * visible, shows the file name, and shows pause in place of play. Clicking iv_close must call the
 * listener and set the view to GONE.
 */
package com.peldevio.view.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.peldevio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;


@RunWith(RobolectricTestRunner.class)
public class AudioPlayViewTest {

    private Activity activity;
    private AudioPlayView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AppCompat theme is set before the view is built, so its inflation uses that theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        view = new AudioPlayView(activity);
        activity.setContentView(view);
    }

    @Test
    public void overlayShowsTheFileNameAndCloses() throws Exception {
        File song = new File(activity.getCacheDir(), "song.mp3");
        // An empty file is enough because the assertions check only its name.
        new FileOutputStream(song).close();
        // A one-element array so the lambda can record that it was called.
        boolean[] closed = {false};
        view.setListener(() -> closed[0] = true);

        view.setData(song);
        view.inAnim();
        view.toPlay();

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("song.mp3", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        // Playing shows the pause button in place of play.
        assertEquals(View.VISIBLE, view.findViewById(R.id.exo_pause).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.exo_play).getVisibility());

        view.findViewById(R.id.iv_close).performClick();
        assertTrue(closed[0]);
        assertEquals(View.GONE, view.getVisibility());
    }
}
