/*
 * Wraps a dialog layout whose root is a FrameLayout and exposes its content container, two
 * SuperButton buttons and a message TextView as final fields. Both inflate methods end in bind,
 * and bind can also be given a root that was inflated elsewhere. bind looks up every view before
 * the constructor runs, so a returned instance never holds a null field. A layout lacking any of
 * the four ids fails with a NullPointerException instead of producing a partial binding.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class Dialog2NormalLayoutBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type from View to
     * FrameLayout so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final SuperButton negativeButton;

    @NonNull
    public final SuperButton positiveButton;

    @NonNull
    public final TextView tvMsg;

    private Dialog2NormalLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
            @NonNull SuperButton negativeButton, @NonNull SuperButton positiveButton,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.content = content;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dialog2NormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is never
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Dialog2NormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params are applied to the root; attaching is
        // done by hand below. When attachToParent is true the parent must be non-null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog2_normal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dialog2NormalLayoutBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its id.
        int id;
        // Lookups search the views below rootView, not rootView itself. Each break leaves id
        // holding the id that failed: if only positiveButton is absent, content and negativeButton
        // are found, id is R.id.positiveButton when the block is left, and the message names that
        // id.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            SuperButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            SuperButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a FrameLayout.
            return new Dialog2NormalLayoutBinding((FrameLayout) rootView, content, negativeButton,
                    positiveButton, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
