package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/** Stand-in for XUI's picker base: shows the picker in an AlertDialog with a title, submit and cancel. */
public abstract class BasePickerView {

    /** Filled in by the builders. */
    public CharSequence title, submitText, cancelText;
    public Integer submitColor, cancelColor;

    protected final Context mContext;
    private AlertDialog mDialog;

    protected BasePickerView(Context context) {
        mContext = context;
    }

    /** The picker's view, built once on the first show(). */
    protected abstract View createContent();

    /** Called on submit; true keeps the dialog open. */
    protected abstract boolean onSubmit(View submit);

    public void show() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext)
                    .setTitle(title)
                    .setView(createContent())
                    .setPositiveButton(submitText != null ? submitText : mContext.getText(android.R.string.ok), null)
                    .setNegativeButton(cancelText != null ? cancelText : mContext.getText(android.R.string.cancel), null)
                    .create();
        }
        mDialog.show();
        Button submit = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        submit.setOnClickListener(v -> {
            if (!onSubmit(v)) {
                mDialog.dismiss();
            }
        });
        if (submitColor != null) {
            submit.setTextColor(submitColor);
        }
        if (cancelColor != null) {
            mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
