/*
 * Opens each reader activity with a file path in the "key_ext_file_path" extra and checks what it
 * shows: plain text with CRLF line ends normalised, an HTML file loaded into the WebView by URI,
 * Markdown rendered as HTML, and a three-page PDF labelled "1 / 3". A missing file must finish the
 * reader and show the open_tip toast. EventBus rename and delete events must change the reader
 * only when they name its own file. Input files go in a JUnit TemporaryFolder, and teardown closes
 * and clears the FilesDatabase singleton through reflection.
 */
package com.peldevio.business.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import com.peldevio.R;
import com.peldevio.business.reader.html.HtmlReaderActivity;
import com.peldevio.business.reader.md.MdReaderActivity;
import com.peldevio.business.reader.pdf.PDFViewActivity;
import com.peldevio.business.reader.text.TextReaderActivity;
import com.peldevio.component.db.FilesDatabase;

import event.FileRenameEvent;
import event.FilesDeleteEvent;
import org.greenrobot.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ReadersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
    }

    @After
    public void tearDown() throws Exception {
        // Same reset as in FileReaderViewModelTest: the database is closed before the static field
        // is nulled.
        Field db = FilesDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) ((FilesDatabase) db.get(null)).close();
        db.set(null, null);
    }

    @Test
    public void textFileShowsItsText() throws Exception {
        TextReaderActivity activity = open(TextReaderActivity.class, write("notes.txt", "first line\r\nsecond line"));
        // The text is filled in asynchronously, so this waits until the view holds any text at
        // all.
        await(() -> activity.binding.contentText.getText().length() > 0);
        // The expected value drops each \r and ends every line in \n, including the last one,
        // which had no line break in the file.
        assertEquals("first line\nsecond line\n", activity.binding.contentText.getText().toString());
    }

    @Test
    public void htmlFileLoadsInTheWebView() throws Exception {
        File file = write("page.html", "<html><body>Hi</body></html>");
        HtmlReaderActivity activity = open(HtmlReaderActivity.class, file);
        // The WebView is expected to load the file's own URI, not a string of HTML.
        assertEquals(Uri.fromFile(file).toString(), shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void markdownHeadingAndListBecomeHtml() throws Exception {
        MdReaderActivity activity = open(MdReaderActivity.class, write("readme.md", "# Title\n\n- one\n- two\n"));
        // Markdown reaches the WebView through loadDataWithBaseURL, so the rendered HTML is taken
        // from the shadow's last call.
        String html = shadowOf(activity.binding.markdownView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>Title</h1>"));
        assertTrue(html, html.contains("<li>one</li>") && html.contains("<li>two</li>"));
    }

    @Test
    public void pdfOfThreePagesReportsThree() throws Exception {
        // A minimal PDF: object 1 is the catalog, and object 2 is the page tree listing kids 3, 4
        // and 5 with /Count 3.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 >> endobj\n");
        // Appends pages 3 to 5, each pointing back to parent object 2.
        for (int i = 3; i <= 5; i++) pdf.append(i).append(" 0 obj << /Type /Page /Parent 2 0 R >> endobj\n");
        PDFViewActivity activity = open(PDFViewActivity.class, write("doc.pdf", pdf.append("%%EOF\n").toString()));
        // The page label appears as the first child of pdfView once the document is loaded; "1 /
        // 3" is the current page over the /Count of 3.
        await(() -> activity.pdfView.getChildCount() > 0);
        assertEquals("1 / 3", ((TextView) activity.pdfView.getChildAt(0)).getText().toString());
    }

    @Test
    public void missingFileClosesTheReaderWithATip() {
        // The path lies in the temp folder but the file is never created.
        PDFViewActivity activity = open(PDFViewActivity.class, new File(tmp.getRoot(), "gone.pdf"));
        // setup() runs onCreate synchronously, so finishing and the toast are already visible when
        // it returns.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.open_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renamesAndDeletesOfOtherFilesLeaveTheReaderAsItIs() throws Exception {
        File own = write("notes.txt", "text");
        File other = write("other.txt", "text");
        TextReaderActivity activity = open(TextReaderActivity.class, own);
        // This rename names a different file, so the reader's file must stay the same.
        EventBus.getDefault().post(new FileRenameEvent(other, new File(tmp.getRoot(), "renamed.txt")));
        assertEquals(own, activity.file);
        // The same event object is reused further down with its file list swapped.
        FilesDeleteEvent delete = new FilesDeleteEvent();
        delete.files = Collections.singletonList(other);
        EventBus.getDefault().post(delete);
        assertFalse(activity.isFinishing());

        File renamed = new File(tmp.getRoot(), "own.txt");
        // Renaming the open file must move activity.file to the new path.
        EventBus.getDefault().post(new FileRenameEvent(own, renamed));
        assertEquals(renamed, activity.file);
        // The delete names the renamed path, so finishing here shows that delete matching uses the
        // path updated by the rename.
        delete.files = Collections.singletonList(renamed);
        EventBus.getDefault().post(delete);
        assertTrue(activity.isFinishing());
    }

    /**
     * tmp.newFile throws if the name already exists, so each test can use a name only once.
     */
    private File write(String name, String text) throws Exception {
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * setup() drives the activity through create, start, resume and visible before returning it.
     */
    private static <T extends Activity> T open(Class<T> type, File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("key_ext_file_path", file.getAbsolutePath());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Unlike awaitLoaded in FileReaderViewModelTest, this throws "timed out" after about 5 s; each
     * round idles the main looper and yields so background work can post its result.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
