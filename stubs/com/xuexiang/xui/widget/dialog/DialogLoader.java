package com.xuexiang.xui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for XUI's DialogLoader: confirm dialogs as platform AlertDialogs. */
public final class DialogLoader {

    private static final DialogLoader INSTANCE = new DialogLoader();

    private DialogLoader() {
    }

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    public void showConfirmDialog(Context context, String content,
                                  String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener) {
        showConfirmDialog(context, null, content, positiveText, positiveListener, negativeText, negativeListener);
    }

    /** Not cancelable: one of the two buttons decides. */
    public void showConfirmDialog(Context context, String title, String content,
                                  String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener) {
        // Always a platform AlertDialog, whereas XUI's DialogLoader hands the dialog to its set
        // dialog strategy.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
