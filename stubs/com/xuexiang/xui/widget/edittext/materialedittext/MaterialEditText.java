package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for XUI's MaterialEditText: a plain EditText with value helpers. */
public class MaterialEditText extends EditText {

    /**
     * Plain EditText, with no floating label or validators, unlike XUI's.
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getText());
    }

    public String getEditValue() {
        return getText().toString();
    }
}
