package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout: what a refresh listener is handed. */
public interface RefreshLayout {
    /** Hides the refresh indicator; success only tells how the refresh went. */
    void finishRefresh(boolean success);
}
