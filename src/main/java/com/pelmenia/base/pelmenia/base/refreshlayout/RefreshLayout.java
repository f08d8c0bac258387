/*
 * Finds the first ListView among its descendants at layout time and becomes that list's scroll
 * listener. Scroll events then drive load-more, gated by allowLoad, loading and isRefreshing.
 * setLoading is both the flag and the footer switch, so each load ends through it.
 */
package com.pelmenia.base.pelmenia.base.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelmenia.app.R;

/**
 * Pull-down refresh from SwipeRefreshLayout, plus load-more: when the ListView inside is scrolled
 * to its last item and loading is allowed, the load listener runs and a loading footer shows until
 * setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private ListView listView;
    private final View footerView;
    private OnLoadListener onLoadListener;
    private boolean allowLoad;
    private boolean loading;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The footer is inflated once with no parent and reused; it is added to and removed from
        // the list, never recreated.
        footerView = LayoutInflater.from(context).inflate(R.layout.base_list_footer, null, false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Searched at layout rather than in the constructor because children inflated from XML are
        // attached after construction. Once a list is found it is kept, and the search stops.
        if (listView == null) {
            listView = findListView(this);
            if (listView != null) {
                // This replaces any scroll listener already set on the list.
                listView.setOnScrollListener(this);
            }
        }
    }

    private static ListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A ListView is returned before its own children are searched; the search is
            // depth-first in child order.
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setAllowLoad(boolean allowLoad) {
        this.allowLoad = allowLoad;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (listView == null) {
            return;
        }
        // Removing first keeps the footer from being added twice. Before a list is found, only the
        // flag changes.
        listView.removeFooterView(footerView);
        if (loading) {
            listView.addFooterView(footerView, null, false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no items, the last visible position is -1 and so is count - 1, which the count > 0
        // test excludes. With 20 rows, counting any footer, a load fires once row 19 is visible.
        if (scrollState == SCROLL_STATE_IDLE && allowLoad && !loading && !isRefreshing()
                && onLoadListener != null && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            // The flag is set before onLoad, so a scroll that ends during the load cannot trigger
            // a second one.
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
