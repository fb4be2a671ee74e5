/*
 * Binds dialog_normal_layout, a FrameLayout root holding a content LinearLayout, a CustomEditText
 * message, a TextView negative button, SuperButton positive button and title, and a unit TextView.
 * Its shape matches DialogNormal2LayoutBinding, except that message has the type CustomEditText.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up each child
 * in order and builds the instance only if all six exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.fenlerel.zhengli.view.CustomEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class DialogNormalLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this with the narrower FrameLayout type, so callers can treat the root as a
     * FrameLayout without casting.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    /**
     * Typed as CustomEditText, so the view under R.id.message in this layout must be that class or
     * a subclass for bind to succeed.
     */
    @NonNull
    public final CustomEditText message;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final SuperButton positiveButton;

    @NonNull
    public final SuperButton title;

    @NonNull
    public final TextView tvUnit;

    private DialogNormalLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
            @NonNull CustomEditText message, @NonNull TextView negativeButton,
            @NonNull SuperButton positiveButton, @NonNull SuperButton title,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.content = content;
        this.message = message;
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
    public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params but
        // leaves attaching to the explicit addView below. A null parent together with
        // attachToParent true makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_normal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNormalLayoutBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its id.
        int id;
        // The lookups run from content through tv_unit; the first null result breaks out, so later
        // ids are not checked and are never reported.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.message;
            // A view under R.id.message that is not a CustomEditText makes this assignment throw
            // ClassCastException, which bypasses the missing-id message.
            CustomEditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.negativeButton;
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

            // All six views are non-null at this point; the root cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new DialogNormalLayoutBinding((FrameLayout) rootView, content, message,
                    negativeButton, positiveButton, title, tvUnit);
        }
        // With only negativeButton absent, the content and message lookups succeed, id is
        // R.id.negativeButton here, and the message ends with id/negativeButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
