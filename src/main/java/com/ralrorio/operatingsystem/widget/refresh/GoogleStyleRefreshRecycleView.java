/*
 * Wraps a SwipeRefreshLayout and a LoadMoreRecycleView, inflated from one layout, and funnels both
 * the pull-down gesture and the list's load-more trigger into a single OnRefreshListener. The
 * listener is read at each callback, so it may be set or replaced after construction, and with no
 * listener the events are ignored. Callers end either operation with onRefreshComplete, which
 * stops the spinner and hides the load-more footer.
 */
package com.ralrorio.operatingsystem.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.utils.ViewHelper;

public class GoogleStyleRefreshRecycleView extends FrameLayout {

    private OnRefreshListener mListener;

    private ViewHelper mHelper;

    public GoogleStyleRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public GoogleStyleRefreshRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleStyleRefreshRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHelper = new ViewHelper(this, getContext());
        mHelper.inflateView(this, R.layout.google_style_refresh, true);
        final SwipeRefreshLayout refreshLayout = getRefreshLayout();
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_bright);
        refreshLayout.setOnRefreshListener(() -> {
            if (mListener != null) {
                mListener.onRefreshBegin();
            }
        });
        getListLayout().setLoadMoreListener(() -> {
            if (mListener != null) {
                mListener.onLoadMoreBegin();
            }
        });
    }

    /**
     * Looked up by id through mHelper on each call; valid once init has inflated the layout.
     */
    public LoadMoreRecycleView getListLayout() {
        return mHelper.getView(R.id.recycleView);
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return mHelper.getView(R.id.pull_to_refresh);
    }

    public void setRefreshListener(OnRefreshListener l) {
        mListener = l;
    }

    public void autoRefresh(int delay) {
        getRefreshLayout().postDelayed(() -> {
            // setRefreshing(true) does not notify SwipeRefreshLayout's own listener, so
            // onRefreshBegin is called directly here; delay is in milliseconds.
            getRefreshLayout().setRefreshing(true);
            if (mListener != null) {
                mListener.onRefreshBegin();
            }
        }, delay);
    }

    public void setEnableRefresh(boolean refresh, boolean loaderMore) {
        getRefreshLayout().setEnabled(refresh);
        getListLayout().setEnableLoadMore(loaderMore);
    }

    public void onRefreshComplete() {
        getRefreshLayout().setRefreshing(false);
        // Requires the load-more footer to exist, which holds when load-more was enabled at list
        // construction.
        getListLayout().onLoaderMoreComplete();
    }
}
