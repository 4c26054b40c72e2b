/*
 * Shows a bottom-anchored, full-width prompt from dialog_net_guide with a title, tip text and an
 * action button, whose texts are set through the chained title, tip and btn methods. The listener
 * is fixed at construction. Tapping the button container dismisses and then calls onBtnClick,
 * while the close icon, the back key and touches outside only dismiss without any callback.
 */
package com.peldevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;

public class NetGuideDialog extends Dialog {

    private View view;
    /**
     * Fixed by the constructor and possibly null; the container's click handler checks it before
     * calling.
     */
    private Listener listener;

    private TextView tv_title;
    private TextView tv_tip;
    private ImageView iv_close;
    /**
     * Label inside btn_container; clicks are handled by the container, so the whole button area
     * responds, not just this text.
     */
    private TextView tv_goto_setup;
    private ViewGroup btn_container;

    public NetGuideDialog(@NonNull Context context, Listener listener) {
        super(context, R.style.Dialog);
        this.listener = listener;
        initContentView();
    }


    private void initContentView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_net_guide, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_tip = view.findViewById(R.id.tv_tip);
        iv_close = view.findViewById(R.id.iv_close);
        // Close only dismisses and never reaches the listener.
        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        tv_goto_setup = view.findViewById(R.id.tv_btn);
        btn_container = view.findViewById(R.id.btn_container);
        btn_container.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismisses before the callback, so the listener runs with the prompt already
                // going away.
                dismiss();
                if (listener != null) {
                    listener.onBtnClick();
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);

        // Both back and outside touches close it, in each case without calling the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = FrameLayout.LayoutParams.MATCH_PARENT;
        wl.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with wrapped height anchors the prompt to the lower edge of the screen,
        // spanning its full width.
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public NetGuideDialog title(String text) {
        tv_title.setText(text);
        return this;
    }

    /**
     * Changes only the label; the action stays the listener passed to the constructor.
     */
    public NetGuideDialog btn(String text) {
        tv_goto_setup.setText(text);
        return this;
    }

    public NetGuideDialog tip(String text) {
        tv_tip.setText(text);
        return this;
    }

    public interface Listener {
        void onBtnClick();
    }
}
