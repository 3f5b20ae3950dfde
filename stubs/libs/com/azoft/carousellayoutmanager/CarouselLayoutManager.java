// Stand-in for an unserved library (CarouselLayoutManager, com.azoft.carousellayoutmanager:carousel): only what the app uses.
package com.azoft.carousellayoutmanager;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain layout manager (used by ui.adapter.util.DrumLayoutManager): it stacks the adapter's items
 * from the top and does not scroll or transform them as the real carousel does.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public CarouselLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int top = getPaddingTop();
        for (int i = 0; i < state.getItemCount() && top < getHeight() - getPaddingBottom(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left = (getWidth() - width) / 2;
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            top += height;
        }
    }

    /** Points from the first laid-out item toward the target, along the stack; null with no items laid out. */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        return new PointF(0, Math.signum(targetPosition - getPosition(getChildAt(0))));
    }

    /** How far the view's centre lies from the centre of the list, along the horizontal axis. */
    public int getOffsetForCurrentView(View view) {
        int viewCenter = getDecoratedLeft(view) + getDecoratedMeasuredWidth(view) / 2;
        return viewCenter - getWidth() / 2;
    }
}
