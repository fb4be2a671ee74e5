/*
 * Shows the choices for one setting as a single-select list and writes the chosen choice to the
 * device. Each SettingItem's getPosition() is an index into the shared Constants.bytes array. On
 * bind, the byte stored there is itself used as the index of the row to mark as checked. Tapping a
 * type 0 or type 3 row moves the check mark, stores the row's value in that byte, stamps bytes 119
 * to 123 with the current time, and sends the whole array through BluetoothUtils. After
 * RxJavaUtils.delay(3, ...), it dismisses the loader and finishes the activity given to
 * setActivity.
 */
package com.fenlerel.zhengli.adapter;

import static com.fenlerel.zhengli.Constants.bytes;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.utils.BluetoothUtils;
import com.fenlerel.zhengli.utils.DateFormatUtil;
import com.fenlerel.zhengli.utils.SendData;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

import java.util.List;

public class SettingListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SettingItem> mDatas;
    /**
     * Index of the row currently marked as checked. Bind sets it from the stored byte, and a click
     * sets it to the tapped row's adapter index.
     */
    private int lastIsCheck = 0;
    private int SettingPos = 0;
    private Activity activity;
    IProgressLoader iProgressLoader;
    public SettingListItemAdapter(Context mContext, List<SettingItem> mDatas, IProgressLoader iProgressLoader) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.iProgressLoader = iProgressLoader;
    }

    /**
     * Must be called before any row is tapped, because the delayed callback calls finish() on this
     * activity.
     */
    public void setActivity(Activity activity){
        this.activity =activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_adapter_list_item, parent, false);
        return new mHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        mHolder holder = (mHolder) viewholder;
        SettingItem settingItem = mDatas.get(position);

        holder.tvTitle.setText(settingItem.getcName());
        // All optional views are reset because holders are recycled. Only the check mark can be
        // made visible again below.
        holder.ivRight.setVisibility(View.GONE);
        holder.edValue.setVisibility(View.GONE);
        holder.ivTitleImage.setVisibility(View.GONE);
        holder.isCheck.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(settingItem.getUnit())) {
            holder.tvUnit.setText(settingItem.getUnit());
        } else {
            holder.tvUnit.setText("");
        }
        if (settingItem.getType() == 0 || settingItem.getType() == 3) {
            // The stored byte is signed and used directly as a list index, so it must lie between
            // 0 and size minus 1. For example, a stored 2 marks the third row. Bind never clears
            // other rows' flags; only a click does.
            byte newbyte = bytes[settingItem.getPosition()];
            mDatas.get(newbyte).setCheck(true);
            lastIsCheck = newbyte;
            if (settingItem.isCheck()) {
                holder.isCheck.setVisibility(View.VISIBLE);
            } else {
                holder.isCheck.setVisibility(View.INVISIBLE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (settingItem.getType() == 0) {
                    // The previous row is unchecked and this row checked before the whole list is
                    // redrawn.
                    mDatas.get(lastIsCheck).setCheck(false);
                    settingItem.setCheck(true);
                    SettingListItemAdapter.this.notifyDataSetChanged();
                    // This position is still the adapter row index. The local declared on the next
                    // line shadows it with the byte index from getPosition().
                    lastIsCheck = position;
                    int position = settingItem.getPosition();
                    try {
                        String time = DateFormatUtil.getthisTimeStampString1();
                        String[] split = time.split("-");
                        bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                        bytes[120] = (byte) Integer.parseInt(split[1]);
                        bytes[121] = (byte) Integer.parseInt(split[2]);
                        bytes[122] = (byte) Integer.parseInt(split[3]);
                        bytes[123] = (byte) Integer.parseInt(split[4]);
                        // The value is parsed as an int and cast to a byte, so "3" stores 3 and
                        // values outside -128 to 127 wrap. A parse failure is only printed, and
                        // the send below still goes out with the byte unchanged.
                        bytes[position] = (byte) Integer.parseInt(settingItem.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), bytes);
                    iProgressLoader.showLoading();
                    RxJavaUtils.delay(3, l -> {
                        iProgressLoader.dismissLoading();
                        activity.finish();
                    });
                } else if (settingItem.getType() == 3) {
                    // Same steps as the type 0 branch.
                    mDatas.get(lastIsCheck).setCheck(false);
                    settingItem.setCheck(true);
                    SettingListItemAdapter.this.notifyDataSetChanged();
                    lastIsCheck = position;
                    int position = settingItem.getPosition();
                    try {
                        String time = DateFormatUtil.getthisTimeStampString1();
                        String[] split = time.split("-");
                        bytes[119] = (byte) (Integer.parseInt(split[0]) - 2000);
                        bytes[120] = (byte) Integer.parseInt(split[1]);
                        bytes[121] = (byte) Integer.parseInt(split[2]);
                        bytes[122] = (byte) Integer.parseInt(split[3]);
                        bytes[123] = (byte) Integer.parseInt(split[4]);
                        bytes[position] = (byte) Integer.parseInt(settingItem.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                     BluetoothUtils.getInstance().sendMsg(SendData.getSavaStart(), bytes);
                     iProgressLoader.showLoading();
                     RxJavaUtils.delay(3, l -> {
                         iProgressLoader.dismissLoading();
                         activity.finish();
                     });
                }
            }
        });
    }

    /**
     * Sets or clears one bit of the byte. For example, 5 (binary 101) with bit 1 set to 1 gives 7,
     * and with bit 2 set to 0 gives 1. An index outside 0 to 7 or a value other than 0 or 1 throws
     * IllegalArgumentException.
     */
    public static byte modifyByte(byte original, int bitPosition, int bitValue) {
        if (bitPosition < 0 || bitPosition > 7) {
            throw new IllegalArgumentException("bitIndex must be between 0 and 7");
        }
        if (bitValue != 0 && bitValue != 1) {
            throw new IllegalArgumentException("value must be 0 or 1");
        }

        int mask = 1 << bitPosition;
        if (bitValue == 0) {
            return (byte) (original & ~mask);
        } else {
            return (byte) (original | mask);
        }
    }

    /**
     * Maps "1" to setting the bit and any other string to clearing it; for example, data 0,
     * position 3, "1" gives 8. A null value throws at equals.
     */
    private byte updataByte(byte data, int position, String value) {
        data =modifyByte(data, position, value.equals("1") ? 1 : 0);
        return data;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setPos(int pos) {
        this.SettingPos = pos;
    }

    /**
     * Caches each row's views. isCheck is the check mark that bind shows for the selected choice.
     */
    public class mHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvUnit;
        private EditText edValue;
        private ImageView ivRight, ivTitleImage, isCheck;


        public mHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivRight = itemView.findViewById(R.id.iv_right);
            ivTitleImage = itemView.findViewById(R.id.iv_title_image);
            isCheck = itemView.findViewById(R.id.isCheck);
            edValue = itemView.findViewById(R.id.ed_value);
            tvUnit = itemView.findViewById(R.id.tvUnit);
        }
    }


}
