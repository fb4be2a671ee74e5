package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for XUI's MiniLoadingDialog: a plain Dialog with a spinner and a message. */
public class MiniLoadingDialog extends Dialog {

    protected final ProgressBar mIcon;
    private final TextView mMessage;

    public MiniLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        mIcon = new ProgressBar(context);
        mMessage = new TextView(context);
        mMessage.setVisibility(View.GONE);
        root.addView(mIcon);
        root.addView(mMessage);
        setContentView(root);
    }

    public void updateMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
