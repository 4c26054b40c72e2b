/*
 * Exercises the image screens (the date list, the album list, a single album's list and the
 * preview) on a small set of files written before each test. Camera in DCIM gets three images, two
 * dated now and one three days back. Shots in Pictures gets one image three days back and a text
 * file. RxJava's io and main schedulers are swapped for trampoline so loading finishes on the
 * calling thread, and they are reset after each test. The static helpers laidOut and
 * longPressSelectsOne are public because the video tests reuse them on the same date-grouped list
 * layout.
 */
package com.peldevio.business.media.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.business.media.img.folder.ImgAlbumsActivity;
import com.peldevio.business.media.img.folder.sub.AlbumImgListActivity;
import com.peldevio.business.media.img.prev.ImgPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.album.AlbumItem;
import event.FileRenameEvent;
import org.greenrobot.eventbus.EventBus;
import app.album.ImgAlbumsFragment;
import app.storage.StorageManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.FileGroup;
import model.FileItem;

@RunWith(RobolectricTestRunner.class)
public class ImgScreensTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private File camera;
    private File shots;

    @Before
    public void setUp() throws Exception {
        // the storage singleton keeps the directories of the test that made it; each test has its own
        StorageManager.INSTANCE = null;
        // Trampoline runs scheduled work at once on the current thread, so what the screens load
        // is in place when setup and a looper idle return.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // All files use one time base, so b.jpg and c.jpg share a day, while files three days back
        // always fall on an earlier day.
        long now = System.currentTimeMillis();
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        shots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Shots");
        image(camera, "b.jpg", now);
        image(camera, "c.jpg", now);
        image(camera, "a.png", now - 3 * DAY);
        image(shots, "s.jpg", now - 3 * DAY);
        // notes.txt is not an image; the album count of one for Shots shows it is left out.
        new FileOutputStream(new File(shots, "notes.txt")).close();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static File image(File dir, String name, long time) throws Exception {
        // mkdirs returns false when the folder already exists, which is ignored because several
        // images go into the same folder.
        dir.mkdirs();
        File f = new File(dir, name);
        new FileOutputStream(f).close();
        // The modification times set here are what split the files into the two days the date test
        // expects.
        f.setLastModified(time);
        return f;
    }

    @Test
    public void byDateListGroupsImagesByDay() {
        ImgFileListActivity activity = Robolectric.buildActivity(ImgFileListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter data is a flat list of FileGroup rows, in which headers and image groups
        // alternate.
        List<FileGroup> data = activity.listFragment.adapter.getData();
        // header, today's images, header, the images of three days ago
        assertEquals(4, data.size());
        assertEquals(true, data.get(0).isHeader);
        // b.jpg and c.jpg, both dated now.
        assertEquals(2, data.get(1).items.size());
        assertEquals(true, data.get(2).isHeader);
        // a.png from Camera and s.jpg from Shots, both three days back, end up in the same day
        // group.
        assertEquals(2, data.get(3).items.size());
        assertEquals(FileGroup.TYPE_HEADER, data.get(0).getItemType());
        // countItems counts images only and skips headers: 2 + 2 = 4.
        assertEquals(4, activity.listFragment.countItems(data));
    }

    @Test
    public void longPressChecksThePressedImageAndCountsIt() {
        ImgFileListActivity activity = Robolectric.buildActivity(ImgFileListActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // visible() attaches the activity's window so that layout and clicks work; exitSelectMode
        // is passed as the way out of select mode.
        longPressSelectsOne(activity, activity.listFragment.binding.recyclerView, R.id.cb, activity::exitSelectMode);
    }

    /** A date list laid out on a 1080 x 1920 screen. */
    public static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs force a 1080 by 1920 size whatever the content is, and layout then creates
        // the child views for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * A long press on the first cell of the first day's grid checks it and the title counts one;
     * so again after leaving select mode, when the cell's checkbox is still checked from before.
     */
    public static void longPressSelectsOne(android.app.Activity activity, RecyclerView list, int checkBoxId, Runnable leaveSelectMode) {
        // Child 0 of the list is the first day's header, and child 1 holds that day's grid, whose
        // first cell gets pressed.
        RecyclerView grid = laidOut(list).getChildAt(1).findViewById(R.id.recycler_view_list_group);
        grid.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 selected", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The list is laid out again so that the grid rebinds its cells and the checkbox shows the
        // new selection.
        laidOut(list);
        CheckBox box = grid.getChildAt(0).findViewById(checkBoxId);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(true, box.isChecked());

        // After leaving select mode the same cell is long-pressed again; the title must still
        // count one, not two.
        leaveSelectMode.run();
        shadowOf(Looper.getMainLooper()).idle();
        laidOut(list);
        grid.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 selected", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void albumsListEachFolderWithItsCount() {
        ActivityController<ImgAlbumsActivity> controller = Robolectric.buildActivity(ImgAlbumsActivity.class).setup();
        ImgAlbumsActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (AlbumItem item : activity.listFragment.adapter.getData()) {
            // Each album becomes "name:count"; sorting makes the check independent of the order
            // the adapter uses.
            names.add(item.dir.getName() + ":" + item.itemCount);
        }
        names.sort(null);
        // Camera holds a.png, b.jpg and c.jpg; Shots holds only s.jpg, because notes.txt is not
        // counted.
        assertEquals("[Camera:3, Shots:1]", names.toString());

        // Leaving the screen ends the threads that counted the albums.
        ExecutorService counting = activity.listFragment.viewModel.executor;
        controller.pause().stop().destroy();
        assertTrue(counting.isShutdown());
    }

    @Test
    public void longPressOnAnAlbumStartsEditModeWithItSelected() {
        ImgAlbumsActivity activity = Robolectric.buildActivity(ImgAlbumsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImgAlbumsFragment albums = activity.listFragment;
        // Calls the long-click listener directly, with a throwaway view and position 0, instead of
        // pressing a laid-out cell.
        albums.adapter.getOnItemLongClickListener().onItemLongClick(albums.adapter, new View(activity), 0);
        assertEquals(View.GONE, albums.binding.viewDisableMask.getVisibility());
        assertEquals("1 selected", albums.binding.tvSelectedCount.getText().toString());
    }

    @Test
    public void albumListsItsImagesAndSortsThemByName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumImgListActivity.class)
                .putExtra("extra_key_file_path", camera.getAbsolutePath());
        AlbumImgListActivity activity = Robolectric.buildActivity(AlbumImgListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.adapter.getData().size());

        // From date, newest first, a tap on size sorts by size in its own first order, largest first.
        activity.binding.thirdImage.performClick();
        // The sort menu is the latest popup window the shadow application recorded.
        PopupWindow sortMenu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sortMenu.getContentView().findViewById(R.id.rb_size).performClick();
        // Both values are read straight from the activity's fields after the size option is
        // tapped.
        assertEquals(3, activity.sortField);
        assertEquals(2, activity.sortOrder);

        activity.applySort(2, 1); // by name, ascending
        List<String> names = new ArrayList<>();
        for (Object item : activity.adapter.getData()) {
            names.add(((FileItem) item).file.getName());
        }
        // Ascending by name compares the first characters: a < b < c.
        assertEquals("[a.png, b.jpg, c.jpg]", names.toString());
        // The title shows the folder name with the number of its images.
        assertEquals("Camera (3)", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void previewOpensOnTheTappedImageAndSwipesToTheNext() {
        // The paths are in a, b, c order, so start position 1 opens b.jpg.
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.jpg", "c.jpg"}) {
            paths.add(new File(camera, name).getAbsolutePath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgPreviewActivity.class)
                .putStringArrayListExtra("extra_key_file_path_list", paths)
                .putExtra(ImgPreviewActivity.EXTRA_KEY_IMG_PREV_TO_POS, 1);
        ImgPreviewActivity activity = Robolectric.buildActivity(ImgPreviewActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("b.jpg", title.getText().toString());

        // The page change updates the title and currentFile right away, with no looper idle.
        activity.binding.pager.setCurrentItem(2);
        assertEquals("c.jpg", title.getText().toString());
        assertEquals(new File(camera, "c.jpg"), activity.currentFile);

        // A rename of another image leaves the shown one.
        EventBus.getDefault().post(new FileRenameEvent(new File(camera, "a.png"), new File(camera, "z.png")));
        assertEquals(new File(camera, "c.jpg"), activity.currentFile);
    }
}
