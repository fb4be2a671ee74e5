/*
 * Wraps adapter_news_card_view_list_item, whose only bound view is its XUIFrameLayout root. bind
 * does no child lookups: it rejects a null view, casts the root, and stores it as both rootView
 * and cardView.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class AdapterNewsCardViewListItemBinding implements ViewBinding {
    @NonNull
    private final XUIFrameLayout rootView;

    /**
     * Same object as rootView; bind never looks up an id, so this field is the root itself.
     */
    @NonNull
    public final XUIFrameLayout cardView;

    private AdapterNewsCardViewListItemBinding(@NonNull XUIFrameLayout rootView,
            @NonNull XUIFrameLayout cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public XUIFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterNewsCardViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNewsCardViewListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root instead of the parent, so the cast in bind sees the
        // XUIFrameLayout; addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_news_card_view_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNewsCardViewListItemBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null would be stored in both
        // fields; the check fails fast with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        XUIFrameLayout cardView = (XUIFrameLayout) rootView;

        return new AdapterNewsCardViewListItemBinding((XUIFrameLayout) rootView, cardView);
    }
}
