/*
 * Builds one checkbox title, with an icon and a red dot view, for each of MainActivity's tabs.
 * Checking a box moves the pager to that page. The TitleChangeListener on each title checks or
 * unchecks the box as the navigator selects or leaves its page, so title and page stay in step
 * both ways.
 */
package com.peldevio.business.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;

import com.peldevio.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TitleAdapter extends CommonNavigatorAdapter {

    private final MainActivity activity;

    public TitleAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.getTabs().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.text_view_title_indicattor);
        CheckBox checkBox = commonPagerTitleView.findViewById(R.id.check_title);
        View dotView = commonPagerTitleView.findViewById(R.id.first_red_dot);
        GestureDetector gestureDetector = new GestureDetector(context, new GestureListener(this));
        // While the box is checked, touches go to the gesture detector and are consumed, so
        // tapping the current tab cannot uncheck it. An unchecked box handles the tap itself and
        // becomes checked.
        checkBox.setOnTouchListener((v, event) -> {
            if (checkBox.isChecked()) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
            return false;
        });
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The jump is not animated. This listener is set before the setChecked(true) for
                // position 0 below, so building that title also selects page 0.
                activity.getBinding().pager.setCurrentItem(position, false);
            }
        });
        commonPagerTitleView.setOnPagerTitleChangeListener(new TitleChangeListener(this, checkBox, dotView));
        Drawable drawable;
        // Only positions 0 to 2 get text and an icon; any other position keeps the layout's
        // defaults.
        if (position == 0) {
            checkBox.setText(activity.getResources().getString(R.string.tab_all_file));
            drawable = activity.getDrawable(R.drawable.shouye_);
            checkBox.setChecked(true);
            dotView.setVisibility(View.GONE);
        } else if (position == 1) {
            checkBox.setText(activity.getResources().getString(R.string.tab_mine));
            drawable = activity.getDrawable(R.drawable.shoucang);
            checkBox.setChecked(false);
            dotView.setVisibility(View.GONE);
        } else if (position == 2) {
            checkBox.setText(activity.getResources().getString(R.string.tab_explore));
            drawable = activity.getDrawable(R.drawable.shezhi);
            checkBox.setChecked(false);
            dotView.setVisibility(View.GONE);
        } else {
            drawable = null;
        }
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size. The icon takes the top slot, above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            checkBox.setCompoundDrawables(null, drawable, null, null);
        }
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No separate indicator is drawn; the checked state marks the current tab.
        return null;
    }
}
