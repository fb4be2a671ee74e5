package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for XUI's CountDownButton: after a click (listener first) it counts down 60 s, disabled, then restores its text. */
public class CountDownButton extends Button {

    private final Runnable mTick = this::tick;
    private boolean mEnableCountDown = true;
    private CharSequence mText;
    private int mLeft;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableCountDown(boolean enable) {
        mEnableCountDown = enable;
    }

    public boolean isCountDownNow() {
        return mText != null;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mEnableCountDown && mText == null) {
            mText = getText();
            // Fixed at 60 ticks of 1 s, whereas XUI's takes count and interval from attributes.
            mLeft = 60;
            setEnabled(false);
            tick();
        }
        return handled;
    }

    private void tick() {
        if (mLeft > 0) {
            setText(mLeft-- + "s");
            postDelayed(mTick, 1000);
        } else {
            setText(mText);
            mText = null;
            setEnabled(true);
        }
    }
}
