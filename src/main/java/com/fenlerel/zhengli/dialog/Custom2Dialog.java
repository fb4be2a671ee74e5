package com.fenlerel.zhengli.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.databinding.DialogNameBinding;

/**
 * Name-entry dialog: a title, a plain text field (R.id.message) and confirm/cancel buttons. The
 * caller's listeners read the field and decide whether the dialog closes.
 */
public class Custom2Dialog extends Dialog {
    public Custom2Dialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Collects the texts and listeners; create() builds the dialog on dialog_name. The
     * message is shown as the label beside the field.
     */
    public static class Builder {
        private final Context context;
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

        public Custom2Dialog create() {
            Custom2Dialog dialog = new Custom2Dialog(context);
            DialogNameBinding b = DialogNameBinding.inflate(LayoutInflater.from(context));
            b.title.setText(title);
            b.tvUnit.setText(message);
            b.positiveButton.setText(positiveText);
            b.positiveButton.setOnClickListener(v ->
                    positiveListener.onClick(dialog, BUTTON_POSITIVE));
            b.negativeButton.setText(negativeText);
            b.negativeButton.setOnClickListener(v ->
                    negativeListener.onClick(dialog, BUTTON_NEGATIVE));
            dialog.setContentView(b.getRoot(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}
