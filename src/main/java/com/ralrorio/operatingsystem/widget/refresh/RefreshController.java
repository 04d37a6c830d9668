/*
 * Tracks paging and busy state for a pull-to-refresh list. The layout's pull and load-more events
 * reach initRefresh and autoLoadMore through the listener set in setRefreshListener. Each of those
 * sets the busy flag and calls the app's listener. The app must then call onRefreshComplete with
 * its page count to advance the page and clear the flag.
 */
package com.ralrorio.operatingsystem.widget.refresh;

public class RefreshController {
	private static final int NUM_IN_ONE_PAGE = 10;
	private OnAdapterRefreshListener mRefreshListener;
	
	private GoogleStyleRefreshRecycleView mRefreshLayout;
	/**
	 * Page number passed to onLoadMoreBegin; initRefresh, initPage and reset put it back to 1.
	 */
	private int mCurPage = 1;
	private boolean mIsRefreshing = false;
	private boolean mDirection = true;   //默认是下拉刷新

	public RefreshController(GoogleStyleRefreshRecycleView refreshLayout) {
		mRefreshLayout = refreshLayout;
	}

	public void setNoMore() {
		mRefreshLayout.getListLayout().setNoMore();
	}

	public void setNeedNoMoreTip(boolean flag) {
		mRefreshLayout.getListLayout().setNeedNoMoreTip(flag);
	}

	public void setRefreshListener(OnAdapterRefreshListener listener) {
		this.mRefreshListener = listener;
		mRefreshLayout.setRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefreshBegin() {
				initRefresh();
			}

			@Override
			public void onLoadMoreBegin() {
				autoLoadMore();
			}
		});
	}

	public void onRefreshComplete(int pageCount) {
		// With mCurPage at 2, a pageCount of 1 sets no-more and leaves the page at 2, while a
		// pageCount of 3 moves it to 3.
		if ((pageCount <= 0) || (pageCount < mCurPage)) {
			setNoMore();
		} else {
			// Load-more is switched on only after the first page has loaded successfully.
			if (mCurPage == 1) {
				mRefreshLayout.getListLayout().setEnableLoadMore(true);
			}
			mCurPage += 1;
		}

		mRefreshLayout.getListLayout().setIsLoader(false);
		mRefreshLayout.onRefreshComplete();
		mIsRefreshing = false;
	}

	/**
	 * Moves from page 1 to 2 only when still on the first page, so the next load-more asks for
	 * page 2.
	 */
	public void pagePlug() {
		if (mCurPage == 1) {
			mCurPage += 1;
		}
	}

	public void initPage() {
		mCurPage = 1;
	}

	public void autoRefresh(int duration) {
		mRefreshLayout.autoRefresh(duration);
	}

	public void initRefresh() {
		// While a request is still pending, further refresh or load-more events are ignored until
		// onRefreshComplete or reset clears the flag.
		if ((!mIsRefreshing) && (mRefreshListener != null)) {
			mIsRefreshing = true;
			mDirection = true;
			mCurPage = 1;
			// The flags are set before the listener runs, as it may complete at once.
			mRefreshLayout.getListLayout().setIsLoader(true);
			mRefreshListener.onRefreshBegin();
		}
	}

	public void reset() {
		mIsRefreshing = false;
		mRefreshLayout.getListLayout().setIsLoader(false);
		mRefreshLayout.getListLayout().setEnableLoadMore(true);
		mCurPage = 1;
	}

	public void autoLoadMore() {
		if ((!mIsRefreshing) && (mRefreshListener != null)) {
			mDirection = false;
			mIsRefreshing = true;
			mRefreshLayout.getListLayout().setIsLoader(true);
			// Sends the current page and the fixed page size of 10.
			mRefreshListener.onLoadMoreBegin(mCurPage, NUM_IN_ONE_PAGE);
		}
	}

	public boolean isPullRefresh() {
		return mDirection;
	}

	public interface OnAdapterRefreshListener {

		/**
		 * 下拉刷新开始
		 */
		void onRefreshBegin();

		/**
		 * 上拉加载更多开始
		 * @param page 下一页的页码
		 * @param offset 当前页的页长
		 */
		void onLoadMoreBegin(int page, int offset);

	}
}
