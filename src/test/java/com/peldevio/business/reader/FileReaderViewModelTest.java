/*
 * Checks that reading progress saved by one PdfFileReaderViewModel is loaded back by a new
 * instance and is stored in the Room file "files.db", and that a path with no saved record ends in
 * status 2. The RxJava io scheduler is swapped for a single-thread executor, so background jobs
 * run one at a time in the order they are submitted. Both setUp and tearDown close and null the
 * FilesDatabase singleton through reflection, so no open instance carries over between tests.
 */
package com.peldevio.business.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import bookmark.DocReadRecord;
import com.peldevio.business.reader.pdf.PdfFileReaderViewModel;
import com.peldevio.component.db.FilesDatabase;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FileReaderViewModelTest {

    @Before
    public void setUp() throws Exception {
        // Clears any instance left open by an earlier test class before the io scheduler is
        // replaced.
        resetDatabase();
        // One background thread, so the save runs before the read.
        io.reactivex.Scheduler single = Schedulers.from(Executors.newSingleThreadExecutor());
        // The handler returns the same scheduler for every request, so saveProgress's write is
        // queued ahead of loadRecord's read on one thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> single);
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        resetDatabase();
    }

    @Test
    public void savedRecordIsReadBackAndSurvivesANewDatabase() {
        DocReadRecord record = new DocReadRecord();
        record.filePath = "/sdcard/book.pdf";
        record.page = 7;
        record.timeStamp = 1000L;
        // A separate view model does the save, so the later read cannot come from state held by
        // the saving instance.
        new PdfFileReaderViewModel().saveProgress(record);

        PdfFileReaderViewModel reader = new PdfFileReaderViewModel();
        reader.loadRecord("/sdcard/book.pdf");
        // loadRecord delivers its result asynchronously, so this waits until the status leaves 0
        // before asserting.
        awaitLoaded(reader);
        assertEquals(1, reader.getState().getValue().getStatus());
        assertEquals(7, reader.getState().getValue().getData().page);

        // A second Room instance on the same file name; main-thread queries are allowed because
        // getDocRecord is called synchronously below, and reading page 7 shows the record reached
        // the database file.
        FilesDatabase other = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FilesDatabase.class, "files.db")
                .allowMainThreadQueries().build();
        assertEquals(7, other.getDocReadRecordDao().getDocRecord("/sdcard/book.pdf").page);
        other.close();
    }

    @Test
    public void fileWithoutRecordEndsInFailure() {
        PdfFileReaderViewModel reader = new PdfFileReaderViewModel();
        reader.loadRecord("/sdcard/never-opened.pdf");
        awaitLoaded(reader);
        // A path that was never saved ends in status 2 rather than staying at 0.
        assertEquals(2, reader.getState().getValue().getStatus());
    }

    /**
     * Polls for up to 5000 ms, idling the main looper each round so values posted from the io
     * thread reach the LiveData; on timeout it returns quietly and the caller's assert fails.
     */
    private static void awaitLoaded(BaseFileReaderViewModel reader) {
        long end = System.currentTimeMillis() + 5000;
        while (reader.getState().getValue().getStatus() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void resetDatabase() throws Exception {
        // Reads the private static "instance" field and closes that database before nulling it, so
        // its connection is released and not just dropped.
        Field db = FilesDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) ((FilesDatabase) db.get(null)).close();
        db.set(null, null);
    }
}
