/*
 * Builds the tab strip for the file picker: one checkbox tab per FileType value, plus a thin
 * underline indicator in the theme colour. Each tab's checkbox both shows and drives the
 * selection. Tapping an unchecked box checks it and moves the activity's pager to that page. A
 * TitleSelectListener keeps the box in step with the navigator's selection.
 */
package com.peldevio.business.zip;

import com.peldevio.R;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import fileselect.FileType;

import common.DensityUtils;

import core.AppContext;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabAdapter extends CommonNavigatorAdapter {

    /**
     * Gives access to the activity's pager binding, so a checked tab can switch pages.
     */
    private final ZipSelectActivity activity;

    public TabAdapter(ZipSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // One tab per FileType constant, so the tab count follows the enum rather than the
        // activity's fragment list.
        return FileType.values().length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The line is 1.5dp high, inset 8dp at each end, with 1dp rounded corners.
        LinePagerIndicator indicator = new LinePagerIndicator(activity);
        indicator.setLineHeight(DensityUtils.dp2px(AppContext.getContext(), 1.5f));
        indicator.setXOffset(DensityUtils.dp2px(context, 8f));
        indicator.setRoundRadius(DensityUtils.dp2px(context, 1f));
        indicator.setColors(activity.getResources().getColor(R.color.theme_color));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.layout_checkbox_title);
        final CheckBox box = titleView.findViewById(R.id.checkbox);
        // Returning true while the box is checked consumes the touch, so tapping the current tab
        // cannot uncheck it. An unchecked box receives the touch and toggles to checked.
        box.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return box.isChecked();
            }
        });
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Passing false jumps to the page without the slide animation.
                    activity.binding.pager.setCurrentItem(position, false);
                }
            }
        });
        TitleSelectListener listener = new TitleSelectListener(this, box);
        titleView.setOnPagerTitleChangeListener(listener);
        // If the index maps to no type, the label keeps whatever text the layout gives it.
        FileType type = FileType.fromIndex(position);
        if (type != null) {
            box.setText(type.getTitle());
        }
        // The check listener is already attached here, so checking tab 0 also moves the pager to
        // page 0.
        if (position == 0) {
            box.setChecked(true);
        }
        return titleView;
    }
}
