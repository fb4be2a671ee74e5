package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

/** Stand-in for XUI's OptionsPickerView: one column of options in a NumberPicker. */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        /** Return true to keep the picker open. */
        boolean onOptionsSelect(View view, int options1, int options2, int options3);
    }

    /** Index selected when the options are set. */
    public int selectOption;

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mPicker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        mListener = listener;
        mPicker = new NumberPicker(context);
        mPicker.setWrapSelectorWheel(false);
    }

    public void setPicker(String[] options) {
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(options.length - 1);
        mPicker.setDisplayedValues(options);
        mPicker.setValue(selectOption);
    }

    @Override
    protected View createContent() {
        return mPicker;
    }

    @Override
    protected boolean onSubmit(View submit) {
        return mListener.onOptionsSelect(submit, mPicker.getValue(), 0, 0);
    }
}
