/*
 * Static helpers that start Android print jobs. A pdf file is streamed unchanged through a custom
 * PrintDocumentAdapter, an image is decoded and passed to PrintHelper, and a WebView supplies its
 * own adapter. Each method returns at once without printing when the activity is null.
 */
package printing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.webkit.WebView;

import androidx.print.PrintHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a pdf, an image or a loaded WebView to Android's print service.
 */
public abstract class PrintUtils {

    /**
     * Prints the pdf file as it is; the job is named after the file.
     */
    public static void printPdf(Activity activity, final String path) {
        if (activity == null) {
            return;
        }
        final File file = new File(path);
        // The job is named after the file, for example "report.pdf".
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        printManager.print(file.getName(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                // A layout request that was already cancelled must be answered with
                // onLayoutCancelled rather than a result.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                // No page count is set, so the print service works out the pages from the pdf data
                // it receives in onWrite.
                PrintDocumentInfo info = new PrintDocumentInfo.Builder(file.getName())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build();
                // Passing true says the content changed, so the service goes on to ask for it
                // through onWrite.
                callback.onLayoutFinished(info, true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                // The whole file is copied; the print service picks the pages itself.
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    // Copies in 8 KB chunks until read returns -1 at the end of the file.
                    byte[] buf = new byte[8192];
                    int read;
                    while ((read = in.read(buf)) != -1) {
                        out.write(buf, 0, read);
                    }
                    // Reports that all pages were written, whatever range was requested.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    // Any failure, such as a missing file, is reported to the service with the
                    // exception's message instead of being thrown.
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
    }

    /**
     * Prints the image scaled to fit the page. An image that cannot be decoded prints nothing.
     */
    public static void printImage(Activity activity, String path) {
        if (activity == null) {
            return;
        }
        // decodeFile returns null for an unreadable or non-image file; the image is decoded at
        // full size.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        PrintHelper printHelper = new PrintHelper(activity);
        // Fit mode scales the whole image onto the page without cropping.
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.printBitmap(new File(path).getName(), bitmap);
    }

    /**
     * Prints the page the WebView has loaded.
     */
    public static void printWebView(Activity activity, WebView webView) {
        if (activity == null || webView == null) {
            return;
        }
        // A WebView with no title yet gets the job name "document".
        String jobName = webView.getTitle() == null ? "document" : webView.getTitle();
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // The WebView's own adapter lays out and renders the loaded page; the attributes passed
        // here are the builder defaults.
        printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
    }
}
