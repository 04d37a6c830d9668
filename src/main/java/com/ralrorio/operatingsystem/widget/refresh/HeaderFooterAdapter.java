/*
 * Wraps a content adapter and always presents exactly one header row at position 0 and one footer
 * row at the last position, each a vertical LinearLayout that holds any number of added views.
 * Content positions are shifted by one in both directions: type, id and bind lookups subtract one,
 * and an observer on the content adapter adds one to its change notifications. Header and footer
 * holders are created from the two fixed containers, never bound, and kept out of the content
 * adapter's holder callbacks. The content adapter must be set before the wrapper is queried.
 */
package com.ralrorio.operatingsystem.widget.refresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative view types mark the two fixed rows; a content adapter returning -1 or -2 would have
     * its rows built from the header or footer container.
     */
    private static final int FOOTER_TYPE = -2;
    private static final int HEADER_TYPE = -1;
    private final LinearLayout mHeaderContainer;
    private final LinearLayout mFooterContainer;
    private final List<View> mHeaderViews;
    private final List<View> mFooterViews;
    private RecyclerView.Adapter mOrigAdapter;

    public HeaderFooterAdapter(Context context, RecyclerView.Adapter mOrigAdapter) {
        this.mHeaderViews = new ArrayList<>();
        this.mFooterViews = new ArrayList<>();
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer.setLayoutParams(makeHeaderFooterLayoutParams());
        // The header row keeps a height of at least one pixel even with no views added; the footer
        // container has no such minimum.
        mHeaderContainer.setMinimumHeight(1);
        mFooterContainer = new LinearLayout(context);
        mFooterContainer.setOrientation(LinearLayout.VERTICAL);
        mFooterContainer.setLayoutParams(makeHeaderFooterLayoutParams());
        this.mOrigAdapter = mOrigAdapter;
    }

    public RecyclerView.Adapter getRealAdapter() {
        return mOrigAdapter;
    }

    private boolean isHeaderOrFooter(RecyclerView.ViewHolder holder) {
        return holder instanceof HeaderViewHolder || holder instanceof FooterViewHolder;
    }

    public void setContentAdapter(RecyclerView.Adapter adapter) {
        mOrigAdapter = adapter;
        // Each call registers a further observer; content notifications are re-sent with positions
        // moved past the header row, e.g. an insert at content 0 becomes an insert at adapter
        // position 1.
        mOrigAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }
        });
    }

    private StaggeredGridLayoutManager.LayoutParams makeHeaderFooterLayoutParams() {
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Full span makes each fixed row cross all columns under StaggeredGridLayoutManager; grids
        // get the same effect from HeaderFooterGridLayoutManager.
        params.setFullSpan(true);
        return params;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_TYPE:
                return new HeaderViewHolder(mHeaderContainer);
            case FOOTER_TYPE:
                return new FooterViewHolder(mFooterContainer);
        }
        // Any other type comes from the content adapter, through an overridable hook.
        return onCreateAdapterViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        return mOrigAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payload) {
        // The fixed rows need no binding since their containers already hold their views; adapter
        // position 3 binds content item 2.
        if (holder == null || isHeaderOrFooter(holder)) {
            return;
        }
        onBindAdapterViewHolder(holder, position - 1, payload);
    }

    @Override
    public long getItemId(int position) {
        // Fixed rows report NO_ID; a content row returns the content adapter's id for position -
        // 1.
        if (position == 0) {
            return RecyclerView.NO_ID;
        }
        if (getItemCount() - 1 == position) {
            return RecyclerView.NO_ID;
        }
        if (mOrigAdapter.getItemCount() > 0) {
            return mOrigAdapter.getItemId(position - 1);
        }
        return super.getItemId(position);
    }

    public void onBindAdapterViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        mOrigAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_TYPE;
        }
        if (position == getItemCount() - 1) {
            return FOOTER_TYPE;
        }
        return mOrigAdapter.getItemViewType(position - 1);
    }

    @Override
    public final int getItemCount() {
        // One header row plus one footer row, present even when empty; e.g. 3 content items give 5
        // rows: header at 0, content 0..2 at 1..3, footer at 4.
        return mOrigAdapter.getItemCount() + 1 + 1;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Fixed-row holders were never created by the content adapter, so it is not told about
        // them.
        if (isHeaderOrFooter(holder)) {
            return;
        }
        mOrigAdapter.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isHeaderOrFooter(holder)) {
            return;
        }
        mOrigAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isHeaderOrFooter(holder)) {
            return;
        }
        mOrigAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Attach and detach pass through unfiltered, since they concern the RecyclerView rather
        // than a holder.
        mOrigAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mOrigAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Counts views inside the header container, not rows; the header row count is always one.
     */
    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    public int getFooterCount() {
        return mFooterViews.size();
    }

    public boolean hasHeader() {
        return mHeaderViews.size() > 0;
    }

    public boolean hasFooter() {
        return mFooterViews.size() > 0;
    }

    ViewGroup getHeaderParent() {
        return mHeaderContainer;
    }

    ViewGroup getFooterParent() {
        return mFooterContainer;
    }

    /**
     * No adapter notification is sent: the view lands in the already present container row, whose
     * layout updates as its children change.
     */
    public void addHeader(View headerView) {
        mHeaderViews.add(headerView);
        mHeaderContainer.addView(headerView);
    }

    public void addFooter(View footerView) {
        mFooterViews.add(footerView);
        mFooterContainer.addView(footerView);
    }

    public void removeHeader(View headerView) {
        mHeaderViews.remove(headerView);
        mHeaderContainer.removeView(headerView);
    }

    public void removeFooter(View footerView) {
        mFooterViews.remove(footerView);
        mFooterContainer.removeView(footerView);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
