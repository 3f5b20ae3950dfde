// Stand-in for an unserved library (ScrollingPagerIndicator, ru.tinkoff.scroll:scrollingpagerindicator): only what the app uses.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** A plain view that ignores the pager it is attached to; it draws no dots. */
public class ScrollingPagerIndicator extends View {
    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToPager(ViewPager2 pager, ViewPager2Attacher attacher) {
    }
}
