/*
 * Robolectric tests of the folder screen on a temporary tree. setUp creates two folders, two files
 * and a dot-folder, with one file inside alpha. It also runs RxJava's io and main schedulers on
 * the calling thread, so listing finishes inside each call. row() and names() read the top
 * fragment's RecyclerView through its FileAdapter, and names() shows the back row as "..". The
 * tests cover listing order, opening a folder and going back, selection mode, and the sort
 * comparator.
 */
package com.peldevio.business.doc.dir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.filebrowser.adapter.FileAdapter;
import fileBrowser.FileDirFragment;
import fileops.FileUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.FileItem;

@RunWith(RobolectricTestRunner.class)
public class FileDirActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File root;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs the work on the calling thread, so idle() only has to flush what was
        // posted.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        root = tmp.newFolder("root");
        new File(root, "b.txt").createNewFile();
        new File(root, "Zeta").mkdir();
        new File(root, "alpha").mkdir();
        new File(root, "A.pdf").createNewFile();
        // The tests expect this dot-folder to be left out of every listing.
        new File(root, ".hidden").mkdir();
        new File(root, "alpha/inner.txt").createNewFile();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The shown row of the top folder list whose file has this name ("..": the back row). */
    public static View row(FragmentActivity activity, String name) {
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_container)
                .requireView().findViewById(R.id.rv_list);
        // The name must be listed and its row laid out, otherwise no view holder is found.
        int position = names(activity).indexOf(name);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> names(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_container);
        RecyclerView list = top.requireView().findViewById(R.id.rv_list);
        List<String> names = new ArrayList<>();
        for (FileItem item : ((FileAdapter) list.getAdapter()).getData()) {
            // The back row is named ".." without reading its file.
            names.add(item.isBack ? ".." : item.file.getName());
        }
        return names;
    }

    /** The folder screen opened at the root folder, its list loaded. */
    private FileDirActivity openAtRoot() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDirActivity.class)
                .putExtra("root_dir", root.getAbsolutePath());
        FileDirActivity activity = Robolectric.buildActivity(FileDirActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsFoldersFirstOpensFolderAndBackReturns() {
        FileDirActivity activity = openAtRoot();
        // Folders come first, then files, each sorted by name ignoring case: alpha before Zeta,
        // A.pdf before b.txt; .hidden does not appear.
        assertEquals(java.util.Arrays.asList("alpha", "Zeta", "A.pdf", "b.txt"), names(activity));

        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_container)
                .requireView().findViewById(R.id.rv_list);
        FileAdapter adapter = (FileAdapter) list.getAdapter();
        // A bare view with the row's content id stands in for the tapped part, and the listener is
        // called directly for position 0, which is alpha.
        View row = new View(activity);
        row.setId(R.id.content);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The opened folder lists its back row first, then its contents.
        assertEquals(java.util.Arrays.asList("..", "inner.txt"), names(activity));
        assertEquals(new File(root, "alpha").getAbsolutePath(), activity.topFragment.getParentPath());

        // Back leaves alpha and returns to the root listing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(root.getAbsolutePath(), ((FileDirFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_container)).getParentPath());
    }

    @Test
    public void theBackRowReadsDotDotGoesUpAndIsNeverSelected() {
        FileDirActivity activity = openAtRoot();
        row(activity, "alpha").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View back = row(activity, "..");
        // The row's second child is its name text.
        assertEquals("..", ((TextView) ((ViewGroup) back).getChildAt(1)).getText().toString());
        back.performLongClick();
        // A long press on the back row selects nothing.
        assertEquals(0, activity.topFragment.getSelectedCount());
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(root.getAbsolutePath(), ((FileDirFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_container)).getParentPath());
        // The root listing after going back has the same order as on opening.
        assertEquals(java.util.Arrays.asList("alpha", "Zeta", "A.pdf", "b.txt"), names(activity));
    }

    @Test
    public void inSelectionATapOnAFileSelectsItInsteadOfOpeningIt() {
        FileDirActivity activity = openAtRoot();
        // The long press starts selection mode and selects alpha.
        row(activity, "alpha").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(activity, "b.txt").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // alpha and b.txt are both selected, and no activity was started, so the file was not
        // opened.
        assertEquals(2, activity.topFragment.getSelectedCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sortsAsChosen() throws Exception {
        File small = new File(root, "b.txt");
        File big = new File(root, "A.pdf");
        // 100 bytes against the empty b.txt gives the two files distinct sizes for the sort.
        java.nio.file.Files.write(big.toPath(), new byte[100]);
        List<File> files = new ArrayList<>(java.util.Arrays.asList(small, big));
        Collections.sort(files, FileUtils.comparator(3, 2)); // size, descending
        assertEquals(big, files.get(0));
        Collections.sort(files, FileUtils.comparator(3, 1)); // size, ascending
        assertEquals(small, files.get(0));
    }
}
