/*
 * Shows a full-width, centred notice whose two views act as agree and disagree choices. Its
 * content is inflated through a view binding in the constructor and attached in onCreate. Either
 * choice first dismisses the dialog and then reports to the optional EnterTipDialogListener. Since
 * back and outside touches cannot cancel it, those two choices are the only way shown to close it.
 */
package com.peldevio.view.dialog;

import app.binding.DialogAppEnterTipBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;

import app.util.ExternalOpener;

public class AppEnterTipDialog extends Dialog {

    /**
     * Stays null when the context is not an Activity, and is handed as is to ExternalOpener for
     * the links in stats3.
     */
    private Activity host;
    private DialogAppEnterTipBinding binding;
    private EnterTipDialogListener listener;

    public AppEnterTipDialog(Context context) {
        super(context, R.style.Dialog);
        if (context instanceof Activity) {
            host = (Activity) context;
        }
        initContentView();
    }

    /**
     * Runs from the constructor, so the binding and click handlers exist before show; onCreate
     * only attaches the root view.
     */
    private void initContentView() {
        binding = DialogAppEnterTipBinding.inflate(LayoutInflater.from(getContext()));
        ExternalOpener.makeLinksClickable(host, binding.stats3);
        binding.stats1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closing; with no listener set, the tap only closes it.
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        binding.stats2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(binding.getRoot());

        // With both cancel paths off, the back key and touches outside the window do nothing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = FrameLayout.LayoutParams.MATCH_PARENT;
        wl.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns this so it can be chained; it can be set before or after show, since the handlers
     * read the field at tap time.
     */
    public AppEnterTipDialog setListener(EnterTipDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface EnterTipDialogListener {
        void onAgree();
        void onDisagree();
    }
}
