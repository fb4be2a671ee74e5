/*
 * Shows the entries of one group, each row with a name, a start time, an end time and a speed
 * choice, and lets the user edit them in place. Taps open XUI pickers whose results are written
 * into the row's DateListInfoWeekBean; notifyItemChanged then rebinds the row to show the new
 * values. A long press on the name copies the row's settings to the clipboard as JSON, and a plain
 * tap pastes such JSON back over them, so settings can be moved between rows. The moisturizing
 * button swaps in a newly built bean. Edits change the caller's beans directly.
 */
package com.fenlerel.zhengli.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.entity.DateListInfoBean;
import com.fenlerel.zhengli.entity.DateListInfoWeekBean;
import com.fenlerel.zhengli.listener.UpdataListener;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.DateUtils;

import java.util.Calendar;
import java.util.List;

public class DataListInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DateListInfoBean> mData;
    /**
     * Labels for the speed picker, reloaded from the string-array resource on every bind;
     * showSpeedPickerView reads them, which works because it is only opened from a bound row.
     */
    private String[] mSpeedOptions;
    private Context context;
    /**
     * Holds the most recently built time picker; each call to showTimePicker replaces it.
     */
    private TimePickerView mTimePicker;
    private UpdataListener updataListener;

    public DataListInfoAdapter(List<DateListInfoBean> mData, Context context, UpdataListener updataListener) {
        this.mData = mData;
        this.context = context;
        this.updataListener = updataListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_list_info_adapter,parent,false);
        return new mHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mHolder mh = (mHolder) holder;
        mSpeedOptions = ResUtils.getStringArray(context, R.array.constellation_entry);
        mh.btn_copy.setText(mData.get(position).getJiName());
        // The listeners below capture this bean and this position as they are at bind time; after
        // a paste or reset the row is rebound, so they pick up the new bean.
        DateListInfoWeekBean dateListInfoWeekBeans = mData.get(position).getDateListInfoWeekBeans();

        mh.time_start.setText(toMsg(dateListInfoWeekBeans.getStartTime()));
        mh.time_end1.setText(toMsg(dateListInfoWeekBeans.getEndTime()));

        // Falls back to the first label when the stored index is past the end, e.g. with 3 labels
        // a speedPos of 5 shows label 0.
        if(dateListInfoWeekBeans.getSpeedPos() < mSpeedOptions.length){
            mh.btn_speed.setText(mSpeedOptions[dateListInfoWeekBeans.getSpeedPos()]);
        }else {
            mh.btn_speed.setText(mSpeedOptions[0]);
        }

        // copy
        mh.btn_copy.setOnLongClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Wrapped under the key "data" so the paste handler can pull the bean back out with
            // getObject("data", ...).
            JSONObject item = new JSONObject();
            item.put("data",dateListInfoWeekBeans);
            ClipData mClipData = ClipData.newPlainText(null, item.toString());
            cm.setPrimaryClip(mClipData);
            XToastUtils.toast(R.string.copy_success);
            return true;
        });

        // paste
        mh.btn_copy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cm.getPrimaryClip();
            // An empty clipboard leaves the row as it is.
            if (clipData == null || clipData.getItemCount() <= 0) return;
            try {
                // Parse errors, or a clip with no text, are caught and only logged; the row is
                // left unchanged, as it is for a clip without the "data" key.
                JSONObject jsonObject = JSONObject.parseObject(clipData.getItemAt(0).getText().toString());
                DateListInfoWeekBean dateListInfoWeekBean = jsonObject.getObject("data", DateListInfoWeekBean.class);
                if (dateListInfoWeekBean == null) return;
                // Replaces the whole bean, so start, end and speed all come from the copied row.
                mData.get(position).setDateListInfoWeekBeans(dateListInfoWeekBean);
                notifyItemChanged(position);
                XToastUtils.toast(R.string.paste);
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        // 开始时间
        mh.btn_time.setOnClickListener(view -> showTimePicker(mh.time_start, dateListInfoWeekBeans,position));

        // 结束时间显示
        mh.line_time_end.setOnClickListener(view -> {
            showTimePicker(mh.time_end1,dateListInfoWeekBeans,position);
        });

        // 挡位显示
        mh.line_speed.setOnClickListener(view ->{
            showSpeedPickerView(mh.btn_speed,dateListInfoWeekBeans,position);
        });

        mh.btnMoisturizing.setOnClickListener(view -> {
            // Swaps in a new bean built with the argument 1 instead of editing the old one; the
            // other listeners see it only after the rebind that follows.
            mData.get(position).setDateListInfoWeekBeans(new DateListInfoWeekBean(1));
            notifyItemChanged(position);
        });

    }

    /**
     * Returns the placeholder prompt when the stored time is null or empty, so an unset time asks
     * to be picked rather than showing blank.
     */
    private String toMsg(String msg){
        if(TextUtils.isEmpty(msg)){
            return context.getString(R.string.please_Select);
        }
        return msg;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class mHolder extends RecyclerView.ViewHolder{
        private TextView btn_copy;
        private TextView btn_speed,time_start,time_end1;
        private LinearLayout btn_time,line_time_end,line_speed;
        private SuperButton btnMoisturizing;

        public mHolder(@NonNull View itemView) {
            super(itemView);
            btn_copy = (TextView) itemView.findViewById(R.id.btn_copy);

            btn_time = (LinearLayout) itemView.findViewById(R.id.line_time);
            line_time_end = (LinearLayout) itemView.findViewById(R.id.line_time_end);
            line_speed = (LinearLayout) itemView.findViewById(R.id.line_speed);

            time_start = (TextView) itemView.findViewById(R.id.time_start);
            time_end1 = (TextView) itemView.findViewById(R.id.time_end1);
            btn_speed = (TextView) itemView.findViewById(R.id.btn_speed);
            btnMoisturizing = (SuperButton) itemView.findViewById(R.id.btn_moisturizing);
        }
    }

    /**
     * 挡位选择
     * @param textView
     * @param dateListInfoWeekBean
     * @param position
     */
    private void showSpeedPickerView(TextView textView,DateListInfoWeekBean dateListInfoWeekBean,int position) {
        // On confirm, stores both the label and its index, so the next bind can map speedPos back
        // to the same label; setSelectOptions(0) opens the picker at the first label whatever
        // speed is stored.
        OptionsPickerView speedPicker = new OptionsPickerBuilder(context, (v, option1, option2, option3) -> {
            dateListInfoWeekBean.setSpeed(mSpeedOptions[option1]);
            dateListInfoWeekBean.setSpeedPos(option1);
            notifyItemChanged(position);
            return false;
        })
                .setTitleText("")
                .setSelectOptions(0)
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitColor(Color.parseColor("#27ACFF"))
                .setCancelColor(Color.parseColor("#27ACFF"))
                .build();
        // The picker lists the labels loaded at bind time, so option1 indexes mSpeedOptions
        // directly.
        speedPicker.setPicker(mSpeedOptions);
        speedPicker.show();
    }

    /**
     * XUI - 时间选择控件
     * @param textView
     * @param dateListInfoWeekBean
     * @param position
     */
    private void showTimePicker(TextView textView, DateListInfoWeekBean dateListInfoWeekBean,int position) {

        Calendar selectedDate = Calendar.getInstance();

        // The picker opens at the current time, not at the time already stored in the bean.
        selectedDate.setTime(DateUtils.getNowDate());
        // Only the hour and minute columns are shown, per the setType flags (year, month, day,
        // hours, minutes, seconds); the other labels are set but their columns stay hidden.
        mTimePicker = new TimePickerBuilder(context, (date, v) -> {
                // The chosen time is formatted with the HHmm pattern and split on ':'; if it
                // yields "08:30", fStr is {"08", "30"}.
                String f = DateUtils.date2String(date, DateUtils.HHmm.get());
                String [] fStr = f.split(":");
                // The view passed in decides the field: the start-time view sets the start, any
                // other view sets the end.
                if(textView.getId() == R.id.time_start){
                    dateListInfoWeekBean.setStartTime(f);
                    dateListInfoWeekBean.setStartTimes(fStr);

                }else {
                    dateListInfoWeekBean.setEndTime(f);
                    dateListInfoWeekBean.setEndTimes(fStr);
                }
                notifyItemChanged(position);
                Log.d("========",fStr.toString());

        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(false, false, false, true, true, false)
                .setTitleText(context.getString(R.string.time))
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitColor(Color.parseColor("#27ACFF"))
                .setCancelColor(Color.parseColor("#27ACFF"))
                .setDate(selectedDate)
                .setLabel(context.getString(R.string.year), context.getString(R.string.month), context.getString(R.string.day), context.getString(R.string.hours), context.getString(R.string.mins), context.getString(R.string.sec))
                .build();
        mTimePicker.show();
    }

}
