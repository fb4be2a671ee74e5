package com.xuexiang.xpage.core;

import android.os.Bundle;

import com.xuexiang.xpage.base.XPageFragment;

/** Stand-in for XPage's PageOption: a page class plus arguments, opened from a page. */
public class PageOption {
    private final Class<? extends XPageFragment> mPage;
    private final Bundle mArgs = new Bundle();

    private PageOption(Class<? extends XPageFragment> page) {
        mPage = page;
    }

    public static PageOption to(Class<? extends XPageFragment> page) {
        return new PageOption(page);
    }

    public PageOption putString(String key, String value) {
        mArgs.putString(key, value);
        return this;
    }

    public PageOption putBoolean(String key, boolean value) {
        mArgs.putBoolean(key, value);
        return this;
    }

    public void open(XPageFragment from) {
        from.openPage(mPage, mArgs);
    }
}
