// Stand-in for MagicIndicator's IPagerIndicator: the marker a CommonNavigator draws under its
// titles. The navigator hands it the title bounds (in the titles row) after each layout and
// the pager's scroll position, which ViewPager also reports after a jump.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * MagicIndicator passes PositionData, not Rect.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
