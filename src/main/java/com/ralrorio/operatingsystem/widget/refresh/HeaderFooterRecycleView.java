/*
 * RecyclerView that wraps any adapter passed to setAdapter in a HeaderFooterAdapter, created
 * lazily so header and footer views can be added before or after the content adapter arrives. Grid
 * layout managers are swapped for HeaderFooterGridLayoutManager so the two fixed rows span the
 * full width.
 */
package com.ralrorio.operatingsystem.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 增加HeaderView 概念
 */
public class HeaderFooterRecycleView extends BetterRecycleView {
    HeaderFooterAdapter mHeaderFooterAdapter;
    public HeaderFooterRecycleView(Context context) {
        super(context);
    }

    public HeaderFooterRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderFooterRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        ensureAdapter();
        mHeaderFooterAdapter.setContentAdapter(adapter);
        // Copied before super.setAdapter, because RecyclerView adapters refuse to change stable
        // ids once they have observers.
        mHeaderFooterAdapter.setHasStableIds(adapter.hasStableIds());
        super.setAdapter(mHeaderFooterAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            // The caller's manager only supplies settings and its span lookup; getLayoutManager
            // returns the new wrapper, not the instance passed in.
            super.setLayoutManager(new HeaderFooterGridLayoutManager(getContext(), ((GridLayoutManager) layout)));
        } else {
            super.setLayoutManager(layout);
        }
    }

    public ViewGroup getHeaderParent() {
        ensureAdapter();
        return mHeaderFooterAdapter.getHeaderParent();
    }

    public ViewGroup getFooterParent() {
        ensureAdapter();
        return mHeaderFooterAdapter.getFooterParent();
    }

    public void addHeaderView(View headerView) {
        ensureAdapter();
        mHeaderFooterAdapter.addHeader(headerView);
    }

    public void addFooterView(View footerView) {
        ensureAdapter();
        mHeaderFooterAdapter.addFooter(footerView);
    }

    public void removeHeaderView(View headerView) {
        ensureAdapter();
        mHeaderFooterAdapter.removeHeader(headerView);
    }

    public void removeFooterView(View footerView) {
        ensureAdapter();
        mHeaderFooterAdapter.removeFooter(footerView);
    }

    private void ensureAdapter() {
        if (mHeaderFooterAdapter == null) {
            // Built with no content adapter; setAdapter supplies one before the wrapper is
            // attached.
            mHeaderFooterAdapter = new HeaderFooterAdapter(getContext(), null);
        }
    }
}
