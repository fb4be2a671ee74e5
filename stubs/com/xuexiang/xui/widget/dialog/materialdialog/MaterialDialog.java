package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Stand-in for XUI's MaterialDialog: an AlertDialog with a title, a scrolling text content and two buttons. */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    private final Builder mBuilder;
    private final TextView mContent;

    /**
     * Builds a platform AlertDialog with a plain TextView in a ScrollView, whereas XUI's
     * MaterialDialog lays out its own themed dialog view.
     */
    private MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        int pad = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        mContent = new TextView(builder.context);
        mContent.setPadding(pad, pad / 2, pad, 0);
        mContent.setText(builder.content);
        ScrollView scroll = new ScrollView(builder.context);
        scroll.addView(mContent);
        setView(scroll);
        setTitle(builder.title);
        setCancelable(builder.cancelable);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (OnClickListener) null);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Own button handling, so that autoDismiss(false) keeps the dialog open.
        bindButton(BUTTON_POSITIVE, DialogAction.POSITIVE, mBuilder.onPositive);
        bindButton(BUTTON_NEGATIVE, DialogAction.NEGATIVE, mBuilder.onNegative);
    }

    private void bindButton(int which, DialogAction action, SingleButtonCallback callback) {
        getButton(which).setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            if (mBuilder.autoDismiss) {
                dismiss();
            }
        });
    }

    public void setContent(CharSequence content) {
        mContent.setText(content);
    }

    public TextView getContentView() {
        return mContent;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private SingleButtonCallback onPositive, onNegative;
        private boolean autoDismiss = true, cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
