/*
 * Calls onLoadMore on downward scrolls once the last rows are in view, but only while the loading
 * flag is clear; it starts set, so nothing fires before setIsLoading(false).
 */
package com.ralrorio.operatingsystem.widget.refresh;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean loading = true;

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        if(dy <= 0)return;
        RecyclerViewPositionHelper helper = RecyclerViewPositionHelper.createHelper(view);
        int visibleItemCount = view.getChildCount();
        int totalItemCount = helper.getItemCount();
        int firstVisibleItem = helper.findFirstVisibleItemPosition();
        // E.g. 20 items, 5 visible, first at 15: 15 <= 15 fires.
        if (!loading
                && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
            onLoadMore();
        }
    }

    void setIsLoading(boolean b) {
        loading = b;
    }

    public abstract void onLoadMore();
}
