package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout v1: an AndroidX SwipeRefreshLayout (pull to refresh) with
 * SmartRefreshLayout's calls. It has no load-more footer.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The name OnRefreshListener alone would mean SwipeRefreshLayout's own nested interface here. */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishRefresh(boolean success) {
        setRefreshing(false);
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /** There is no footer: load-more is always off. */
    public void setEnableLoadMore(boolean enabled) {
    }

    /** There is no footer to mark as finished. */
    public void finishLoadMoreWithNoMoreData() {
    }
}
