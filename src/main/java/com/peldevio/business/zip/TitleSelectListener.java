/*
 * Mirrors the navigator's selection onto one tab's checkbox: checked when the tab is selected and
 * cleared when it is deselected. It does nothing while a swipe is in progress.
 */
package com.peldevio.business.zip;

import android.widget.CheckBox;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TitleSelectListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    private final TabAdapter tabAdapter;
    private final CheckBox box;

    public TitleSelectListener(TabAdapter tabAdapter, CheckBox box) {
        this.tabAdapter = tabAdapter;
        this.box = box;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        box.setChecked(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        box.setChecked(false);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }
}
