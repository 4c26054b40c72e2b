/*
 * Checks the video list and player screens on two empty files in public Movies. The shadow
 * metadata retriever reports a 65000 ms duration for clip.mp4, while raw.mkv has no metadata. As
 * in the image tests, each test clears the storage singleton and swaps RxJava's io and main
 * schedulers for trampoline, and resets the schedulers afterwards. The list is sized and laid out
 * with ImgScreensTest's shared helpers before its cells are read.
 */
package com.peldevio.business.media.video;

import static com.peldevio.business.media.img.ImgScreensTest.laidOut;
import static com.peldevio.business.media.img.ImgScreensTest.longPressSelectsOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.business.media.video.play.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import app.util.TimeUtils;
import app.storage.StorageManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    private File clip;
    private File noMeta;

    @Before
    public void setUp() throws Exception {
        // the storage singleton keeps the directories of the test that made it; each test has its own
        StorageManager.INSTANCE = null;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        clip = new File(movies, "clip.mp4");
        noMeta = new File(movies, "raw.mkv");
        new FileOutputStream(clip).close();
        new FileOutputStream(noMeta).close();
        // Only clip.mp4 gets a duration, so raw.mkv covers a file with no metadata.
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static TextView cellText(View cell, int id) {
        return cell.findViewById(id);
    }

    @Test
    public void listShowsVideosWithNamesAndDurationsAndTapPlays() {
        VideoFileListActivity activity = Robolectric.buildActivity(VideoFileListActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = laidOut(activity.findViewById(R.id.recycler_view));

        // row 0 is the day header, row 1 the grid of that day's videos
        RecyclerView grid = list.getChildAt(1).findViewById(R.id.recycler_view_list_group);
        // Both files are created at setup and so fall on the same day, which gives one grid with
        // two items.
        assertEquals(2, grid.getAdapter().getItemCount());
        View clipCell = null;
        View rawCell = null;
        // The order of cells within the grid is not assumed; each cell is found by the name it
        // shows.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            String name = cellText(cell, R.id.tv_name).getText().toString();
            if (name.equals("clip.mp4")) clipCell = cell;
            if (name.equals("raw.mkv")) rawCell = cell;
        }
        assertNotNull(clipCell);
        assertNotNull(rawCell);
        // The expected text comes from the same TimeUtils.formatDuration applied to 65000 ms, so
        // the test does not depend on the display format.
        assertEquals(TimeUtils.formatDuration(65000), cellText(clipCell, R.id.tv_duration).getText().toString());
        // A file with no duration metadata shows an empty duration rather than a formatted zero.
        assertEquals("", cellText(rawCell, R.id.tv_duration).getText().toString());

        // A tap must start the player with the file's absolute path under EXTRA_KEY_FILE_PATH.
        clipCell.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), started.getStringExtra(VideoPlayActivity.EXTRA_KEY_FILE_PATH));
    }

    @Test
    public void longPressChecksThePressedVideoAndCountsIt() {
        VideoFileListActivity activity = Robolectric.buildActivity(VideoFileListActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Video cells use cb_select as their checkbox, and a back press is what leaves select mode
        // on this screen.
        longPressSelectsOne(activity, activity.findViewById(R.id.recycler_view), R.id.cb_select, activity::onBackPressed);
    }

    @Test
    public void playerOpensOnTheFileAndAnUnreadableOneCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.EXTRA_KEY_FILE_PATH, clip.getAbsolutePath());
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // A freshly opened player reports playback position 0.
        assertEquals(0, activity.binding.videoView.getCurPlayPos());

        // The same intent is reused with the path of a file that was never created, and the player
        // must finish at once.
        intent.putExtra(VideoPlayActivity.EXTRA_KEY_FILE_PATH, new File(clip.getParent(), "gone.mp4").getAbsolutePath());
        VideoPlayActivity gone = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals(true, gone.isFinishing());
    }
}
