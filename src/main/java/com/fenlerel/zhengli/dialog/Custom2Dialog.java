/*
 * Each builder setter returns the subclass Builder, so a call chain keeps this type up to
 * create().
 */
package com.fenlerel.zhengli.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.fenlerel.zhengli.databinding.DialogNameBinding;

/**
 * Name-entry dialog: CustomDialog's title, label and confirm/cancel buttons on dialog_name, with a
 * plain text field (R.id.message) that the caller's listeners read; they decide whether it closes.
 */
public class Custom2Dialog extends CustomDialog {
    public Custom2Dialog(Context context) {
        super(context);
    }

    /**
     * Overrides exist only to narrow the return type; each one delegates unchanged to
     * CustomDialog.Builder.
     */
    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(String message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public Custom2Dialog create() {
            // Hands build a new Custom2Dialog and the root of a freshly inflated dialog_name
            // layout.
            return build(new Custom2Dialog(context), DialogNameBinding.inflate(LayoutInflater.from(context)).getRoot());
        }
    }
}
