/*
 * Binds dialog_normal_3_layout, a FrameLayout root with a content LinearLayout, a TextView
 * negative button, SuperButton positive button and title, and a unit TextView. Unlike
 * DialogNormal2LayoutBinding, it has no message input field, so bind makes five lookups instead of
 * six. Both inflate overloads build the view tree and pass its root to bind. bind either returns a
 * fully populated binding or throws a NullPointerException naming the first missing id.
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

public final class DialogNormal3LayoutBinding implements ViewBinding {
    /**
     * Kept private; getRoot exposes it as a FrameLayout, which holds only because bind casts the
     * root before construction.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    /**
     * A TextView, while positiveButton and title are SuperButton; a layout using another type for
     * either id fails in bind with ClassCastException.
     */
    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final SuperButton positiveButton;

    @NonNull
    public final SuperButton title;

    @NonNull
    public final TextView tvUnit;

    private DialogNormal3LayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
            @NonNull TextView negativeButton, @NonNull SuperButton positiveButton,
            @NonNull SuperButton title, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.content = content;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNormal3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent, leaving the root detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormal3LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent is used only for layout params.
        // When attachToParent is true, parent must be non-null because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.dialog_normal_3_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNormal3LayoutBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its id.
        int id;
        // A break from any lookup skips the return and lands on the error path, with id naming the
        // view that was not found.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            // The generic lookup is checked against TextView at this assignment, so a non-TextView
            // under this id throws ClassCastException.
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            SuperButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.title;
            SuperButton title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed, so no field passed to the constructor
            // is null.
            return new DialogNormal3LayoutBinding((FrameLayout) rootView, content, negativeButton,
                    positiveButton, title, tvUnit);
        }
        // If only content is missing, the first check breaks, id stays R.id.content, and the
        // message ends with id/content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
