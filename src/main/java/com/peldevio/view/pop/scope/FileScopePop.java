/*
 * Popup offering two file-scope choices as radio buttons, with a title that opens FileScopeDescPop
 * underneath it. The constructor pre-checks a button from the given scope. Tapping a button
 * dismisses the popup, then reports the matching FileScopeType value to the listener registered
 * through setListener.
 */
package com.peldevio.view.pop.scope;

import com.peldevio.R;

import app.binding.RadioGroupBinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldevio.view.NoDoubleClickListener;

import core.AppContext;

import common.DensityUtils;

public class FileScopePop extends PopupWindow {

    private RadioGroupBinding mBinding;

    /**
     * 监听
     */
    private FileScopePopListener listener;

    private int scopeType;

    public FileScopePop(Context context, int scopeType) {
        super(context);
        mBinding = RadioGroupBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        setOutsideTouchable(true);
        setWidth(DensityUtils.dpToPx(context, 180.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.pop_bkg)));

        // Only SCOPE_ALL selects the first radio; any other value, including an unknown one,
        // selects the second.
        if (scopeType != FileScopeType.SCOPE_ALL) {
            mBinding.secondRadio.setChecked(true);
        } else {
            mBinding.firstRadio.setChecked(true);
        }

        // 说明
        mBinding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileScopeDescPop pop = new FileScopeDescPop(v.getContext());
                // Each title tap builds a new description popup, anchored below the title and
                // offset 5 dp down.
                pop.showAsDropDown(mBinding.titleText, 0, DensityUtils.dpToPx(AppContext.getContext(), 5.0F));
            }
        });
        // 我的
        mBinding.secondRadio.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup closes even when no listener is set, so a choice made before
                // setListener is called is lost.
                dismiss();
                if (listener != null) {
                    // The second button reports SCOPE_PUBLIC, which matches its initial check for
                    // every value other than SCOPE_ALL.
                    listener.onMenuItemClick(FileScopeType.SCOPE_PUBLIC);
                }
            }
        });
        // 全部
        mBinding.firstRadio.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(FileScopeType.SCOPE_ALL);
                }
            }
        });
    }

    public void setListener(FileScopePopListener listener) {
        this.listener = listener;
    }

    public interface FileScopePopListener {
        void onMenuItemClick(int type);
    }

}
