/*
 * Shows a horizontal row of device type tabs and, under it, the devices for the selected tab,
 * merging devices kept locally by SettingSPUtils with devices fetched from the server. The "type"
 * extra read into connectType sets which sources are used: 1 skips every server list request, and
 * 3 skips uploading stored Wi-Fi devices. onCreate builds the adapters and listeners. Each onStart
 * then uploads stored Wi-Fi devices, requests the server list and shows the sorted local list for
 * the current tab. mCurrentItemCount is state shared by tab clicks, pull-to-refresh, item clicks
 * and server replies, which all look up the current tab through it. Item clicks pin or open a
 * device, and long clicks delete it locally or on the server.
 */
package com.fenlerel.zhengli.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.TabRecyclerView1Adapter;
import com.fenlerel.zhengli.adapter.TabRecyclerViewListAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.entity.CustomApiResultList;
import com.fenlerel.zhengli.core.http.subscriber.NoTipRequestSubscriber;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.ActivityDevicesListBinding;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.entity.DevicesConnect;
import com.fenlerel.zhengli.entity.DevicesTabType;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.Utils;
import com.fenlerel.zhengli.utils.WifiUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DevicesListActivity extends BaseActivity<ActivityDevicesListBinding> implements View.OnClickListener {
    /**
     * Index into the tab adapter's data, not a tab id; every lookup of the current tab goes
     * through adapter.getData().get(mCurrentItemCount), so it has to stay below the tab count.
     */
    private int mCurrentItemCount = 2;  //默认是第三个
    private List<Devices> devices = new ArrayList<>();
    /**
     * Set from the intent in initViews before onStart runs; 1 stops getList calls everywhere in
     * this class, and 3 makes getSendHttp return at once.
     */
    private int connectType = 0;//连接方式
    private TabRecyclerView1Adapter adapter;
    /**
     * page and rows are sent unchanged in every getList request, and nothing here changes page, so
     * each request asks for the first 50 rows.
     */
    private int page = 1;
    private int rows = 50;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initAdapter();
        toGPS();
    }

    private boolean isGPS;

    @Override
    protected void onStart() {
        super.onStart();
        // getSendHttp appends stored Wi-Fi devices and starts their uploads; the server reply from
        // getList arrives asynchronously, so its rows are added onto whatever list the code below
        // has set by then.
        getSendHttp();
        if (connectType != 1) {
            getList(false);
        }
        // The lookup throws if the tab list has no entry at mCurrentItemCount; the exception is
        // swallowed and devices keeps its previous contents.
        try {
            devices = SettingSPUtils.getDevices1(adapter.getData().get(mCurrentItemCount).getId(), connectType);
        } catch (Exception e) {

        }
        // Sorted ascending by is_top, so the pinned row (1) comes before the rest (2).
        devices = getTopList(devices);
        tabRecyclerViewListAdapter.refresh(devices);
    }

    private void initAdapter() {
        tabRecyclerViewListAdapter = new TabRecyclerViewListAdapter();
        adapter = new TabRecyclerView1Adapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.tabRecyclerView.setLayoutManager(layoutManager);
        binding.tabRecyclerView.setAdapter(adapter);
        adapter.refresh(Constants.devicesTabTypes);

        if (adapter.getData().size() > 0) {
            adapter.setPos(mCurrentItemCount);
        }
        if (devices == null) devices = new ArrayList<>();
        WidgetUtils.initRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(tabRecyclerViewListAdapter);
        // 添加点击事件监听器
        tabRecyclerViewListAdapter.setOnItemClickListener1(new RecyclerViewHolder.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, Object item, int position) {
                clickPosition = position;
                // The listener tells two actions apart by itemView: a non-null view pins the
                // device, a null view opens it.
                if (itemView != null) {
                    if (item instanceof Devices) {
                        Devices devices = (Devices) item;
                        // Server devices (type 2) are pinned through updateUserType. Local devices
                        // are pinned by setting is_top to 1 on the clicked one and 2 on all
                        // others, persisting each local one (type 2 rows stay on the server), then
                        // re-sorting.
                        if (devices.getConnectType() == 2) {
                            upDataDevices(devices);
                        } else {
                            List<Devices> list = new ArrayList<>();
                            // A copy is taken first so that clearing the adapter does not empty
                            // the list being updated.
                            list.addAll(tabRecyclerViewListAdapter.getData());
                            tabRecyclerViewListAdapter.clear();
                            for (int m = 0; m < list.size(); m++) {
                                // Rows are matched by macid, so every row sharing the clicked
                                // macid gets is_top 1.
                                if (list.get(m).getMacid().equals(devices.getMacid())) {
                                    list.get(m).setIs_top(1);
                                } else {
                                    list.get(m).setIs_top(2);
                                }
                                if (list.get(m).getConnectType() != 2) SettingSPUtils.addDevices(list.get(m));
                            }
                            tabRecyclerViewListAdapter.refresh(getTopList(list));
                            tabRecyclerViewListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (item instanceof Devices) {
                        showDevice = (Devices) item;
                        // This is the clicked device's own connection type, which is separate from
                        // the activity's connectType.
                        int  connectType_ = showDevice.getConnectType();
                        wifiUtil = new WifiUtil(DevicesListActivity.this);
                        String wifiSSID = wifiUtil.getSSID();
                        wifiUtil.GetBSSID();
                        // Example: a type 2 device while the phone is on Constants.WIFI_NAME gets
                        // a toast asking to disconnect, and a type 3 device while on any other
                        // network gets a toast asking to connect; any other type goes straight on.
                        if(connectType_==2&&wifiSSID.equals(Constants.WIFI_NAME)){
                            XToastUtils.toast(getString(R.string.please_disconnect)+Constants.WIFI_NAME);
                            return;
                        }else if(connectType_==3&&!wifiSSID.equals(Constants.WIFI_NAME)){
                            XToastUtils.toast(getString(R.string.go_connect)+Constants.WIFI_NAME);
                            return;
                        }
                        if(connectType_==2){
                            if (showDevice.getName() == null || showDevice.getName().equals("")) {
                                showDevice.setName(getString(R.string.device_1)+(position+1));
                            }
                            showDevice.setName(tabRecyclerViewListAdapter.getData().get(position).getName());
                        }
                        // Both the string typeid and the int devicesType are overwritten with the
                        // current tab's id; a tab id of 5 gives "5" and 5.
                        showDevice.setTypeid(adapter.getData().get(mCurrentItemCount).getId() + "");
                        showDevice.setDevicesType(adapter.getData().get(mCurrentItemCount).getId());
                        // DevicesActivity receives the device under "data" and its list position
                        // under "index".
                        ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                        map.put("data", showDevice);
                        map.put("index", position);
                        ActivityUtils.startActivity(DevicesActivity.class, map);
                    }

                }
            }
        });
        // After confirmation the row is removed from the adapter first. Types 1 and 3 are then
        // deleted from local storage, and any other type is deleted on the server by id. The row
        // is gone from the list even before the server answers.
        tabRecyclerViewListAdapter.setOnItemLongClickListener((itemView, item, position) -> {
            DialogLoader.getInstance().showConfirmDialog(this
                    , getString(R.string.whether_to_delete_a_device)
                    , getString(R.string.delete_one)
                    , (dialog, which) -> {
                        tabRecyclerViewListAdapter.delete(position);
                        tabRecyclerViewListAdapter.notifyDataSetChanged();
                        if (item.getConnectType() == 1 || item.getConnectType() == 3) {
                            SettingSPUtils.delectItemDevice(item);
                        } else {
                            deleUserType(item.getId());
                        }
                        dialog.dismiss();
                    },
                    getString(R.string.cancel),
                    (dialog, which) -> dialog.dismiss()
            );
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied, then filled with the sorted local devices. Server rows are
                // appended later by getList(true), which calls finishRefresh again when its reply
                // comes.
                tabRecyclerViewListAdapter.clear();
                tabRecyclerViewListAdapter.refresh(new ArrayList<>());
                List<Devices> devices = SettingSPUtils.getDevices1(adapter.getData().get(mCurrentItemCount).getId(), connectType);
                devices = getTopList(devices);
                tabRecyclerViewListAdapter.refresh(devices);
                if (connectType != 1) {
                    getList(true);
                }
                binding.refreshLayout.finishRefresh();
            }
        });

        // The list has no paging, so the footer is set to "no more data" once, at setup.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();


        adapter.setOnItemClickListener((itemView, item, position) -> {

            tabRecyclerViewListAdapter.clear();
            // mCurrentItemCount is updated before getList runs, so the request uses the new tab's
            // id and replies for the old tab fail the id check in getList.
            mCurrentItemCount = position;
            List<Devices> devices1 = SettingSPUtils.getDevices1(adapter.getData().get(position).getId(), connectType);
            devices1 = getTopList(devices1);
            tabRecyclerViewListAdapter.refresh(devices1);
            tabRecyclerViewListAdapter.notifyDataSetChanged();
            if (connectType != 1) {
                getList(true);
            }
            adapter.setPos(position);
        });
    }


    /**
     * Sorts the given list in place and returns that same list, so callers' lists are reordered.
     * Collections.sort is stable, so equal is_top values keep their order; for example, is_top
     * values [2, 1, 2] become [1, 2, 2].
     */
    private List<Devices> getTopList(List<Devices> devices) {
        Collections.sort(devices, new Comparator<Devices>() {
            @Override
            public int compare(Devices o1, Devices o2) {
                Integer top1 = Integer.valueOf(o1.getIs_top()); // 提取置顶字段
                Integer top2 = Integer.valueOf(o2.getIs_top()); // 提取置顶字段
                return top1.compareTo(top2); // 比较置顶字段
            }
        });
        return devices;
    }

    /**
     * Deletes a server device by id; the success handler does nothing, because the long-click
     * handler has already removed the row from the list.
     */
    private void deleUserType(String vid) {
        Constants.request.call(Constants.request
                .create(ApiService.IPostService.class).deleUserType(vid)
        ).subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>() {
            @Override
            protected void onSuccess(CustomApiResult<String> tCustomApiResult) {
            }
        });
    }

    protected void initViews() {
        Intent intent = getIntent();
        connectType = intent.getIntExtra("type", 0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected ActivityDevicesListBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityDevicesListBinding.inflate(inflater);
    }

    TabRecyclerViewListAdapter tabRecyclerViewListAdapter;

    private WifiUtil wifiUtil;
    private Devices showDevice;
    private int clickPosition = -1;

    /**
     * Fills a nested RecyclerView in a row with the item's sub-list. It hides each entry's line1
     * view and sends taps to clickItem.
     */
    private void initItemAdapter(RecyclerViewHolder holder, int itemPosition, Devices item) {
        RecyclerView recyclerView = holder.findViewById(R.id.deivces_recycler);
        WidgetUtils.initRecyclerView(recyclerView);
        recyclerView.setAdapter(new BaseRecyclerAdapter<Devices>(item.getList()) {


            @Override
            protected void bindData(RecyclerViewHolder holder, int position, Devices item) {
                holder.findView(R.id.line1).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickItem(item);
                    }
                });
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.devices_item;
            }


        });
    }

    /**
     * Opens DevicesActivity with a DevicesConnect that carries connectType and the tab index
     * (mCurrentItemCount), not the tab id that the item-click path sends.
     */
    private void clickItem(Devices devices) {
        DevicesConnect devices1 = new DevicesConnect();
        devices1.setType(connectType);
        devices1.setDevicesType(mCurrentItemCount);
        ActivityUtils.startActivity(DevicesActivity.class, "data", devices1);
    }

    /**
     * Builds three DevicesTabType entries, constructed with 1, 2 and 3.
     */
    private List<DevicesTabType> getTabListItem() {
        List<DevicesTabType> devicesTabTypes = new ArrayList<>();
        devicesTabTypes.add(new DevicesTabType(1));
        devicesTabTypes.add(new DevicesTabType(2));
        devicesTabTypes.add(new DevicesTabType(3));
        return devicesTabTypes;
    }

    private void getList(boolean isRefresh) {
        try {
            // The tab id is captured before the request so the reply can be checked against the
            // tab current when the reply arrives. If the index is out of range, the exception is
            // swallowed and no request is sent.
            int id = adapter.getData().get(mCurrentItemCount).getId();
            Constants.request.call(Constants.request
                    .create(ApiService.IPostService.class)
                    .selectUserTypeList(page, rows, id, Utils.getLanageType())
            ).subscribeWith(new NoTipRequestSubscriber<CustomApiResultList<Devices>>() {
                @Override
                protected void onSuccess(CustomApiResultList<Devices> devicesCustomApiResultList) {
                    if (isRefresh)
                        binding.refreshLayout.finishRefresh();
                    // A reply for a tab left since it was asked for is dropped.
                    if (id != adapter.getData().get(mCurrentItemCount).getId()) {
                        return;
                    }
                    if (devicesCustomApiResultList.getStatus() == 200) {
                        List<Devices> devices = tabRecyclerViewListAdapter.getData();
                        for (Devices devices1 : devicesCustomApiResultList.getData()
                        ) {
                            // Every server row is stamped as type 2, which the click handlers use
                            // to choose server calls (updateUserType and deleUserType) over local
                            // storage.
                            devices1.setConnectType(2);
                            tabRecyclerViewListAdapter.add(devices1);
                        }
                        // Duplicates, as decided by Devices.equals and hashCode, are dropped
                        // before the list is shown again, so rows already present from the local
                        // list or an earlier reply are not repeated.
                        tabRecyclerViewListAdapter.refresh(getRemoveList(devices));
                    } else {
                        XToastUtils.toast(devicesCustomApiResultList.getMsg());
                    }

                }


            });
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the first occurrence of each device and preserves order; for example, [a, b, a]
     * becomes [a, b].
     */
    private static List<Devices> getRemoveList(List<Devices> list) {
        // 使用 Set 去除重复对象
        Set<Devices> set = new HashSet<>();
        List<Devices> newList = new ArrayList<>();

        // 遍历原始列表,将不重复的对象添加到 Set 中
        for (Devices device : list) {
            if (set.add(device)) {
                newList.add(device);
            }
        }
        return newList;
    }

    /**
     * Uploads a stored Wi-Fi device to the server as type "2" with Constants.WIFI_NAME. On status
     * 200 it deletes the local copy and reloads the server list, so the device moves from local
     * storage to the server list. Each successful upload triggers its own reload.
     */
    private void addDevices(Devices devices) {
        Constants.request.call(Constants.request
                .create(ApiService.IPostService.class)
                .addUserType(devices.getMacid(), devices.getTypeid(), "2", Constants.WIFI_NAME, "", "", "", Utils.getLanageType())
        ).subscribeWith(new NoTipRequestSubscriber<CustomApiResult<String>>() {
            @Override
            protected void onSuccess(CustomApiResult<String> tCustomApiResult) {
                if (tCustomApiResult.getStatus() == 200) {
                    SettingSPUtils.delectItemDevice(devices);
                    getList(false);
                }
            }
        });
    }

    /**
     * Stored Wi-Fi devices are shown at once (except when connectType is 1) and then uploaded one
     * request per device.
     */
    private void getSendHttp() {
        if (connectType == 3) {
            return;
        }
        List<Devices> devices1 = SettingSPUtils.getDevicesWifi();
        if (tabRecyclerViewListAdapter != null && connectType != 1) {
            tabRecyclerViewListAdapter.loadMore(devices1);
        }
        for (Devices devices : devices1
        ) {
            addDevices(devices);
        }

    }

    /**
     * If GPS is off, the location settings page is opened with request code 101 and a toast is
     * shown. isGPS is set true only when GPS is already on.
     */
    private void toGPS() {
        if (checkGPSIsOpen(this)) {
            isGPS = true;
        } else {
            // 没打开则跳转到定位设置页面
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 101);
            XToastUtils.toast(R.string.gps_is_not_currently_enabled);
        }
    }

    /**
     * 检测Gps是否打开
     *
     * @param context context
     * @return true or false
     */
    private boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Sends the device's fields with the literal "1" to updateUserType. On success it moves the
     * device object to the head of the adapter's list without re-sorting.
     */
    private void upDataDevices(Devices devices) {
        Constants.request.call(Constants.request
                .create(ApiService.IPostService.class)
                .updateUserType(devices.getId(), devices.getMacid(),
                        "1", devices.getWifi_name(),
                        devices.getGonglv(), devices.getName(), devices.getZhuansu())
        ).subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>() {
            @Override
            protected void onSuccess(CustomApiResult<String> tCustomApiResult) {
                tabRecyclerViewListAdapter.getData().remove(devices);
                tabRecyclerViewListAdapter.getData().add(0, devices);
                tabRecyclerViewListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
