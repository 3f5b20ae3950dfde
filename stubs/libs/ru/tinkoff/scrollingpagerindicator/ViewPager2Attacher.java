// Stand-in for an unserved library (ScrollingPagerIndicator, ru.tinkoff.scroll:scrollingpagerindicator): only what the app uses.
package ru.tinkoff.scrollingpagerindicator;

/** Links a ScrollingPagerIndicator to a ViewPager2; the stand-in indicator ignores it. */
public class ViewPager2Attacher {
    public ViewPager2Attacher() {
    }
}
