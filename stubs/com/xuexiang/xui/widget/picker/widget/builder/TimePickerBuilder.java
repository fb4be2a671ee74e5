/*
 * Each build() here returns the one view that the setters filled, unlike XUI, which makes a new
 * TimePickerView on every call.
 */
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.TimePickerView;

import java.util.Calendar;

/** Stand-in for XUI's TimePickerBuilder: configures a TimePickerView. */
public class TimePickerBuilder {

    private final TimePickerView mView;

    public TimePickerBuilder(Context context, TimePickerView.OnTimeSelectListener listener) {
        mView = new TimePickerView(context, listener);
    }

    public TimePickerBuilder setTimeSelectChangeListener(TimePickerView.OnTimeSelectChangeListener listener) {
        mView.changeListener = listener;
        return this;
    }

    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public TimePickerBuilder setType(boolean... type) {
        mView.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String... labels) {
        mView.labels = labels;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        mView.title = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mView.submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mView.cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mView.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mView.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mView.date = date;
        return this;
    }

    public TimePickerView build() {
        return mView;
    }
}
