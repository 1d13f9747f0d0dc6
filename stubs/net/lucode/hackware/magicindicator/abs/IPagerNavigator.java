// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), written from this app's callers: only the members the app calls.
package net.lucode.hackware.magicindicator.abs;

/** What a {@link net.lucode.hackware.magicindicator.MagicIndicator} hosts: the pager events go to it. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
