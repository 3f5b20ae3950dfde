// Stand-in for an unserved library (ScrollingPagerIndicator, ru.tinkoff.scroll:scrollingpagerindicator): only what the app uses.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** A plain view that keeps the pager it is attached to; it draws no dots. */
public class ScrollingPagerIndicator extends View {
    private ViewPager2 pager;
    private ViewPager2Attacher attacher;

    public ScrollingPagerIndicator(Context context) {
        super(context);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachToPager(ViewPager2 pager, ViewPager2Attacher attacher) {
        this.pager = pager;
        this.attacher = attacher;
    }

    public ViewPager2 getPager() {
        return pager;
    }
}
