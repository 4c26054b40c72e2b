/*
 * Mirrors the navigator's selection onto one tab title's checkbox and hides that title's red dot
 * once its tab is selected.
 */
package com.peldevio.business.main;

import android.view.View;
import android.widget.CheckBox;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    private final CheckBox checkBox;
    private final View dotView;
    private final TitleAdapter titleAdapter;

    public TitleChangeListener(TitleAdapter titleAdapter, CheckBox checkBox, View dotView) {
        this.titleAdapter=titleAdapter;
        this.checkBox = checkBox;
        this.dotView = dotView;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Once unchecked, TitleAdapter's touch listener lets the checkbox take taps again, so a
        // tap can reselect this tab.
        checkBox.setChecked(false);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        checkBox.setChecked(true);
        // The dot stays hidden afterwards; nothing here shows it again.
        if (dotView.getVisibility() == View.VISIBLE) {
            dotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
