package com.xuexiang.xui.widget.dialog;

import android.content.Context;

/** Stand-in for XUI's LoadingDialog: the loading dialog with a scalable spinner. */
public class LoadingDialog extends MiniLoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog setIconScale(float scale) {
        mIcon.setScaleX(scale);
        mIcon.setScaleY(scale);
        return this;
    }

    /** Accepted only: the platform spinner turns at its own speed (an own animator would move Robolectric's clock on idle). */
    public LoadingDialog setLoadingSpeed(int speed) {
        return this;
    }
}
