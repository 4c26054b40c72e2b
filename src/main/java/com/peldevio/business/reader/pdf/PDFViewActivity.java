/*
 * Shows a PDF and resumes it at the last saved page. initContent builds the PDFView configurator
 * without loading it. setBannerVisible then either loads it straight away for VIP users or first
 * asks PdfFileReaderViewModel for the saved record. The observer in onPrepareView applies the
 * saved page when there is one and loads, and otherwise loads from page 0. Each page change writes
 * a new reading record through the same view model.
 */
package com.peldevio.business.reader.pdf;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import banner.BannerHelper;

import bookmark.DocReadRecord;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.ReaderTitleView;

import log.Logger;

import app.reader.BaseReaderActivity;

import base.Resource;

import app.statusbar.StatusBarUtils;

import app.util.ScrollHandleView;
import util.ViewUtils;

public class PDFViewActivity extends BaseReaderActivity implements
        OnPageChangeListener,
        OnPageErrorListener,
        OnErrorListener {
    public PdfFileReaderViewModel viewModel;
    public PDFView pdfView;
    public PDFView.Configurator configurator;
    /**
     * Last page reported by onPageChanged; it starts at 0, so a first callback for page 0 does not
     * save anything.
     */
    public int currentPage;

    public static ReaderTitleView getTitleBarView(PDFViewActivity activity) {
        return activity.titleView;
    }

    public static int getReaderColorOf(PDFViewActivity activity) {
        return activity.getReaderColor();
    }

    @Override
    public String getPageName() {
        return "ac_pdf_reader";
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pdf_view;
    }

    @Override
    public void initContent() {
        pdfView = findViewById(R.id.pdfView);
        // Each click toggles the toolbar and title bar together; the status bar is darkened while
        // the title is hidden and uses the reader color while it shows.
        pdfView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewUtils.toggle(toolbarView);
                ViewUtils.toggle(titleView);
                if (getTitleBarView(PDFViewActivity.this).getVisibility() == View.GONE) {
                    StatusBarUtils.setStatusBarColor(PDFViewActivity.this, getResources().getColor(R.color.black70), 0);
                } else {
                    StatusBarUtils.setStatusBarColor(PDFViewActivity.this, getReaderColorOf(PDFViewActivity.this), 0);
                }
            }
        });
        pdfView.useBestQuality(true);
        // Only configures the document here; nothing is rendered until configurator.load is called
        // from loadDocument or the record observer.
        configurator = pdfView
                .fromFile(file)
                .spacing(10)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .enableDoubletap(true)
                .scrollHandle(new ScrollHandleView(this))
                .spacing(10)
                .onPageError(this)
                .onError(this);
    }

    @Override
    public void onPrepareView() {
        super.onPrepareView();
        // The factory ignores modelClass and always builds a PdfFileReaderViewModel;
        // ViewModelProvider calls it only when the activity's store has no cached instance.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @NonNull
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfFileReaderViewModel();
            }
        }).get(PdfFileReaderViewModel.class);
        // 状态：1 成功，2 失败
        viewModel.getState().observe(this, resource -> {
            // LOADING has no case, so the view stays blank until a final state arrives.
            switch (resource.getStatus()) {
                case Resource.SUCCESS:
                    DocReadRecord data = resource.getData();
                    // A success without data is handled the same way as a missing record: open at
                    // page 0.
                    if (data == null) {
                        loadDocument();
                        return;
                    }
                    Logger.log("PDFViewActivity", "data >>> " + data.toString());
                    if (configurator != null) {
                        // Example: a saved record with page 5 sets the default page to 5 before
                        // load, and the viewer opens on that page.
                        configurator.defaultPage(data.page);
                        configurator.load();
                    }
                    break;
                // Also reached when no record exists for the file, because LoadObserver reports a
                // missing record as ERROR.
                case Resource.ERROR:
                    loadDocument();
                    break;
            }
        });
    }

    @Override
    public void setBannerVisible(boolean isVip) {
        // VIP users open at page 0 with no lookup; others wait for the stored record. viewModel
        // must already be set by onPrepareView.
        if (isVip) loadDocument();
        else viewModel.loadRecord(file.getAbsolutePath());
    }

    @Override
    public void hideCsjBannerView(@NonNull View bannerParent) {
        BannerHelper.hideCsjBanner(this, bannerParent);
    }

    @Override
    public void hideHwBannerView(@NonNull View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    /**
     * Safe to call before initContent only in that it does nothing while configurator is null.
     */
    public final void loadDocument() {
        if (configurator != null) configurator.load();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        Logger.log("PDFViewActivity", "page -> " + page + ", pageCount -> " + pageCount);
        // Skips repeated callbacks for the same page. Example: opening at saved page 5 gives page
        // 5 against currentPage 0, so page 5 is saved again with a fresh timestamp.
        if (currentPage == page) return;
        currentPage = page;
        DocReadRecord record = new DocReadRecord();
        record.filePath = file.getAbsolutePath();
        record.page = page;
        // The timestamp marks when this page was reached, not when the file was opened.
        record.timeStamp = System.currentTimeMillis();
        viewModel.saveProgress(record);
    }
}
