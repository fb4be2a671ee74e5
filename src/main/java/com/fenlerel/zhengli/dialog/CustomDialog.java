package com.fenlerel.zhengli.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.databinding.DialogNormalLayoutBinding;

/**
 * Text-input dialog: a title, an entry field (R.id.message) followed by a unit label, and
 * confirm/cancel buttons. The caller's listeners decide whether the dialog closes.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Collects the texts and listeners; create() builds the dialog on dialog_normal_layout. The
     * message is shown as the unit label beside the entry field.
     */
    public static class Builder {
        protected final Context context;
        private String title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            return build(new CustomDialog(context),
                    DialogNormalLayoutBinding.inflate(LayoutInflater.from(context)).getRoot());
        }

        /** Fills a dialog layout that holds title, tv_unit and the two buttons, and sets it on the dialog. */
        protected <D extends Dialog> D build(D dialog, View root) {
            ((TextView) root.findViewById(R.id.title)).setText(title);
            ((TextView) root.findViewById(R.id.tv_unit)).setText(message);
            TextView positive = root.findViewById(R.id.positiveButton);
            positive.setText(positiveText);
            positive.setOnClickListener(v -> positiveListener.onClick(dialog, BUTTON_POSITIVE));
            TextView negative = root.findViewById(R.id.negativeButton);
            negative.setText(negativeText);
            negative.setOnClickListener(v -> negativeListener.onClick(dialog, BUTTON_NEGATIVE));
            dialog.setContentView(root, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}
