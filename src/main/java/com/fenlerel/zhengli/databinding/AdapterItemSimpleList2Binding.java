/*
 * Binds adapter_item_simple_list_2, a LinearLayout root with a title text view and a subtitle text
 * view. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * subtitle first and then the title, and throws naming whichever one is missing first.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class AdapterItemSimpleList2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private AdapterItemSimpleList2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemSimpleList2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemSimpleList2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the result for bind; addView needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_item_simple_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemSimpleList2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the missing view.
        int id;
        // The subtitle is searched before the title, so if both are missing the message names
        // tv_sub_title.
        missingId: {
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, otherwise ClassCastException.
            return new AdapterItemSimpleList2Binding((LinearLayout) rootView, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
