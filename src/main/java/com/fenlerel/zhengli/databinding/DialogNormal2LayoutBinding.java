/*
 * Binds dialog_normal_2_layout with the same six views and the same types as DialogNameBinding.
 * Those views are a content LinearLayout, an EditText message, a TextView negative button,
 * SuperButton positive button and title, and a unit TextView, all under a FrameLayout root.
 * Inflation and binding follow one path: either inflate overload inflates the layout and calls
 * bind. bind either returns a binding with every field non-null or throws a NullPointerException
 * for the first id it cannot find. Because the fields are final and public, callers read the views
 * directly and cannot swap them after construction.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class DialogNormal2LayoutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, whose FrameLayout return type relies on the cast in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EditText message;

    /**
     * Typed as TextView, unlike positiveButton and title, which are SuperButton.
     */
    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final SuperButton positiveButton;

    @NonNull
    public final SuperButton title;

    @NonNull
    public final TextView tvUnit;

    private DialogNormal2LayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
            @NonNull EditText message, @NonNull TextView negativeButton,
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
    public static DialogNormal2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormal2LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call; attaching happens on the next lines so bind
        // always receives the layout's own root rather than the parent. A true attachToParent with
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_normal_2_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNormal2LayoutBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its id.
        int id;
        // The order of the six lookups fixes which id is reported when more than one is missing:
        // content is checked first and tv_unit last.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.message;
            // If the view under this id exists but is not an EditText, the generic result fails
            // its cast here with ClassCastException instead of breaking out.
            EditText message = ViewBindings.findChildViewById(rootView, id);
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

            return new DialogNormal2LayoutBinding((FrameLayout) rootView, content, message,
                    negativeButton, positiveButton, title, tvUnit);
        }
        // With only tv_unit absent, every earlier lookup succeeds, id is R.id.tv_unit here, and
        // the thrown message ends with id/tv_unit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
