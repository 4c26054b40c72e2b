/*
 * Reader title bar that inflates its layout into itself and wires two debounced buttons. The first
 * button reports back presses to a listener. The second opens a detail dialog for the current
 * file. initViewData supplies that file and listener, colours the bar from the file and shows its
 * name, so it must run before either button is meant to act.
 */
package com.peldevio.view;

import app.binding.ReaderTitleBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import file.detail.FileDetailDialog;

import java.io.File;

import app.util.ExternalOpener;

public class ReaderTitleView extends FrameLayout {

    private ReaderTitleBinding mBinding;
    private ReaderTitleListener listener;
    private int backgroundColor;
    private File file;

    public interface ReaderTitleListener {
        void onClickBack();
    }

    public ReaderTitleView(Context context) {
        this(context, null);
    }

    /**
     * Colour chosen by the last initViewData; 0 before that call.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ReaderTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ReaderTitleBinding.inflate(LayoutInflater.from(context), this, true);
        // Back clicks are ignored while no listener is set.
        mBinding.firstImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onClickBack();
                }
            }
        });
        mBinding.secondImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog is shown only when the view was built with a FragmentActivity
                // context, and it reads the path of the file given to initViewData.
                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    FileDetailDialog.newInstance(file.getAbsolutePath()).show(activity.getSupportFragmentManager(), "FileMoreDialogFragment");
                }
            }
        });
    }

    public void initViewData(File file, ReaderTitleListener listener) {
        this.file = file;
        this.listener = listener;
        // The colour is kept so callers can match other views to this bar through
        // getBackgroundColor.
        int color = ExternalOpener.getFileColor(file);
        this.backgroundColor = color;
        if (null != mBinding) {
            mBinding.contentLayout.setBackgroundColor(color);
            mBinding.titleText.setText(file.getName());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
