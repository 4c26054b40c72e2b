/*
 * Small popup that shows the scope description layout on the shared popup background and closes as
 * soon as its content is touched.
 */
package com.peldevio.view.pop.scope;

import com.peldevio.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import core.AppContext;

import common.DensityUtils;

public class FileScopeDescPop extends PopupWindow {

    public FileScopeDescPop(Context context) {
        super(context);

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_scope_desc, null);
        setContentView(popView);

        setOutsideTouchable(true);
        // Width is fixed at 180 dp converted to pixels, and height follows the content.
        setWidth(DensityUtils.dpToPx(context, 180.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.pop_bkg)));

        // Every touch event on the content, starting with ACTION_DOWN, dismisses the popup and is
        // consumed by returning true, so views inside never receive clicks.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }


}
