/*
 * Binds adapter_title_item, a FrameLayout root with an action text view and a title text view. The
 * inflate overloads produce the tree and call bind. bind looks up tv_action and then tv_title, and
 * returns a binding only when both exist. Otherwise it throws with the resource name of the
 * missing id.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class AdapterTitleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvTitle;

    private AdapterTitleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAction,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the returned root is unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root for bind; addView attaches it and
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTitleItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the missing view.
        int id;
        // tv_action is checked first, so when both views are missing the message names tv_action.
        missingId: {
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after both
            // lookups succeed.
            return new AdapterTitleItemBinding((FrameLayout) rootView, tvAction, tvTitle);
        }
        // Converts the id kept from the failed lookup into its package:type/entry name; an id
        // unknown to the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
