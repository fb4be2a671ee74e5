/*
 * Gives the value-entry dialog its own class and Builder type while reusing CustomSendDataDialog
 * unchanged. Its setters override the parent's only to return this Builder, so chained calls keep
 * the narrower type.
 */
package com.fenlerel.zhengli.dialog;

import android.content.Context;

import com.fenlerel.zhengli.listener.OnDialogDataClickListener;

/**
 * Same value-entry dialog as CustomSendDataDialog, kept as its own class for the rows that use it
 * (SettingItemAdapter shows it for position 2).
 */
public class CustomSendDataDialog2 extends CustomSendDataDialog {
    public CustomSendDataDialog2(Context context) {
        super(context);
    }

    public static class Builder extends CustomSendDataDialog.Builder {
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
        public Builder setPositiveButton(String text, OnDialogDataClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(String text, OnDialogDataClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public CustomSendDataDialog2 create() {
            return build(new CustomSendDataDialog2(context));
        }
    }
}
