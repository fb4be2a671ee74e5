package com.fenlerel.zhengli.listener;

import android.content.DialogInterface;

/**
 * Like a dialog click listener, but also passes a string.
 */
public interface OnDialogDataClickListener {
    /**
     * 点击事件
     *
     * @param dialog
     * @param which
     */
    void onClick(DialogInterface dialog, int which, String data);

}
