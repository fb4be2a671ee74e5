package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/** Stand-in for XUI's TimePickerView: NumberPicker columns for the chosen year..second fields. */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelected(Date date, View view);
    }

    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    /**
     * Fixed column bounds: the day column always runs 1 to 31 whatever month is chosen, unlike the
     * library's picker, which narrows the days to the chosen month. Here getDate caps the day
     * instead, so 31 with February 2023 gives 28 February.
     */
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    /** Filled in by the builder: shown columns, their labels, the start date. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels;
    public Calendar date;
    public OnTimeSelectChangeListener changeListener;

    private final OnTimeSelectListener mListener;
    private final NumberPicker[] mPickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected View createContent() {
        if (date == null) {
            date = Calendar.getInstance();
        }
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(mContext);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            // Calendar months count from 0, the column from 1.
            picker.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(getDate());
                }
            });
            mPickers[i] = picker;
            row.addView(picker);
            if (labels != null) {
                TextView label = new TextView(mContext);
                label.setText(labels[i]);
                row.addView(label);
            }
        }
        return row;
    }

    /** The start date with the shown columns applied; the day is capped to the month's length. */
    private Date getDate() {
        Calendar c = (Calendar) date.clone();
        int day = mPickers[2] != null ? mPickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && mPickers[i] != null) {
                c.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    @Override
    protected boolean onSubmit(View submit) {
        mListener.onTimeSelected(getDate(), submit);
        return false;
    }
}
