/*
 * Confirmation screen shown after a Bluetooth connection succeeds. The OK button opens
 * DevicesListActivity with extra "type" set to 1 and closes this screen. Tapping the title bar
 * only closes it.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityBluetoothSucceedBinding;
import com.xuexiang.xutil.app.ActivityUtils;

public class BluetoothSucceedActivity extends BaseActivity<ActivityBluetoothSucceedBinding> implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        // onClick does not check the view id, because btnOk is the only view routed to it.
        binding.btnOk.setOnClickListener(this::onClick);
        binding.titlebar12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected ActivityBluetoothSucceedBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityBluetoothSucceedBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
        // finish() removes this screen, so Back from the device list does not return here.
        ActivityUtils.startActivity(DevicesListActivity.class, "type", 1);
        finish();

    }
}
