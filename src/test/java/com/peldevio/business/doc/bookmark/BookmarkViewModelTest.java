/*
 * Robolectric tests of BookmarkViewModel over the real files database. BookmarkManager adds and
 * removes bookmarks on files in a temporary folder. The view model does its loading on RxJava's io
 * scheduler, which here is one single-thread executor. await() then turns the main looper until
 * the LiveData holds the result. resetDatabase runs before and after each test, so each test gets
 * a fresh database and manager.
 */
package com.peldevio.business.doc.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import base.Resource;
import bookmark.BookmarkManager;
import com.peldevio.component.db.FilesDatabase;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.FileItem;

@RunWith(RobolectricTestRunner.class)
public class BookmarkViewModelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BookmarkViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        resetDatabase();
        // One background thread, so the writes and the reads run in the order they were asked.
        io.reactivex.Scheduler single = Schedulers.from(Executors.newSingleThreadExecutor());
        // Every request for the io scheduler gets the same single thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> single);
        viewModel = new BookmarkViewModel();
    }

    @After
    public void tearDown() throws Exception {
        // Restores the default schedulers so the handler does not leak into other tests.
        RxJavaPlugins.reset();
        resetDatabase();
    }

    @Test
    public void bookmarkedFilesAreListedUntilUnbookmarkedOrDeleted() throws Exception {
        File a = tmp.newFile("a.txt");
        File b = tmp.newFile("b.pdf");
        BookmarkManager.getInstance().addBookmark(a, null);
        BookmarkManager.getInstance().addBookmark(b, null);
        assertTrue(BookmarkManager.getInstance().isBookmarked(a.getAbsolutePath()));
        // listed() asks the view model to load again on every call, so each count reflects the
        // current bookmarks.
        assertEquals(2, listed().size());

        BookmarkManager.getInstance().removeBookmark(a, null);
        assertEquals(1, listed().size());
        assertEquals(b, listed().get(0));

        // b is deleted from disk without being unbookmarked, and it still drops out of the list.
        assertTrue(b.delete());
        assertTrue(listed().isEmpty());
    }

    @Test
    public void checkBookmarkedReportsWhetherTheFileIsBookmarked() throws Exception {
        File a = tmp.newFile("a.txt");
        BookmarkManager.getInstance().addBookmark(a, null);
        viewModel.checkBookmarked(a);
        await(() -> viewModel.getExistLiveData().getValue() != null);
        assertEquals(Boolean.TRUE, ((Resource) viewModel.getExistLiveData().getValue()).getData());
    }

    /** The files of the bookmark list, without ad slots. */
    private List<File> listed() {
        viewModel.loadBookmarks();
        // Waits until the status leaves 0, then accepts only 1.
        await(() -> ((Resource) viewModel.getBookmarksLiveData().getValue()).getStatus() != 0);
        Resource resource = (Resource) viewModel.getBookmarksLiveData().getValue();
        assertEquals(1, resource.getStatus());
        List<File> files = new ArrayList<>();
        for (Object o : (List) resource.getData()) {
            if (((FileItem) o).file != null) files.add(((FileItem) o).file);
        }
        return files;
    }

    /**
     * Turns the main looper and polls every 5 ms for up to 5 s, throwing AssertionError on
     * timeout. A condition that becomes true on the third poll returns after about 10 ms of sleep.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The database and bookmark singletons outlive a test's application; drop them. */
    static void resetDatabase() throws Exception {
        Field db = FilesDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        // The old database is closed before its reference is dropped, so its connection does not
        // stay open into the next test.
        if (db.get(null) != null) ((FilesDatabase) db.get(null)).close();
        db.set(null, null);
        Field manager = BookmarkManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
    }
}
