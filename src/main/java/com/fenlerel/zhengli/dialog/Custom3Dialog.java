/*
 * Builds a confirmation dialog that reuses CustomDialog.Builder's stored title, message, labels
 * and listeners but inflates dialog_normal_3_layout instead. Each setter overrides the parent's
 * only to return this Builder type so chained calls stay typed, and create() hands a new
 * Custom3Dialog and the inflated root to the parent's build(), which fills the views and sets the
 * content view.
 */
package com.fenlerel.zhengli.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.fenlerel.zhengli.databinding.DialogNormal3LayoutBinding;

/**
 * Confirmation dialog: CustomDialog's title and OK/cancel buttons on dialog_normal_3_layout, whose
 * tv_unit shows the message. The caller's listeners decide whether the dialog closes.
 */
public class Custom3Dialog extends CustomDialog {
    public Custom3Dialog(Context context) {
        super(context);
    }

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
        public Custom3Dialog create() {
            // build() looks up title, tv_unit, positiveButton and negativeButton by id in this
            // root, so the layout must hold all four; each click calls the stored listener with
            // this dialog.
            return build(new Custom3Dialog(context), DialogNormal3LayoutBinding.inflate(LayoutInflater.from(context)).getRoot());
        }
    }
}
