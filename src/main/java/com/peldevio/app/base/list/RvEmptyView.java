/*
 * Provides a placeholder view for empty lists: it inflates a layout holding a tip text and an
 * image, fills the tip from the XML tip attribute or a default string resource, and lets callers
 * change the text or image afterwards.
 */
package com.peldevio.app.base.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevio.R;

import core.AppContext;

public class RvEmptyView extends FrameLayout {
    public TextView tipView;
    public ImageView imageView;

    public RvEmptyView(Context context) {
        this(context, null);
    }

    public void setImg(int imgResId) {
        imageView.setImageResource(imgResId);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public RvEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RvEmptyView, defStyleAttr, 0);
        String tip = ta.getString(R.styleable.RvEmptyView_tip);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_rvempty_view, this, true);
        tipView = findViewById(R.id.text_rvemptyview_tip);
        // An absent or empty attribute falls back to the placeholder string, so the view starts
        // with a visible tip unless setTip later replaces it.
        if (TextUtils.isEmpty(tip)) {
            tip = AppContext.getContext().getResources().getString(R.string.rv_empty_tip_placeholder);
        }
        tipView.setText(tip);
        imageView = findViewById(R.id.img_rvemptyview_tip);
    }
}
