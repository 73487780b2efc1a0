/*
 * Declares four callbacks a listener receives for page list updates, selection, scroll progress
 * and scroll-state changes.
 */
package unnamed;

import java.util.List;

public interface PageChangeListener {

    void onPagesChanged(List<PositionData> pages);

    void onPageSelected(int index);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

}
