package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for XUI's TitleBar: a plain bar with a back arrow on the left and a centred title (android:text). */
public class TitleBar extends FrameLayout {

    private final TextView mLeft;
    private final TextView mTitle;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setMinimumHeight(3 * pad);
        mLeft = new TextView(context);
        mLeft.setText("\u2190");
        mLeft.setTextSize(22);
        mLeft.setPadding(pad, 0, pad, 0);
        addView(mLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setSingleLine();
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitle.setText(a.getText(0));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /** Immersive bars sit under the status bar, so they get its height as top padding. */
    public void setImmersive(boolean immersive) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = immersive && id != 0 ? getResources().getDimensionPixelSize(id) : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    /** Without it, taps on the arrow reach the bar's own click listener. */
    public void setLeftClickListener(OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }
}
