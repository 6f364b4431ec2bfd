// Stand-in for MagicIndicator's IPagerTitleView: a title (a View) told when its page is or stops
// being the current one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
