/*
 * Shows a list of SettingItem rows whose numbers live in the shared static Constants.bytes array,
 * and writes edits back to the device. On bind, a type 1 row joins its two bytes with
 * calculateResult and divides the result by the item's rate for display. A type 3 row drives a
 * switch from bytes 277 and 278, and the row named "Manual3  Time" gets a second switch. Tapping a
 * value opens one of two prebuilt dialogs; these scale the typed number by the rate, split it into
 * a high and a low byte, stamp bytes 119 to 123 with the current time, and send the whole array
 * through BluetoothUtils with SendData.getSavaStart(). Each send shows the progress loader and
 * dismisses it in a RxJavaUtils.delay(3, ...) callback.
 */
package com.fenlerel.zhengli.adapter;

import static com.fenlerel.zhengli.Constants.bytes;

import android.annotation.SuppressLint;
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

public class SettingItemAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "SettingItemAdapter";
    private Context mContext;
    /**
     * Stored by reference, not copied. Its order matters: the edit guard reads row 0, and
     * unchecking the type 3 switch touches row 2.
     */
    private List<SettingItem> mDatas;
    private int SettingPos = 0;
    /**
     * Shown before every send and dismissed in the delayed callback, so it must be non-null before
     * any row is edited.
     */
    IProgressLoader iProgressLoader;

    public SettingItemAdapter2(Context mContext, List<SettingItem> mDatas, IProgressLoader iProgressLoader) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.iProgressLoader = iProgressLoader;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_adapter_item, parent, false);
        return new mHolder(view);
    }
    /**
     * Records the row whose value was last tapped. It is only compared with 2, to choose between
     * the two dialogs.
     */
    private int edPosition = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int pos) {
        mHolder holder = (mHolder) viewholder;
        SettingItem settingItem = mDatas.get(pos);
        String name = settingItem.getcName();
        holder.tvTitle.setText(name);
        // Reset because holders are recycled: type 0 shows the arrow again, type 3 the switch.
        holder.ivRight.setVisibility(View.GONE);
        holder.aSwitch.setVisibility(View.GONE);
        Log.e("pkgg","position:"+pos+"  settingItem:"+new Gson().toJson(settingItem));
        // A null getTxtNr() falls back to the "please enter" string as the dialog title.
        String title;
        if(settingItem.getTxtNr() == null){
            title = mContext.getString(R.string.please_enter);
        }else{
            title = settingItem.getTxtNr();
        }
        // A fresh pair of dialogs is built on every bind, so each one captures the item and holder
        // of this bind rather than those of a recycled row.
        CustomSendDataDialog valueDialog = new CustomSendDataDialog.Builder(mContext)
                .setMessage(settingItem.getUnit())
                .setTitle(title)
                .setPositiveButton(mContext.getString(R.string.confirm), new OnDialogDataClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, String value) {
                        // Null or empty input returns before dismiss() is reached, and nothing is
                        // written.
                        if (value == null || value.equals("")) {
                            return;
                        }
                        try {
                            byte[] newbyte = new byte[2];
                            float vaule = 0.0f;
                            String time = DateFormatUtil.getthisTimeStampString1();
                            // A rate of 10 means one decimal place, so "2.5" is stored as 25. Any
                            // other rate accepts whole numbers only, stored times the rate, and text
                            // such as "2.5" throws into the catch below.
                            if (settingItem.getRate() == 10) {
                                float number = Float.parseFloat(value);
                                holder.edValue.setText(number + "");
                                vaule = number * settingItem.getRate();
                            } else {
                                float ressult = Integer.parseInt(value);
                                holder.edValue.setText((int) (ressult) + "");
                                vaule = ressult * settingItem.getRate();
                            }
                            // The scaled value is truncated toward zero. For example, "2.57" at
                            // rate 10 gives 25.7, which is stored as 25.
                            int result = (int) vaule;
                            // Items without byte positions only get their text updated. Nothing is
                            // stored or sent for them.
                            if (settingItem.getByteValues() != null) {
                                // The timestamp string is split at dashes, and its first five
                                // fields must each parse as an int. The first field is stored
                                // minus 2000; the other four are stored as they are.
                                String[] split = time.split("-");
                                bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                                bytes[120] = (byte) Integer.parseInt(split[1]);
                                bytes[121] = (byte) Integer.parseInt(split[2]);
                                bytes[122] = (byte) Integer.parseInt(split[3]);
                                bytes[123] = (byte) Integer.parseInt(split[4]);

                                // Big-endian split into the item's two positions: 300 becomes 0x01
                                // then 0x2C. Only the low 16 bits survive, so 70000 reads back as
                                // 4464. -5 becomes 0xFF, 0xFB, which calculateResult turns back
                                // into -5.
                                bytes[settingItem.getByteValues().get(0).getPos()] = (byte) ((result >> 8) & 0xFF);
                                bytes[settingItem.getByteValues().get(1).getPos()] = (byte) ((result & 0xFF));
                                // The whole shared array is sent, not just the two changed bytes,
                                // so values last stored there by other rows go out too.
                                BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), bytes);
                                iProgressLoader.showLoading();
                                // For the Manual3 row, the second switch ends up checked unless
                                // the typed text is exactly "0". For example, "0.0" leaves it
                                // checked.
                                RxJavaUtils.delay(3, l -> {
                                    iProgressLoader.dismissLoading();
                                    if(settingItem.getcENName().equals("Manual3  Time")){
                                        holder.aSwitch2.setChecked(!value.equals("0"));
                                    }
                                });
                                Log.d("==============", Analysis.bytesToHexString(newbyte));
                            }
                        } catch (NumberFormatException e) {
                            // Unparsable input only shows a toast. The dialog is still dismissed
                            // below, and no bytes are changed, because parsing happens before any
                            // write.
                            XToastUtils.toast(mContext.getString(R.string.please_enter));
                            e.printStackTrace();
                        }
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(mContext.getString(R.string.cancel), new OnDialogDataClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, String value) {
                        dialog.dismiss();
                    }
                })
                .create();
        // Same as the dialog above, except the delayed callback leaves the Manual3 switch alone.
        // It is shown only for row 2.
        CustomSendDataDialog2 valueDialog2 = new CustomSendDataDialog2.Builder(mContext)
                .setMessage(settingItem.getUnit())
                .setTitle(title)
                .setPositiveButton(mContext.getString(R.string.confirm), new OnDialogDataClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, String value) {
                        if (value == null || value.equals("")) {
                            return;
                        }
                        try {
                            byte[] newbyte = new byte[2];
                            float vaule = 0.0f;
                            String time = DateFormatUtil.getthisTimeStampString1();
                            if (settingItem.getRate() == 10) {
                                float number = Float.parseFloat(value);
                                holder.edValue.setText(number + "");
                                vaule = number * settingItem.getRate();
                            } else {
                                float ressult = Integer.parseInt(value);
                                holder.edValue.setText((int) (ressult) + "");
                                vaule = ressult * settingItem.getRate();
                            }
                            int result = (int) vaule;
                            if (settingItem.getByteValues() != null) {
                                String[] split = time.split("-");
                                bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                                bytes[120] = (byte) Integer.parseInt(split[1]);
                                bytes[121] = (byte) Integer.parseInt(split[2]);
                                bytes[122] = (byte) Integer.parseInt(split[3]);
                                bytes[123] = (byte) Integer.parseInt(split[4]);

                                bytes[settingItem.getByteValues().get(0).getPos()] = (byte) ((result >> 8) & 0xFF);
                                bytes[settingItem.getByteValues().get(1).getPos()] = (byte) ((result & 0xFF));
                                BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), bytes);
                                iProgressLoader.showLoading();
                                RxJavaUtils.delay(3, l -> {
                                    iProgressLoader.dismissLoading();
                                });
                                Log.d("==============", Analysis.bytesToHexString(newbyte));
                            }
                        } catch (NumberFormatException e) {
                            XToastUtils.toast(mContext.getString(R.string.please_enter));
                            e.printStackTrace();
                        }
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(mContext.getString(R.string.cancel), new OnDialogDataClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, String value) {
                        dialog.dismiss();
                    }
                })
                .create();

        // The arrow marks rows that open an option list through the itemView click handler below.
        if(settingItem.getType() == 0){
            holder.ivRight.setVisibility(View.VISIBLE);
        }
        // A timestamp field that fails to parse during bind is rethrown as a RuntimeException
        // instead of being shown as a toast.
        try {
            if (settingItem.getType() == 1) {
                holder.edValue.setVisibility(View.VISIBLE);
                if (settingItem.getByteValues() != null && settingItem.getByteValues().size() > 0) {
                    // Only the first byte position is checked against Constants.dataLength; the
                    // second is indexed without a check.
                    if (settingItem.getByteValues().get(0).getPos() < Constants.dataLength) {
                        byte[] newbyte = new byte[2];
                        newbyte[0] = bytes[settingItem.getByteValues().get(0).getPos()];
                        newbyte[1] = bytes[settingItem.getByteValues().get(1).getPos()];

                        // Binding a type 1 row also restamps bytes 119 to 123. Nothing is sent
                        // here, so the new stamp goes out with the next send.
                        String time = DateFormatUtil.getthisTimeStampString1();
                        String[] split = time.split("-");
                        bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                        bytes[120] = (byte) Integer.parseInt(split[1]);
                        bytes[121] = (byte) Integer.parseInt(split[2]);
                        bytes[122] = (byte) Integer.parseInt(split[3]);
                        bytes[123] = (byte) Integer.parseInt(split[4]);
                        if (settingItem.getRate() == 10) {
                            if(settingItem.getcENName().equals("Manual3  Time"))
                            {
                                holder.aSwitch2.setVisibility(settingItem.getIsShowBtn().equals("1") ? View.VISIBLE : View.INVISIBLE);
                                // As in the other rate branch, a stored 0 unchecks the switch.
                                holder.aSwitch2.setChecked(calculateResult(newbyte[0], newbyte[1]) != 0);
                            }
                            // Example: a stored 25 at rate 10 is shown as "2.5".
                            float ressult = ((float) calculateResult(newbyte[0], newbyte[1])) / settingItem.getRate();
                            holder.edValue.setText(ressult + "");
                        } else {
                            // Integer division truncates: a stored 250 at rate 100 is shown as
                            // "2".
                            int ressult = calculateResult(newbyte[0], newbyte[1]);
                            int i = ressult / settingItem.getRate();
                            holder.edValue.setText(i + "");
                            if(settingItem.getcENName().equals("Manual3  Time")){
                                holder.aSwitch2.setChecked(i != 0);
                            }
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException(e);
        }
        // With no unit, the value view is hidden even for a type 1 row, which overrides the
        // visibility set above.
        if (settingItem.getUnit() == null || settingItem.getUnit().equals("")) {
            holder.edValue.setVisibility(View.GONE);
        } else {
            holder.edValue.setVisibility(View.VISIBLE);
            holder.edUnit.setText(settingItem.getUnit());
        }

        // The switch replaces the value view. Its state comes from bytes 277 and 278: 0 means
        // unchecked, any other value means checked. The length check keeps index 278 in bounds.
        if (settingItem.getType() == 3) {
            holder.aSwitch.setVisibility(View.VISIBLE);
            holder.edValue.setVisibility(View.GONE);
            if (bytes.length > 278) {
                byte[] newbyte = new byte[2];
                newbyte[0] = bytes[277];
                newbyte[1] = bytes[278];
                int ressult = calculateResult(newbyte[0], newbyte[1]);
                if (ressult == 0) {
                    settingItem.setCheck(false);
                } else {
                    settingItem.setCheck(true);
                }
            }
            // The previous bind's listener is dropped first, so showing the stored state sends nothing.
            holder.aSwitch.setOnCheckedChangeListener(null);
            holder.aSwitch.setChecked(settingItem.isCheck());
            holder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checking only updates the model. Unchecking zeroes bytes 277 and 278 and
                    // sends the array.
                    settingItem.setCheck(b);
                    if (!b) {
                        String time = DateFormatUtil.getthisTimeStampString1();
                        String[] split = time.split("-");
                        bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                        bytes[120] = (byte) Integer.parseInt(split[1]);
                        bytes[121] = (byte) Integer.parseInt(split[2]);
                        bytes[122] = (byte) Integer.parseInt(split[3]);
                        bytes[123] = (byte) Integer.parseInt(split[4]);
                        bytes[277] = 0;
                        bytes[278] = 0;
                        BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), bytes);
                        iProgressLoader.showLoading();
                        // Needs at least three rows. If row 2 is "Priming Time", its value is set
                        // to "0" and that row is redrawn.
                        if (mDatas.get(2).getcENName().equals("Priming Time")){
                            mDatas.get(2).setValue("0");
                            notifyItemChanged(2);
                        }
                        RxJavaUtils.delay(3, l -> {
                            iProgressLoader.dismissLoading();
                        });
                    }
                }
            });
        }
        if(settingItem.getcENName().equals("Manual3  Time")){
            holder.aSwitch2.setVisibility(View.VISIBLE);
            // Each click, whichever state it leaves the switch in, writes 0 into the item's two
            // bytes and sends. The text shows "0.0" at rate 10 and "0" otherwise. If the item has
            // no byte positions, the method returns after setting the text, without sending.
            holder.aSwitch2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        byte[] newbyte = new byte[2];
                        float vaule = 0.0f;
                        String time = DateFormatUtil.getthisTimeStampString1();
                        if (settingItem.getRate() == 10) {
                            float number = Float.parseFloat("0");
                            holder.edValue.setText(number + "");
                            vaule = number * settingItem.getRate();
                        } else {
                            float ressult = Integer.parseInt("0");
                            holder.edValue.setText((int) (ressult) + "");
                            vaule = ressult;
                        }
                        int result = (int) vaule;
                        if (settingItem.getByteValues() == null) {
                            return;
                        }

                        String[] split = time.split("-");
                        bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                        bytes[120] = (byte) Integer.parseInt(split[1]);
                        bytes[121] = (byte) Integer.parseInt(split[2]);
                        bytes[122] = (byte) Integer.parseInt(split[3]);
                        bytes[123] = (byte) Integer.parseInt(split[4]);

                        bytes[settingItem.getByteValues().get(0).getPos()] = (byte) ((result >> 8) & 0xFF);
                        bytes[settingItem.getByteValues().get(1).getPos()] = (byte) ((result & 0xFF));
                        BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), bytes);
                        iProgressLoader.showLoading();
                        RxJavaUtils.delay(3, l -> {
                            iProgressLoader.dismissLoading();
                        });
                        Log.d("==============", Analysis.bytesToHexString(newbyte));
                    } catch (NumberFormatException e) {
                        XToastUtils.toast(mContext.getString(R.string.please_enter));
                        e.printStackTrace();
                    }
                }
            });
        }else {
            // Hidden for every other row, because a recycled holder may have shown it.
            holder.aSwitch2.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "Priming Setting" row ignores taps. Other rows open SettingOptionActivity,
                // with the item passed under the key "list", only when they have a non-empty
                // option list.
                if(settingItem.getcENName().equals("Priming Setting")){return;}
                if (settingItem.getList() != null && settingItem.getList().size() > 0) {
                    ActivityUtils.startActivity(SettingOptionActivity.class, "list", settingItem);
                }
            }
        });
        holder.edValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard looks at row 0, not the tapped row. While row 0 is an unchecked type 3
                // switch, no row's value can be edited.
                SettingItem item = mDatas.get(0);
                Log.d(TAG, "onClick: "+item.isCheck());
                if(item.getType() == 3 && !mDatas.get(0).isCheck()){
                    XToastUtils.toast(mContext.getString(R.string.click_to_msg));
                }else {
                    // The Manual3 row can be edited only while its second switch is on.
                    if(settingItem.getcENName().equals("Manual3  Time") && !holder.aSwitch2.isChecked() ){
                        XToastUtils.toast(mContext.getString(R.string.click_to_msg));
                    }else {
                        edPosition = pos;
                        if (edPosition == 2){
                            valueDialog2.show();
                        }else {
                            valueDialog.show();
                        }
                    }
                }
            }
        });

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setPos(int pos) {
        this.SettingPos = pos;
    }

    /**
     * Caches each row's views. aSwitch serves type 3 rows, and aSwitch2 serves only the "Manual3
     * Time" row.
     */
    public class mHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, edValue, edUnit;
        private ImageView ivRight;
        private Switch aSwitch;
        private Switch aSwitch2;

        public mHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivRight = itemView.findViewById(R.id.iv_right);
            edValue = itemView.findViewById(R.id.ed_value);
            edUnit = itemView.findViewById(R.id.ed_unit);
            aSwitch = itemView.findViewById(R.id.tv_switch);
            aSwitch2 = itemView.findViewById(R.id.tv_switch2);
        }
    }

    /**
     * Joins two bytes big-endian. high is not masked, so a high byte of 0x80 or more gives a
     * negative value: (0xFF, 0x10) yields -240, while (0x01, 0x2C) yields 300.
     */
    public int calculateResult(int high, int low) {
        return (high << 8 | low & 0xFF);
    }

}
