/*
 * Each build() here returns the one view that the setters filled, unlike XUI, which makes a new
 * view on every call.
 */
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;

/** Stand-in for XUI's OptionsPickerBuilder: configures an OptionsPickerView. */
public class OptionsPickerBuilder {

    private final OptionsPickerView mView;

    public OptionsPickerBuilder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        mView = new OptionsPickerView(context, listener);
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mView.title = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mView.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mView.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mView.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mView.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option) {
        mView.selectOption = option;
        return this;
    }

    public OptionsPickerView build() {
        return mView;
    }
}
