// Stand-in for android-pdf-viewer's ScrollHandle: the page indicator a PDFView attaches and keeps
// told of the current page.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void setPageNum(int pageNum);
}
