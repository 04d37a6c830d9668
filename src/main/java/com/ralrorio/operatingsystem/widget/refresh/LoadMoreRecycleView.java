/*
 * List with a load-more footer of progress bar and tip text, added at construction while load-more
 * is enabled. A scroll listener reports reaching the end; if load-more is still enabled and a
 * listener is set, the footer shows its loading state, the list scrolls to the footer and
 * onGetMore runs. setIsLoader drives the listener's loading flag, which starts set, and setNoMore
 * turns loading off and shows an end tip or hides the footer.
 */
package com.ralrorio.operatingsystem.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrorio.operatingsystem.R;

public class LoadMoreRecycleView extends HeaderFooterRecycleView {
    private ProgressBar mFooterProgress;
    private TextView mFooterTip;
    private OnGetMoreListener mOnGetMoreListener;
    private View mFooterContainer;
    private boolean mEnableLoaderMore = true;
    private boolean mNeedNoMoreTip = true;
    private EndlessRecyclerOnScrollListener mScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            if (enableLoaderMore()) {
                if (mOnGetMoreListener != null) {
                    showGetMoreRefreshing();
                    mOnGetMoreListener.onGetMore();
                }
            }
        }
    };

    private void showGetMoreRefreshing() {
        if (footerViewInit()) {
            mFooterContainer.setVisibility(View.VISIBLE);
            mFooterTip.setText("加载中...");
            mFooterProgress.setVisibility(VISIBLE);
        }
        // 自动滚动
        post(() -> scrollToPosition(getAdapter().getItemCount()-1));
    }

    public LoadMoreRecycleView(Context context) {
        this(context, null);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addFooterView(getContext());
    }

    public void addFooterView(Context context) {
        if (enableLoaderMore()) {
            addOnScrollListener(mScrollListener);
            // Inflated against the footer container for its layout params but not attached;
            // super.addFooterView adds it, and INVISIBLE keeps its space while idle.
            mFooterContainer = LayoutInflater.from(context).inflate(R.layout.loader_more_layout, getFooterParent(), false);
            mFooterTip = (TextView) mFooterContainer.findViewById(R.id.pulldown_to_getmore);
            mFooterProgress = (ProgressBar) mFooterContainer.findViewById(R.id.loadingProgress);
            super.addFooterView(mFooterContainer);
            mFooterContainer.setVisibility(INVISIBLE);
        }
    }

    public void setNeedNoMoreTip(boolean need){
        mNeedNoMoreTip = need;
    }

    public void setNoMore(){
        setEnableLoadMore(false);
        post(() -> {
            if (footerViewInit()) {
                mFooterContainer.setVisibility(View.VISIBLE);
                mFooterProgress.setVisibility(GONE);
                // Counts the wrapper's rows including header and footer, so 7 content items (9
                // rows) show the tip while 6 (8 rows) hide the footer.
                if (getAdapter().getItemCount() > 8 && mNeedNoMoreTip) {
                    mFooterTip.setText("-- 没有更多 --");
                    mFooterTip.setVisibility(View.VISIBLE);
                } else {
                    mFooterContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private boolean footerViewInit(){
        return mFooterContainer != null && mFooterTip != null && mFooterProgress!= null;
    }

    public void setIsLoader(boolean b) {
        mScrollListener.setIsLoading(b);
    }

    public void onLoaderMoreComplete() {
        mFooterContainer.setVisibility(View.INVISIBLE);
    }

    public void setLoadMoreListener(OnGetMoreListener onGetMoreListener) {
        mOnGetMoreListener = onGetMoreListener;
    }

    /**
     * Only flips the flag checked in onLoadMore; the footer and scroll listener added at
     * construction stay in place.
     */
    public void setEnableLoadMore(boolean enable) {
        mEnableLoaderMore = enable;
    }

    public boolean enableLoaderMore() {
        return mEnableLoaderMore;
    }

    public int getScrolledY() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View child = layoutManager.findViewByPosition(firstVisibleItemPosition);
        // Estimates the offset as position times that row's height minus its top, e.g. 3 * 100 -
        // (-40) = 340; needs a LinearLayoutManager and a laid-out row.
        return firstVisibleItemPosition * child.getHeight() - child.getTop();
    }

    public void clearRecyclePol() {
        Adapter baseAdapter = getAdapter();
        if (baseAdapter instanceof HeaderFooterAdapter) {
            baseAdapter = ((HeaderFooterAdapter) baseAdapter).getRealAdapter();
        }
        getRecycledViewPool().clear();
    }

    public interface OnGetMoreListener {
        void onGetMore();
    }
}
