package com.ralrorio.operatingsystem.widget.refresh;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads item positions from a RecyclerView's layout manager, whatever its kind, so scroll
 * listeners need not know which layout manager the list uses.
 */
public class RecyclerViewPositionHelper {
    private final RecyclerView.LayoutManager layoutManager;

    private RecyclerViewPositionHelper(RecyclerView recyclerView) {
        this.layoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerViewPositionHelper(recyclerView);
    }

    /**
     * Number of items in the adapter bound to the list; 0 without a layout manager.
     */
    public int getItemCount() {
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    /**
     * Adapter position of the first item that is at least partly inside the list's padded
     * area, or RecyclerView.NO_POSITION when none is shown.
     */
    public int findFirstVisibleItemPosition() {
        if (layoutManager == null) return RecyclerView.NO_POSITION;
        OrientationHelper helper = layoutManager.canScrollVertically()
                ? OrientationHelper.createVerticalHelper(layoutManager)
                : OrientationHelper.createHorizontalHelper(layoutManager);
        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        int first = RecyclerView.NO_POSITION;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;
            if (helper.getDecoratedStart(child) < end && helper.getDecoratedEnd(child) > start) {
                int position = layoutManager.getPosition(child);
                if (first == RecyclerView.NO_POSITION || position < first) {
                    first = position;
                }
            }
        }
        return first;
    }
}
