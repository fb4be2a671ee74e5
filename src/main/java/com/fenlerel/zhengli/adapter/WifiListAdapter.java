/*
 * Lists scanned Wi-Fi networks, one row per distinct SSID, for a device being set up. The
 * constructor copies the scan results into its own list without duplicate SSIDs. setDevice stores
 * a Bluetooth device that is passed on later. Tapping a row opens SetNetworkActivity with the
 * device, the chosen ScanResult and the device name as extras; if setDevice was never called, the
 * device extra is null.
 */
package com.fenlerel.zhengli.adapter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.activity.SetNetworkActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ScanResult> mDatas;
    private Activity mContext;
    /**
     * Set through setDevice, and null until then.
     */
    private BluetoothDevice mDevice;
    private String mDeviceName;

    public WifiListAdapter(Activity context, List<ScanResult> mList, String deviceName) {
        this.mContext = context;
        this.mDeviceName = deviceName;
        mDatas = new ArrayList<>();

        // Networks already listed under the same SSID are dropped, and the scan order is kept.
        HashSet hashSet = new HashSet();  //使用hashset剔除重复元素
        mDatas.clear();
        // For scans [A, B, A] the list becomes [A, B]. The later duplicate is dropped even if its
        // other fields differ.
        for (ScanResult scanResult : mList) {
            if (hashSet.add(scanResult.SSID)) mDatas.add(scanResult);
        }
    }

    public void setDevice(BluetoothDevice mDevice) {
        this.mDevice = mDevice;
    }

    /**
     * Replaces the list as given, without the duplicate-SSID filtering the constructor applies, so
     * callers must remove duplicates themselves if needed.
     */
    public void setmDatas(List<ScanResult> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.wifi_list_adapter, parent, false);
        mHolder holder = new mHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        final mHolder itemHolder = (mHolder) holder;
        // The tips text is made visible on the first row only.
        if (pos == 0) {
            itemHolder.tvTips.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvTips.setVisibility(View.GONE);
        }
        itemHolder.wifiSsid.setText(mDatas.get(pos).SSID);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the captured bind position when the click happens, so
                // it reflects the list contents at that moment.
                ScanResult scanResult = mDatas.get(pos);
                Intent intent = new Intent(mContext, SetNetworkActivity.class);
                // BluetoothDevice and ScanResult are Parcelable, so both travel as extras, and the
                // receiving activity reads them under these keys.
                intent.putExtra("mDevice", mDevice);
                intent.putExtra("scanResult", scanResult);
                intent.putExtra("mDeviceName", mDeviceName);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class mHolder extends RecyclerView.ViewHolder {
        private TextView wifiSsid;
        private TextView tvTips;

        public mHolder(View itemView) {
            super(itemView);
            wifiSsid = (TextView) itemView.findViewById(R.id.wifi_ssid);
            tvTips = (TextView) itemView.findViewById(R.id.tv_tips);
        }
    }
}
