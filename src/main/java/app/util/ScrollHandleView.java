/*
 * A TextView that a PDFView uses as its scroll handle. setupLayout attaches it to the view's top
 * right corner, and setPageNum rewrites its text from the given page number and the view's page
 * count. It draws white text on a translucent black background with 6 dp padding on every side.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import common.DensityUtils;

/**
 * Page indicator the PDF reader hands to its PDFView: a small label at the view's right edge
 * showing "page / count".
 */
public class ScrollHandleView extends TextView implements ScrollHandle {

    private PDFView pdfView;

    public ScrollHandleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // ARGB colour: alpha 0xB3, which is 179 of 255 (about 70%), over black.
        setBackgroundColor(0xB3000000);
        int padding = DensityUtils.dpToPx(context, 6);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        // Returning for the same view stops the label from being added twice, which would throw
        // because it would already have a parent.
        if (this.pdfView == pdfView) {
            return;
        }
        this.pdfView = pdfView;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        pdfView.addView(this, params);
    }

    @Override
    public void setPageNum(int pageNum) {
        // Before setupLayout has run, the count shows as 0, for example "3 / 0".
        int count = pdfView == null ? 0 : pdfView.getPageCount();
        setText(pageNum + " / " + count);
    }
}
