/*
 * Drives a MagicIndicator from a ViewPager2 by registering a callback that passes scroll state,
 * scroll offset and page selection to the indicator unchanged, so the indicator follows the pager
 * without its own paging logic.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object MagicIndicatorBinder {

    // forwards ViewPager2 page events to the indicator
    class PageChangeListener(val indicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }
    }

    /**
     * Each call adds a new callback and the shown code never removes one, so binding the same pair
     * twice makes the indicator receive every event twice.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(PageChangeListener(magicIndicator))
    }

}
