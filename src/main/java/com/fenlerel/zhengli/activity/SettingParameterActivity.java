/*
 * Shows the editable parameter groups for one device type. initDatas takes the groups from the
 * bundled devicesData.json asset when Constants.stringLocatListMapSetting is empty, and otherwise
 * from the map saved in SettingSPUtils under the type key. When Constants.dataLength equals
 * Constants.oldDataLength, it then drops groups and entries whose position exceeds dataLength
 * before handing the list to SettingAdapter. onStart refreshes the language code, and onDestroy
 * calls DevicesActivity.sendToData with the current connection type.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.SettingAdapter;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivitySettingParameterBinding;
import com.fenlerel.zhengli.entity.DevicesConnect;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingParameterActivity extends BaseActivity<ActivitySettingParameterBinding> implements View.OnClickListener {

    /**
     * Default used when no "data" extra is given; only its type is read.
     */
    private DevicesConnect data = new DevicesConnect();
    private SettingAdapter adapter;
    /**
     * Key into the saved settings map, turned into a string when looked up.
     */
    private int type = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "data" extra, when given, is a DevicesConnect whose type becomes the map key used
        // below, e.g. type 1 gives key "1". The old Bluetooth panel gives none: type stays 1.
        if (getIntent().hasExtra("data")) {
            data = (DevicesConnect) getIntent().getSerializableExtra("data");
            type = data.getType();
        }
        initViews();
        initDatas();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Constants.language = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
    }

    private void initDatas() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        List<SettingItem> mDatas = new ArrayList<>();
        // The asset is read only while the in-memory map is null or empty. The parsed list is not
        // stored back into Constants, so every visit in that state parses the file again.
        if (Constants.stringLocatListMapSetting == null || Constants.stringLocatListMapSetting.size()<=0){
                 // 读取assert目录下的mock数据文件
                mDatas = JsonUtil.fromJson(ResourceUtils.readStringFromAssert("devicesData.json"), new TypeToken<List<SettingItem>>() {
                }.getType());
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        } else {
            // 读取本地保存的设置数据
            Constants.stringLocatListMapSetting = SettingSPUtils.getTabListItemSetting();
            // The map is reloaded from SettingSPUtils even though the in-memory one is non-empty.
            // The entry for this type must exist, since a missing key would hand null to addAll
            // and throw.
            mDatas.addAll( Constants.stringLocatListMapSetting.get(""+type));
        }

        if (mDatas==null){
            mDatas = new ArrayList<>();
        }

        // An empty list returns before any adapter is set, so the RecyclerView stays blank.
        if (mDatas.size()==0){
            return;
        }
        //复制外层列表，子项仍与原始数据共享
        List<SettingItem> mDatas1 = new ArrayList<>(mDatas);
        // Trimming applies only when dataLength equals oldDataLength. With dataLength 10, a group
        // at position 12 is removed, and in a group at position 8 an entry at 11 is removed while
        // one at 10 stays.
        if (Constants.dataLength == Constants.oldDataLength){
            for (int i = 0; i <mDatas1.size() ; i++) {
                SettingItem settingItem = mDatas1.get(i);
                if (settingItem.getPosition()>Constants.dataLength){
                    // Stepping back keeps the next group from being skipped.
                    mDatas1.remove(i--);
                }else {
                    for (int t = 0; t<settingItem.getList().size() ; t++){
                        if (settingItem.getList().get(t).getPosition() > Constants.dataLength
                        && mDatas1.get(i).getList()!=null){
                            mDatas1.get(i).getList().remove(t--);
                        }
                    }
                }
            }
        }
        // The loader shows the sending text and is handed to the adapter.
        IProgressLoader progressLoader = getProgressLoader();
        progressLoader.updateMessage(getString(R.string.sending));
        adapter = new SettingAdapter(this, mDatas1,progressLoader);
        binding.recyclerView.setAdapter(adapter);
    }
    /**
     * 清除不是旧版蓝牙的设备
     */
    private List<SettingItem> getOldData(List<SettingItem> devices) {
        List<SettingItem> mDeviceList = new ArrayList<>();
        for(int i=0;i<devices.size();i++) {
            SettingItem device = devices.get(i);
            if (device.getPosition()<=Constants.dataLength) {
                List<SettingItem> list = device.getList();
                List<SettingItem> list1 = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    if ( list.get(j).getPosition()<=Constants.dataLength) {
                        list1.add(list.get(j));
                    }
                    device.setList(list1);
                }
                mDeviceList.add(device);
            }
        }
        return mDeviceList;
    }

    /**
     * 清除不是旧版蓝牙的设备
     */
    private List<SettingItem> getOldData1(List<SettingItem> devices) {
        List<SettingItem> mDeviceList = new ArrayList<>();
        mDeviceList.addAll(devices);
        for(int i=0;i<mDeviceList.size();i++) {
            SettingItem devices1 =mDeviceList.get(i);
            if (devices1.getPosition()>Constants.dataLength) {
                mDeviceList.remove(i--);
            }else {
                for (int j=0;j<devices1.getList().size();j++){
                    SettingItem list = devices1.getList().get(j);
                    if (list.getPosition()>Constants.dataLength) {
                        devices1.getList().remove(j--);
                    }
                }
            }
        }
        return mDeviceList;
    }

    /**
     * 将属于 T 的List集合 转化为 Object的List集合
     * Object 是 javabean 对象
     * @param list 传入的 List集合
     * @param <T> 任意类型
     */
    public static <T> List<T> getList(List<T> list) {

        // Deep-copies a list by turning it into JSON and back with Gson. The result is always
        // parsed as SettingItem objects whatever T is, so it only fits lists of SettingItem.
        Gson gson = new Gson();

        return gson.fromJson(gson.toJson(list), new TypeToken<List<SettingItem>>() {
        }.getType());
    }
    private void initViews() {
        // Tapping the title bar closes the screen, which leads to the sendToData call in
        // onDestroy.
        binding.titlebar.setOnClickListener(v -> {
            finish();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy each time this screen is destroyed, with whatever
        // Constants.connectType holds at that moment.
        DevicesActivity.sendToData(Constants.connectType);
    }

    private SettingItem setItemValue(String name,String unit,int type){
        SettingItem item = new SettingItem();
        item.setType(type);
        item.setcName(name);
        return item;
    }
    @Override
    protected ActivitySettingParameterBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivitySettingParameterBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
    }
}
