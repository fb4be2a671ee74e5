/*
 * Edits a weekly schedule of three plans per day held in the shared byte buffer Constants.bytes,
 * then sends the buffer out. setWeek reads 7 days × 3 plans × 5 bytes (a start pair, an end pair
 * and a speed value) from offset 124 into DateListBean rows, which DataListAdapter shows. Saving
 * walks the same objects in the same order and writes them back from the start offset. It then
 * stamps the current time into bytes 119 to 123 and sends the whole buffer through
 * BluetoothUtils.sendMsg.
 */
package com.fenlerel.zhengli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.DataListAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityScheduleBinding;
import com.fenlerel.zhengli.entity.DateListBean;
import com.fenlerel.zhengli.entity.DateListInfoBean;
import com.fenlerel.zhengli.entity.DateListInfoWeekBean;
import com.fenlerel.zhengli.tool.Analysis;
import com.fenlerel.zhengli.utils.BluetoothUtils;
import com.fenlerel.zhengli.utils.DateFormatUtil;
import com.fenlerel.zhengli.utils.SendData;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.data.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ScheduleActivity extends BaseActivity<ActivityScheduleBinding> implements View.OnClickListener {

    private String[] weekNames;
    private String[] planNames;
    private List<DateListBean> mData;
    private DataListAdapter adapter;
    IProgressLoader iProgressLoader ;
    /**
     * position holds the block's start offset and pos is the write cursor; both begin at 124 and
     * are replaced by the "pos" intent extra in onCreate.
     */
    private int pos =124,position =pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weekNames = new String[]{getString(R.string.sun),
                getString(R.string.mon),
                getString(R.string.tue),
                getString(R.string.wed),
                getString(R.string.thu),
                getString(R.string.fri),
                getString(R.string.sat),};
        planNames = new String[]{
                getString(R.string.plan1),
                getString(R.string.plan2),
                getString(R.string.plan3),


        };

        iProgressLoader = getProgressLoader();
        iProgressLoader.updateMessage(getString(R.string.sending));

        // This extra sets where saving writes, while setWeek always reads from a fixed 124, so the
        // two offsets agree only when the extra is absent or 124.
        position =pos =getIntent().getIntExtra("pos",124);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens OperationActivity with the operating message and type 2.
        binding.caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ScheduleActivity.this, OperationActivity.class);
                i.putExtra("message", getString(R.string.Operating));
                i.putExtra("type", 2);
                ActivityUtils.startActivity(ScheduleActivity.this,i);

            }
        });

        // Rows are built from the buffer's current contents before the adapter is created, and
        // each onCreate builds a fresh list.
        mData = setWeek();
        adapter = new DataListAdapter(mData,this);

        WidgetUtils.initRecyclerView(binding.recyclerView );
        binding.recyclerView.setAdapter(adapter);


        binding.btnLogin.setOnClickListener((v -> {
            // Each save writes the block again from its start.
            pos = position;
            // The day-then-plan order matches setWeek, so each of the 5 bytes returns to the
            // offset it was read from. With start 124, day 1 plan 2 goes to 124 + (1×3+2)×5 = 149
            // through 153.
            for (int i =0;i<mData.size();i++){
                DateListBean data =mData.get(i);
                for (int iii =0;iii<data.getDateListInfoBeans().size();iii++){
                    DateListInfoWeekBean data1 =data.getDateListInfoBeans().get(iii).getDateListInfoWeekBeans();
                    try {
                        // Each write has its own try, so an unparsable value leaves the old byte
                        // in place while pos still advances and later fields keep their offsets.
                        // The cast keeps only the low 8 bits.
                        Constants.bytes[pos] = (byte) Integer.parseInt(data1.getStartTimes()[0]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    pos++;
                    try {
                        Constants.bytes[pos] = (byte) Integer.parseInt(data1.getStartTimes()[1]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    pos++;
                    try {
                        Constants.bytes[pos] = (byte) Integer.parseInt(data1.getEndTimes()[0]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    pos++;
                    try {
                        Constants.bytes[pos] = (byte) Integer.parseInt(data1.getEndTimes()[1]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    pos++;
                    try {
                        Constants.bytes[pos] = (byte) (data1.getSpeedPos());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    pos++;



                }
            }

            // The current time string is split on '-' into five fields for bytes 119 to 123; the
            // first is stored minus 2000 so it fits in a byte.
            String[] theTimes = DateFormatUtil.getthisTimeStampString1().split("-");
            Constants.bytes[119] = ((byte) (Integer.parseInt(theTimes[0])-2000));
            Constants.bytes[120] = ((byte) (Integer.parseInt(theTimes[1])));
            Constants.bytes[121] = ((byte) Integer.parseInt((theTimes[2])));
            Constants.bytes[122] = ((byte) Integer.parseInt((theTimes[3])));
            Constants.bytes[123] = ((byte) Integer.parseInt(theTimes[4]));
            iProgressLoader.showLoading();
            Log.d("模式发送================",Analysis.bytesToHexString(Constants.bytes));

            // The whole buffer is sent after SendData.getSavaStart(). The loading dialog stays up
            // until the delay of 2 ends, then the success toast and finish follow; no reply is
            // read here.
            BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(),Constants.bytes );
            RxJavaUtils.delay(2, aLong -> {
                iProgressLoader.dismissLoading();
                XToastUtils.toast(getString(R.string.success));
                finish();
            });

        }));
        binding.centerTitle.setText(getString(R.string.schedule_mode));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The device language is upper-cased, e.g. "en" becomes "EN", which is the form
        // RegisterActivity tests with contains("EN").
        Constants.language = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
    }

    private List<DateListBean> setWeek() {
        List<DateListBean> mData1= new ArrayList<>();
        // This local cursor is separate from the field pos. It always starts at 124 and advances
        // once per byte read, reaching 229 after 105 bytes.
        int pos =124;

        for (int i =0;i<7;i++){
            DateListBean d = new DateListBean();
            d.setName(weekNames[i]);
            List<DateListInfoBean> infoBeans =new ArrayList<>();
            for (int ii =0;ii<3;ii++){

                DateListInfoBean dateListInfoBean =new DateListInfoBean();
                dateListInfoBean.setJiName(planNames[ii]);
                DateListInfoWeekBean dInfo = new DateListInfoWeekBean();
                dateListInfoBean.setDateListInfoWeekBeans(dInfo);
                // Java evaluates the + operands left to right, so the first pos++ reads the first
                // byte and the second reads the next. The joined string, such as "08:30", is then
                // split back into the two-element array that saving parses.
                dInfo.setStartTime(getTime(Constants.bytes[pos++])+":"+getTime(Constants.bytes[pos++]));
                dInfo.setStartTimes(dInfo.getStartTime().split(":"));

                dInfo.setEndTime(getTime(Constants.bytes[pos++])+":"+getTime(Constants.bytes[pos++]));
                dInfo.setEndTimes(dInfo.getEndTime().split(":"));
                // The speed byte is stored as it is, without padding.
                dateListInfoBean.getDateListInfoWeekBeans().setSpeedPos( Constants.bytes[pos++]);

                infoBeans.add(dateListInfoBean);
            }
            d.setDateListInfoBeans(infoBeans);

            mData1.add(d);

        }

        return mData1;

    }

    private String getTime(byte a){
        // Values below 10 get a leading zero, so 5 gives "05" and 12 gives "12".
        if (a<10){
            return "0"+a;
        }else {
            return a+"";
        }

    }

    /**
     * TimePickerView
     */
    private TimePickerView mTimePicker;

    public void onClickItem(View v) {
        showTimePicker();
    }

    private void showTimePicker() {
        // The picker is built once and reused. Its type flags show only the hour and minute
        // columns, and confirming just toasts the picked time without changing mData.
        if (mTimePicker == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getNowDate());
            mTimePicker = new TimePickerBuilder(this, (date, v) -> XToastUtils.toast(DateUtils.date2String(date, DateUtils.HHmmss.get())))
                    .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                    .setType(false, false, false, true, true, false)
                    .setTitleText(getString(R.string.time))
                    .setSubmitColor(Color.parseColor("#27ACFF"))
                    .setCancelColor(Color.parseColor("#27ACFF"))
                    .setDate(calendar)
                    .build();
        }

        mTimePicker.show();
    }

    @Override
    public void onClick(View v) {
        // Only the view with id time opens the picker; other clicks are ignored.
        if (v.getId() == R.id.time) {
            showTimePicker();
        }
    }

    @Override
    protected ActivityScheduleBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityScheduleBinding.inflate(inflater);
    }
}
