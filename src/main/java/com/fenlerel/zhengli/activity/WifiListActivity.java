/*
 * Lists nearby networks with a non-empty SSID in the 2.4 GHz band through WifiListInfoAdapter. The
 * adapter also gets the scan JSON from the "result" extra. Pull-to-refresh runs the scan again and
 * refills the same list. The activity adds itself to Constants.activityList on creation.
 */
package com.fenlerel.zhengli.activity;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.WifiListInfoAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityWifiListBinding;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.utils.WifiUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WifiListActivity extends BaseActivity<ActivityWifiListBinding> implements View.OnClickListener {

    private WifiListInfoAdapter wifiListInfoAdapter;
    /**
     * Scan JSON from the "result" extra, handed to the adapter with setResult.
     */
    String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.activityList.add(this);
        initViews();
        initListeners();
        initData();
    }

    private WifiUtil wifiUtil;
    /**
     * The adapter holds this same list instance; a refresh clears and refills it in place before
     * setmDatas.
     */
    private List<ScanResult> mDatas = new ArrayList<>();

    private void initData() {
        wifiUtil = new WifiUtil(this);
        // The list is read right after the scan request and holds whatever WifiUtil returns at
        // that moment.
        wifiUtil.startScan();
        List<ScanResult> wifiList = wifiUtil.getWifiList();
        for (ScanResult scanResult : wifiList) {
            // Hidden networks with an empty SSID and anything outside 2.4 GHz are skipped; for
            // example 2412 MHz is kept and 5180 MHz is dropped.
            if (!scanResult.SSID.equals("") && is24GHz(scanResult.frequency)) {
                mDatas.add(scanResult);
            }
        }
        result = getIntent().getStringExtra("result");
        wifiListInfoAdapter = new WifiListInfoAdapter(this, mDatas);
        wifiListInfoAdapter.setResult(result);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(wifiListInfoAdapter);
    }

    private void initListeners() {
        binding.titlebar12.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setThemeColor(R.color.app_color_theme_1);
        // Pull-to-refresh is on and load-more is off, so onRefresh is the only way to rescan.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MyLog.d("=-=================");
                if (mDatas.size() > 0) {
                    mDatas.clear();
                }
                wifiUtil.startScan();
                List<ScanResult> wifiList = wifiUtil.getWifiList();
                for (ScanResult scanResult : wifiList) {
                    if (!scanResult.SSID.equals("") && is24GHz(scanResult.frequency)) {
                        mDatas.add(scanResult);
                    }
                }
                wifiListInfoAdapter.setmDatas(mDatas);
                // The refresh indicator is ended as a success even when no network passes the
                // filter.
                refreshLayout.finishRefresh(true);
            }
        });
    }

    private void setThemeColor(int color) {

    }

    @Override
    protected ActivityWifiListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityWifiListBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public boolean is24GHz(int freq) {
        // 定义2.4GHz频率的范围
        int lowerBound = 2400;
        int upperBound = 2500;
        // ScanResult.frequency is in MHz and both bounds are exclusive: 2400 and 2500 are
        // rejected, while 2412 and 2484 are accepted.
        return freq > lowerBound && freq < upperBound;
    }

    private void initViews() {
    }
}
