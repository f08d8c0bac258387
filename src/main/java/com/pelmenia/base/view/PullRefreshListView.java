/*
 * Adds pull-to-refresh and load-more to a ListView through four flags that decide what the header
 * and footer show and whether touch and scroll events start work. Pulling down from the top grows
 * the header by half the finger travel; releasing at 50 dp or more calls onRefresh and holds the
 * header open until onRefreshComplete. Stopping on the last row calls onLoadMore and shows the
 * loading footer until onLoadMoreComplete or onNoMoreData.
 */
package com.pelmenia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmenia.app.R;

/**
 * ListView with a pull-down refresh header and a load-more footer. The header is the first header
 * view, so callers count it through getHeaderViewsCount().
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView headerState;
    private final View footerView;
    private final TextView footerText;
    private final View footerProgress;
    /**
     * 50 dp in px: the header height at which a release starts a refresh, and the height the
     * header is held at while refreshing.
     */
    private final int refreshHeight;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoadMore;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Raw Y of the gesture's start, or -1 when no gesture is tracked.
     */
    private float downY = -1;

    public PullRefreshListView(Context context) {
        this(context, null);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View headerView = inflater.inflate(R.layout.base_list_header, this, false);
        headerState = (TextView) headerView.findViewById(R.id.base_header_state);
        addHeaderView(headerView, null, false);
        footerView = inflater.inflate(R.layout.base_list_footer, this, false);
        footerText = (TextView) footerView.findViewById(R.id.base_footer_text);
        footerProgress = footerView.findViewById(R.id.base_footer_progress);
        refreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        updateFooter();
        // The list is its own scroll listener; a later setOnScrollListener call replaces it and
        // load-more stops firing.
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (canLoadMore) {
            // Turning load-more back on clears an earlier end mark; turning it off leaves the
            // mark, so the end footer can stay.
            noMoreData = false;
        }
        updateFooter();
    }

    /**
     * Shows the end of the list in the footer.
     */
    public void onNoMoreData() {
        noMoreData = true;
        loadingMore = false;
        updateFooter();
    }

    public void onRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    private void updateFooter() {
        // Removed and then re-added, so the footer is attached at most once; it stays when
        // load-more is off but the end was reached, to show the end text.
        removeFooterView(footerView);
        if (canLoadMore || noMoreData) {
            addFooterView(footerView, null, false);
        }
        footerProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        // Text precedence: end of data first, then loading, then the prompt.
        footerText.setText(noMoreData ? "没有更多数据了" : loadingMore ? "加载中…" : "上拉加载更多");
    }

    private void setHeaderHeight(int height) {
        // The header's height lives on the state text view's layout params, so the pull grows that
        // view and 0 collapses it.
        headerState.getLayoutParams().height = height;
        headerState.requestLayout();
        headerState.setText(refreshing ? "正在刷新…" : height >= refreshHeight ? "松开刷新" : "下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // With no start recorded, the first move becomes the start point, so the pull
                // begins at zero.
                if (downY < 0) {
                    downY = ev.getRawY();
                }
                // Halving gives the pull resistance: at density 2 the 100 px refresh threshold
                // needs 200 px of finger travel.
                float pulled = (ev.getRawY() - downY) / 2;
                // Only from the first row and below the start; setSelection(0) keeps the top
                // pinned, and returning true keeps ListView from scrolling as well.
                if (!refreshing && getFirstVisiblePosition() == 0 && pulled > 0) {
                    setHeaderHeight((int) pulled);
                    setSelection(0);
                    return true;
                }
                break;
            default:
                downY = -1;
                // Turning the release into a cancel keeps the row under the finger from receiving
                // a click.
                if (!refreshing && headerState.getLayoutParams().height > 0) {
                    // The release ends a pull, not a tap on the row where the finger went down.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    // At or past the threshold with a listener, refresh and hold the header;
                    // otherwise, or with no listener, collapse it.
                    if (headerState.getLayoutParams().height >= refreshHeight && onRefreshListener != null) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        onRefreshListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so the end means the footer row is visible; setting
        // loadingMore before the call keeps a second idle event from loading twice.
        if (scrollState == SCROLL_STATE_IDLE && canLoadMore && !noMoreData && !loadingMore && !refreshing
                && onLoadMoreListener != null && getLastVisiblePosition() == getCount() - 1) {
            loadingMore = true;
            updateFooter();
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
