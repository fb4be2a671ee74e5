/*
 * Binds the child rows of one setting group and turns edits into Bluetooth writes on the shared
 * buffer Constants.bytes. A row reads its stored value from two buffer positions named by its
 * byteValues, decodes them with calculateResult and scales the result by the item's rate. An edit
 * goes the other way through a value dialog: the value is encoded big-endian into the same two
 * positions, the date and time fields are refreshed, and the whole buffer is sent while the
 * progress loader shows for a fixed delay. Type 3 rows are an on/off control kept in the buffer,
 * and when the first row is such a switch and is off, no row's value can be edited. Rows with
 * children open SettingOptionActivity.
 */
package com.fenlerel.zhengli.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.activity.SettingOptionActivity;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.dialog.CustomSendDataDialog;
import com.fenlerel.zhengli.dialog.CustomSendDataDialog2;
import com.fenlerel.zhengli.listener.OnDialogDataClickListener;
import com.fenlerel.zhengli.tool.Analysis;
import com.fenlerel.zhengli.utils.BluetoothUtils;
import com.fenlerel.zhengli.utils.DateFormatUtil;
import com.fenlerel.zhengli.utils.SendData;
import com.google.gson.Gson;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.List;

public class SettingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private String TAG = "SettingItemAdapter";
    private Context mContext;
    private List<SettingItem> mDatas;
    IProgressLoader iProgressLoader;

    /**
     * Keeps the list as given; the switch listener below changes items in it and notifies position
     * 2.
     */
    public SettingItemAdapter(Context mContext, List<SettingItem> mDatas, IProgressLoader iProgressLoader) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.iProgressLoader = iProgressLoader;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_adapter_item, parent, false);
        mHolder mHolder = new mHolder(view);
        return mHolder;
    }

    private int SettingPos = 0;
    /**
     * Position of the last row whose value was tapped; one field shared by all rows, set just
     * before a dialog opens.
     */
    private int edPosition = 0;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        mHolder normalHolder = (mHolder) holder;
        SettingItem settingItem = mDatas.get(pos);
        String s = settingItem.getcName();
        normalHolder.tvTitle.setText(s);
        // Reset before the type checks below because holders are recycled. Only type 0 turns the
        // arrow back on, type 3 the switch, and the show-button flag the second switch.
        normalHolder.ivRight.setVisibility(View.GONE);
        normalHolder.aSwitch.setVisibility(View.GONE);
        normalHolder.aSwitch2.setVisibility(View.GONE);
        // Every bind logs the whole item as JSON at error level.
        Log.e("pkgg", "position:" + pos + "  settingItem:" + (new Gson().toJson(settingItem)));

        // Title of both dialogs: the item's txtNr, or the please_enter string when it has none.
        String title;
        if (settingItem.getTxtNr() == null) {
            title = mContext.getString(R.string.please_enter);
        } else {
            title = settingItem.getTxtNr();
        }
        // Built anew on every bind, capturing this bind's item and holder; the item's unit is the
        // dialog message. On confirm, a non-empty text is parsed, shown in the row and written to
        // the device.
        CustomSendDataDialog valueDialog = new CustomSendDataDialog.Builder(mContext).setMessage(settingItem.getUnit()).setTitle(title).setPositiveButton(mContext.getString(R.string.confirm), new OnDialogDataClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, String s) {
                // Null or empty input does nothing and leaves the dialog open.
                if (s != null) {
                    if (!s.equals("")) {
                        try {

                            float t;
                            // With rate 10 the input is scaled and truncated toward zero: "12.5"
                            // gives 125 and "12.34" gives 123. Other rates take a plain integer,
                            // stored times the rate, so "1.5" fails parsing.
                            if(settingItem.getRate()==10){
                                float f = Float.parseFloat(s);
                                normalHolder.edValue.setText(f+"");
                                t=(int) (f* settingItem.getRate());
                            }else{
                                 t = Integer.parseInt(s);
                                normalHolder.edValue.setText((int) t + "");
                                t = t * settingItem.getRate();
                            }
                            // The scaled value is encoded as a 16-bit big-endian pair: rate 100
                            // with input 3 gives 300, stored as 0x01 at the first byteValues
                            // position and 0x2C at the second; bits above 16 are dropped, so 70000
                            // is written as 0x11 0x70.
                            int _byte1L=(int)t;
                            // byteValues must hold at least two entries here; only its first two
                            // positions are written, high byte first.
                            if(settingItem.getByteValues()!=null){
                                byte[] _byte = new byte[2];
                                // bytes 119-123 carry the current date and time
                                String timeStampString = DateFormatUtil.getthisTimeStampString1();
                                String[] split = timeStampString.split("-");
                                // The first date field is stored minus 2000 and the other four as
                                // they are; each is truncated to a byte.
                                Constants.bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                                Constants.bytes[120] = (byte) Integer.parseInt(split[1]);
                                Constants.bytes[121] = (byte) Integer.parseInt(split[2]);
                                Constants.bytes[122] = (byte) Integer.parseInt(split[3]);
                                Constants.bytes[123] = (byte) Integer.parseInt(split[4]);
                                Constants.bytes[settingItem.getByteValues().get(0).getPos()]=(byte) ((_byte1L >> 8) & 0xff);
                                Constants.bytes[settingItem.getByteValues().get(1).getPos()]=(byte) (_byte1L & 0xff);
                                // The whole shared buffer is passed with SendData.getSavaStart(),
                                // so every field set earlier in Constants.bytes goes out along
                                // with the edited pair.
                                BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), Constants.bytes);
                                iProgressLoader.showLoading();
                                // After a delay of 3 the loader is hidden, and the second switch
                                // is set on unless the typed text was exactly "0", so "0.0" at
                                // rate 10 sends zero but turns the switch on.
                                RxJavaUtils.delay(3, aLong -> {
                                    iProgressLoader.dismissLoading();
                                    normalHolder.aSwitch2.setChecked(!s.equals("0"));
                                });

                                Log.d("==============", Analysis.bytesToHexString(_byte));
                            }

                        } catch (NumberFormatException e) {
                            XToastUtils.toast(mContext.getString(R.string.please_enter));
                            e.printStackTrace();

                        }

                        // Reached after success or after a parse error, so the dialog closes
                        // either way.
                        dialogInterface.dismiss();
                    }
                }
            }
        }).setNegativeButton(mContext.getString(R.string.cancel), new OnDialogDataClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, String s) {
                dialogInterface.dismiss();
            }
        }).create();
        // Same as valueDialog except that confirming leaves the second switch alone; it is opened
        // only for the row at position 2.
        CustomSendDataDialog2 valueDialog2 = new CustomSendDataDialog2.Builder(mContext).setMessage(settingItem.getUnit()).setTitle(title).setPositiveButton(mContext.getString(R.string.confirm), new OnDialogDataClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, String s) {
                if (s != null) {
                    if (!s.equals("")) {
                        try {

                        float t;
                        if(settingItem.getRate()==10){
                            float f = Float.parseFloat(s);
                            normalHolder.edValue.setText(f+"");
                            t=(int) (f* settingItem.getRate());
                        }else{
                            t = Integer.parseInt(s);
                            normalHolder.edValue.setText((int) t + "");
                            t = t * settingItem.getRate();
                        }
                        int _byte1L=(int)t;
                        if(settingItem.getByteValues()!=null){
                            byte[] _byte = new byte[2];
                            String timeStampString = DateFormatUtil.getthisTimeStampString1();
                            String[] split = timeStampString.split("-");
                            Constants.bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                            Constants.bytes[120] = (byte) Integer.parseInt(split[1]);
                            Constants.bytes[121] = (byte) Integer.parseInt(split[2]);
                            Constants.bytes[122] = (byte) Integer.parseInt(split[3]);
                            Constants.bytes[123] = (byte) Integer.parseInt(split[4]);
                            Constants.bytes[settingItem.getByteValues().get(0).getPos()]=(byte) ((_byte1L >> 8) & 0xff);
                            Constants.bytes[settingItem.getByteValues().get(1).getPos()]=(byte) (_byte1L & 0xff);
                            BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), Constants.bytes);
                            iProgressLoader.showLoading();
                            RxJavaUtils.delay(3, aLong -> {
                                iProgressLoader.dismissLoading();
                                });

                            Log.d("==============", Analysis.bytesToHexString(_byte));
                        }

                    } catch (NumberFormatException e) {
                        XToastUtils.toast(mContext.getString(R.string.please_enter));
                        e.printStackTrace();

                    }

                        dialogInterface.dismiss();
                    }
                }
            }
        }).setNegativeButton(mContext.getString(R.string.cancel), new OnDialogDataClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, String s) {
                dialogInterface.dismiss();
            }
        }).create();

        // Only type 0 shows the arrow; the reset above hides it for every other type.
        if(settingItem.getType()==0){
            normalHolder.ivRight.setVisibility(View.VISIBLE);
        }

        try {
            // Type 1 rows display the value stored in the buffer. Only the first byteValues
            // position is checked against Constants.dataLength; a second entry must exist and be
            // in range, or the bind throws.
            if(settingItem.getType()==1){
                normalHolder.edValue.setVisibility(View.VISIBLE);

                if(settingItem.getByteValues()!=null&&settingItem.getByteValues().size()>0&& settingItem.getByteValues().get(0).getPos()<Constants.dataLength){
                    byte[] _byte = new byte[2];
                    _byte[0]=Constants.bytes[settingItem.getByteValues().get(0).getPos()];
                    _byte[1]=Constants.bytes[settingItem.getByteValues().get(1).getPos()];
                    // Reading a value also refreshes the date and time fields in the buffer,
                    // though nothing is sent here.
                    String timeStampString = DateFormatUtil.getthisTimeStampString1();
                    String[] split = timeStampString.split("-");
                    Constants.bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                    Constants.bytes[120] = (byte) Integer.parseInt(split[1]);
                    Constants.bytes[121] = (byte) Integer.parseInt(split[2]);
                    Constants.bytes[122] = (byte) Integer.parseInt(split[3]);
                    Constants.bytes[123] = (byte) Integer.parseInt(split[4]);
                    // Rate 10 shows one decimal, so a stored 125 displays 12.5, and the switch is
                    // on exactly when the stored value is nonzero. Other rates use integer
                    // division, so 125 at rate 100 displays 1, and the switch is on exactly when
                    // that quotient is nonzero.
                    if (settingItem.getRate()==10){
                        normalHolder.aSwitch2.setVisibility(settingItem.getIsShowBtn().equals("1")?View.VISIBLE:View.INVISIBLE);
                        normalHolder.aSwitch2.setChecked(calculateResult(_byte[0], _byte[1]) != 0);
                        normalHolder.edValue.setText(""+ calculateResult(_byte[0], _byte[1]) / (float)settingItem.getRate());
                    }else{
                        // The rate must be nonzero here, since integer division by 0 throws
                        // ArithmeticException.
                        int afterFloat= calculateResult(_byte[0],_byte[1])/settingItem.getRate();
                        normalHolder.edValue.setText(""+ (afterFloat));
                        normalHolder.aSwitch2.setChecked(afterFloat!=0);
                    }
                }


            }
        } catch (NumberFormatException e) {
            // A malformed date field becomes an unchecked exception that ends the bind.
            throw new RuntimeException(e);
        }

        // Runs after the type checks, so a row with no unit hides its value even when type 1
        // showed it; edUnit is set only when there is a unit.
        if(settingItem.getUnit()!=null&&!settingItem.getUnit().equals("")){
            normalHolder.edValue.setVisibility(View.VISIBLE);
            normalHolder.edUnit.setText(settingItem.getUnit());
        }else{
            normalHolder.edValue.setVisibility(View.GONE);
        }
        // Type 3 rows are an on/off control: the switch replaces the value text whatever the unit.
        if(settingItem.getType()==3){
            normalHolder.aSwitch.setVisibility(View.VISIBLE);
            normalHolder.edValue.setVisibility(View.GONE);
            byte[] _byte;
            // the switch state is stored in bytes 277 and 278
            if(Constants.bytes.length>278){
                _byte = new byte[2];
                _byte[0]=Constants.bytes[277];
                _byte[1]=Constants.bytes[278];
                // Nonzero in either byte means on: 0x00 0x01 and 0x80 0x00 are both on, and only
                // 0x00 0x00 is off.
                if(calculateResult(_byte[0],_byte[1])==0f){
                    settingItem.setCheck(false);
                }else{
                    settingItem.setCheck(true);
                }
            }
            // The previous bind's listener is dropped first, so showing the stored state sends nothing.
            normalHolder.aSwitch.setOnCheckedChangeListener(null);
            normalHolder.aSwitch.setChecked(settingItem.isCheck());
            normalHolder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Turning the switch on only records the state in the item; only turning it
                    // off writes to the buffer and sends.
                    settingItem.setCheck(b);
                    if(!b){
                        String timeStampString = DateFormatUtil.getthisTimeStampString1();
                        String[] split = timeStampString.split("-");
                        Constants.bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                        Constants.bytes[120] = (byte) Integer.parseInt(split[1]);
                        Constants.bytes[121] = (byte) Integer.parseInt(split[2]);
                        Constants.bytes[122] = (byte) Integer.parseInt(split[3]);
                        Constants.bytes[123] = (byte) Integer.parseInt(split[4]);
                        Constants.bytes[277]=(byte) 0;
                        Constants.bytes[278]=(byte) 0;
                        BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), Constants.bytes);
                        iProgressLoader.showLoading();
                        // The list needs at least three items here. When the third is Priming
                        // Time, its value is cleared to "0" and that row is rebound.
                        if(mDatas.get(2).getcENName().equals("Priming Time")){
                            mDatas.get(2).setValue("0");
                            notifyItemChanged(2);
                        }
                        RxJavaUtils.delay(3, aLong -> {
                            iProgressLoader.dismissLoading();
                        });

                    }
                }
            });
        }
        // Non-switch rows whose isShowBtn is "1" get the second switch; isShowBtn must not be null
        // here or in the value gate below.
        if(settingItem.getType()!=3){
            if(settingItem.getIsShowBtn().equals("1")){
                normalHolder.aSwitch2.setVisibility(View.VISIBLE);
                // A click, whether it turns the switch on or off, writes zero to the row's two
                // positions and sends the buffer; the rate only changes how the zero is shown, 0.0
                // or 0.
                normalHolder.aSwitch2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Parsing the literal "0" cannot fail, so the catch only sees a malformed
                        // date field.
                        try {
                        float t;
                        if(settingItem.getRate()==10){
                            float f = Float.parseFloat("0");
                            normalHolder.edValue.setText(f+"");
                            t=(int) (f* settingItem.getRate());
                        }else{
                            t = Integer.parseInt("0");
                            normalHolder.edValue.setText((int) t + "");
                        }
                        int _byte1L=(int)t;
                        if(settingItem.getByteValues()!=null){
                            byte[] _byte = new byte[2];
                            String timeStampString = DateFormatUtil.getthisTimeStampString1();
                            String[] split = timeStampString.split("-");
                            Constants.bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                            Constants.bytes[120] = (byte) Integer.parseInt(split[1]);
                            Constants.bytes[121] = (byte) Integer.parseInt(split[2]);
                            Constants.bytes[122] = (byte) Integer.parseInt(split[3]);
                            Constants.bytes[123] = (byte) Integer.parseInt(split[4]);
                            Constants.bytes[settingItem.getByteValues().get(0).getPos()]=(byte) ((_byte1L >> 8) & 0xff);
                            Constants.bytes[settingItem.getByteValues().get(1).getPos()]=(byte) (_byte1L & 0xff);
                            BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), Constants.bytes);
                            iProgressLoader.showLoading();
                            RxJavaUtils.delay(3, aLong -> {
                                iProgressLoader.dismissLoading();
                            });

                            Log.d("==============", Analysis.bytesToHexString(_byte));
                        }

                    } catch (NumberFormatException e) {
                        XToastUtils.toast(mContext.getString(R.string.please_enter));
                        e.printStackTrace();

                    }
                    }
                });
            }else{
                normalHolder.aSwitch2.setVisibility(View.GONE);
            }
        }


        // A row named Priming Setting ignores taps even when it has children; otherwise, children
        // lead to the option screen.
        normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(settingItem.getcENName().equals("Priming Setting")){
                    return;
                }
                if (settingItem.getList() != null && settingItem.getList().size() > 0) {
                    ActivityUtils.startActivity(SettingOptionActivity.class,"list",settingItem);
                }
            }
        });
        normalHolder.edValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first row of the list acts as the gate: while it is an unchecked type 3
                // switch, no row can be edited. A row with its own second switch also needs that
                // switch on.
                SettingItem settingItem1 = mDatas.get(0);
                Log.d(TAG, "onClick: "+settingItem1.isCheck());
                if(settingItem1.getType()==3&&!mDatas.get(0).isCheck()){
                    XToastUtils.toast(mContext.getString(R.string.click_to_msg));
                }else if(settingItem.getIsShowBtn().equals("1")&&!normalHolder.aSwitch2.isChecked()){
                    XToastUtils.toast(mContext.getString(R.string.click_to_msg));
                }else{
                    // pos is the position captured at this bind; position 2 gets the dialog that
                    // leaves the second switch unchanged.
                    edPosition=pos;
                    if(edPosition==2){
                        valueDialog2.show();
                    }else{
                        valueDialog.show();
                    }

                }

            }
        });

    }

    /**
     * Counts every item, so the list must be non-null.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setPos(int pos){
        this.SettingPos=pos;
    }

    /**
     * 两个字节转int
     */
    public int calculateResult(int b1, int b2) {
        // The high byte keeps its sign and the low byte is masked: 0x01 0x2C gives 300, 0xFF 0xFF
        // gives -1 and 0x80 0x00 gives -32768, so stored values range from -32768 to 32767.
        return (b1 << 8) | (b2 & 0xff);
    }
    /**
     * Looks up the row's six views once per holder, so each bind only updates them.
     */
    public class mHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final Switch aSwitch;
        private Switch aSwitch2;
        private final TextView edValue;

        private final ImageView ivRight;

        private final TextView edUnit;

        public mHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ivRight = (ImageView) view.findViewById(R.id.iv_right);
            edValue = (TextView) view.findViewById(R.id.ed_value);
            edUnit = (TextView) view.findViewById(R.id.ed_unit);
            aSwitch = (Switch) view.findViewById(R.id.tv_switch);
            aSwitch2 = (Switch) view.findViewById(R.id.tv_switch2);

        }
    }
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

}
