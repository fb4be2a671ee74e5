package com.fenlerel.zhengli.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            DialogNormalLayoutBinding b =
                    DialogNormalLayoutBinding.inflate(LayoutInflater.from(context));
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
