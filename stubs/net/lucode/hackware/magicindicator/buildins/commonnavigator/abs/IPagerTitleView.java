// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), written from this app's callers: only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
