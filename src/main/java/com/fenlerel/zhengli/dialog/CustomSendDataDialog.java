/*
 * Builds a value-entry dialog on dialog_normal_2_layout and hands the field's text to the caller's
 * button listeners. The Builder stores title, unit text, button labels and
 * OnDialogDataClickListeners; create() passes a new dialog to build(), which inflates the layout,
 * fills title and tvUnit, wires each button and sets the root as content at full width and wrapped
 * height. The dialog stays open unless a listener closes it.
 */
package com.fenlerel.zhengli.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.databinding.DialogNormal2LayoutBinding;
import com.fenlerel.zhengli.listener.OnDialogDataClickListener;

/**
 * Value-entry dialog for a setting: a title, a number field followed by the setting's unit, and
 * confirm/cancel buttons whose listeners receive the entered text, trimmed.
 */
public class CustomSendDataDialog extends Dialog {
    public CustomSendDataDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Collects the texts and listeners; create() builds the dialog on dialog_normal_2_layout.
     * The message is the unit shown beside the field.
     */
    public static class Builder {
        protected final Context context;
        private String title, message, positiveText, negativeText;
        private OnDialogDataClickListener positiveListener, negativeListener;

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

        public Builder setPositiveButton(String text, OnDialogDataClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnDialogDataClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomSendDataDialog create() {
            return build(new CustomSendDataDialog(context));
        }

        /**
         * Generic so a subclass such as CustomSendDataDialog2 gets its own type back; each call
         * inflates a fresh layout, so one Builder can create several independent dialogs.
         */
        protected <D extends CustomSendDataDialog> D build(D dialog) {
            DialogNormal2LayoutBinding b =
                    DialogNormal2LayoutBinding.inflate(LayoutInflater.from(context));
            b.title.setText(title);
            b.tvUnit.setText(message);
            b.positiveButton.setText(positiveText);
            // The field is read when the button is tapped, not when the dialog is built, so the
            // listener gets whatever was typed last; a listener must be set for each button before
            // it is tapped.
            b.positiveButton.setOnClickListener(v ->
                    positiveListener.onClick(dialog, BUTTON_POSITIVE, text(b)));
            b.negativeButton.setText(negativeText);
            b.negativeButton.setOnClickListener(v ->
                    negativeListener.onClick(dialog, BUTTON_NEGATIVE, text(b)));
            dialog.setContentView(b.getRoot(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Leading and trailing whitespace is dropped, so "  12 " reaches the listener as "12" and
         * a blank field as "".
         */
        private static String text(DialogNormal2LayoutBinding b) {
            return b.message.getText().toString().trim();
        }
    }
}
