// Stand-in for MagicIndicator's IPagerIndicator: a View drawn over the titles that marks the
// current one, moving from the current title towards the next by the pager's offset.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    void onPageScrolled(View current, View next, float positionOffset);
}
