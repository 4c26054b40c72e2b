// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator: the view
// a MagicIndicator shows, fed with the ViewPager's events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
