/*
 * Popup listing date, name and size sort options as radio buttons, built from the current sort
 * field and direction. The constructor checks the button for the current field and puts an
 * ascending or descending arrow on its right. Each button tap dismisses the popup and reports a
 * field plus a direction to the MenuListener. The direction flips the stored one when the tapped
 * field is already current, and otherwise falls back to a fixed default for that field.
 */
package com.peldevio.view.pop.sort;

import com.peldevio.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.peldevio.view.NoDoubleClickListener;

import core.AppContext;

import common.DensityUtils;

public class SortMenusPop extends PopupWindow {

    private RadioGroup rg_sort;
    private RadioButton rb_date;
    private RadioButton rb_name;
    private RadioButton rb_size;

    private MenuListener listener;

    /**
     * Both values are fixed at construction and never updated, so one instance reflects one sort
     * state; showing a changed state needs a new popup.
     */
    private int sortType;
    private int sortOrder;

    public SortMenusPop(Context context, @FileSortType int sortType, @FileSortOrder int sortOrder) {
        super(context);
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_sort_menus, null);
        setContentView(popView);

        setOutsideTouchable(true);
        setWidth(DensityUtils.dpToPx(context, 162.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.pop_bkg)));

        rg_sort = popView.findViewById(R.id.rg_sort);
        rb_date = popView.findViewById(R.id.rb_date);
        rb_name = popView.findViewById(R.id.rb_name);
        rb_size = popView.findViewById(R.id.rb_size);

        // A sortType outside the three known codes leaves every button unchecked and shows no
        // arrow.
        switch (sortType) {
            case FileSortType.DATE:
                rb_date.setChecked(true);
                setSortOrderFlag(rb_date);
                break;
            case FileSortType.NAME:
                rb_name.setChecked(true);
                setSortOrderFlag(rb_name);
                break;
            case FileSortType.SIZE:
                rb_size.setChecked(true);
                setSortOrderFlag(rb_size);
                break;
        }

        // 日期排序
        rb_date.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener != null) {
                    // When date is the current field the current order is flipped. Otherwise
                    // date starts descending, name ascending and size descending. (The button
                    // is already checked by the tap, so the field is compared instead.)
                    listener.onMenuItemClick(FileSortType.DATE, sortType == FileSortType.DATE ? getToggleSortOrder() : FileSortOrder.DESC);
                }
            }
        });
        // 名称排序
        rb_name.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener != null) {
                    // With name ascending current, a name tap reports NAME with DESC; with date
                    // current, it reports NAME with ASC.
                    listener.onMenuItemClick(FileSortType.NAME, sortType == FileSortType.NAME ? getToggleSortOrder() : FileSortOrder.ASC);
                }
            }
        });
        // 大小排序
        rb_size.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(FileSortType.SIZE, sortType == FileSortType.SIZE ? getToggleSortOrder() : FileSortOrder.DESC);
                }
            }
        });
    }

    /**
     * 获取相反的排序顺序
     */
    private @FileSortOrder
    int getToggleSortOrder() {
        // Any stored order other than ASC, including an unknown code, toggles to ASC.
        return sortOrder == FileSortOrder.ASC ? FileSortOrder.DESC : FileSortOrder.ASC;
    }

    /**
     * 设置排序顺序
     */
    private void setSortOrderFlag(RadioButton rb) {
        Drawable drawable;
        // Only ASC shows the ascending arrow; every other value shows the descending one.
        if (sortOrder == FileSortOrder.ASC) {
            drawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_sort_asc);
        } else {
            drawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_sort_desc);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here; left unset, the arrow would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The existing left drawable is kept, top and bottom are cleared, and the arrow goes on
        // the right.
        rb.setCompoundDrawables(rb.getCompoundDrawables()[0], null, drawable, null);
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    public interface MenuListener {
        void onMenuItemClick(@FileSortType int sortType, @FileSortOrder int sortOrder);
    }

}
