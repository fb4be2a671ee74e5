package com.github.gzuliyujiang.hgv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports its scroll position to a listener (the platform's own scroll
 * listener needs API 23).
 */
public class ExHorizontalScrollView extends HorizontalScrollView {
    /** Receives the new horizontal scroll offset. */
    public interface OnScrollListener {
        void onScroll(int scrollX);
    }

    private OnScrollListener listener;

    public ExHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(l);
        }
    }
}
