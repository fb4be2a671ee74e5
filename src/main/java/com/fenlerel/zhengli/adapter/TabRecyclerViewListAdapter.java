/*
 * Binds each Devices entry to a device card showing the name, power, max speed, device type,
 * connection kind and an id or MAC line. Tapping the edit icon opens a name dialog. On confirm,
 * the name is changed in the adapter's list, saved locally or sent to the server depending on
 * connection type, and the row is rebound. Taps on the top control and on the whole row go to the
 * listener set through setOnItemClickListener1, which must be set before any row is tapped. Type
 * names come from the shared Constants.devicesTabTypes list.
 */
package com.fenlerel.zhengli.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.dialog.Custom2Dialog;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.WebSocketService;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

public class TabRecyclerViewListAdapter extends BaseRecyclerAdapter<Devices> {

    /**
     * Receives both kinds of click: top-control clicks come with the clicked view and whole-row
     * clicks with a null view, so a handler can tell them apart by the view argument.
     */
    private RecyclerViewHolder.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener1(RecyclerViewHolder.OnItemClickListener onRecyclerItemClickListener) {
        this.onItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, Devices item) {
        TextView devicesId = holder.findViewById(R.id.devices_id);
        TextView tvNickName = holder.findViewById(R.id.tv_nick_name);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView devicesPower = holder.findViewById(R.id.devices_power);
        TextView devicesMaxSpeed = holder.findViewById(R.id.devices_max_speed);
        TextView devicesType = holder.findViewById(R.id.devices_type);
        TextView devicesTop = holder.findViewById(R.id.devices_top);
        TextView devicesConnectType = holder.findViewById(R.id.devices_connect_type);
        ImageView imageUpdata = holder.findViewById(R.id.image_updata);
        // The lambda captures this bind's position and item, and the dialog later uses the
        // position to find the entry to rename.
        imageUpdata.setOnClickListener(view -> {
            showDialog(holder.getContext(), position, item);
        });

        tvNickName.setOnClickListener(view -> {
        });

        String defaultName = holder.getContext().getString(R.string.device_1);

        // A missing or empty name falls back to the default label plus the one-based position. For
        // example, position 2 shows the default label followed by 3.
        if(null == item.getName() || item.getName().equals("")) {
            tvNickName.setText(defaultName+(position+1));
            tvName.setText(holder.getContext().getString(R.string.name)+" :"+defaultName+(position+1));
        } else {
            tvNickName.setText(item.getName());
            tvName.setText(holder.getContext().getString(R.string.name)+" :"+item.getName());
        }

        // The power and max speed rows are hidden when their value is null or empty and shown
        // otherwise. Both branches are needed because rows are recycled.
        if(null == item.getGonglv() || item.getGonglv().equals("")) {
            devicesPower.setVisibility(View.GONE);
        } else {
            devicesPower.setVisibility(View.VISIBLE);
        }
        if(null == item.getZhuansu() || item.getZhuansu().equals("")) {
            devicesMaxSpeed.setVisibility(View.GONE);
        } else {
            devicesMaxSpeed.setVisibility(View.VISIBLE);
        }

        // Connection types 1, 2 and 3 map to the Bluetooth, WIFI and wireless hotspot labels. Any
        // other value sets no text here.
        if (item.getConnectType() == 1) {
            devicesConnectType.setText(""+holder.getContext().getString(R.string.Connection)+": "+holder.getContext().getString(R.string.home_bluetooth));
        } else if(item.getConnectType() == 2) {
            devicesConnectType.setText(""+holder.getContext().getString(R.string.Connection)+": WIFI");
        } else if(item.getConnectType() == 3) {
            devicesConnectType.setText(""+holder.getContext().getString(R.string.Connection)+": "+holder.getContext().getString(R.string.wireless_hotspot));
        }
        // Values are shown as stored, with fixed units. For example, a gonglv of "60" gives the
        // power label followed by ": 60 W".
        devicesPower.setText(""+holder.getContext().getString(R.string.power)+": "+(item.getGonglv())+" W");
        devicesMaxSpeed.setText(""+holder.getContext().getString(R.string.max_speed)+": "+(item.getZhuansu())+" rpm");
        // The type id is stored as a string and parsed to int for the lookup. A non-numeric id
        // makes Integer.parseInt throw NumberFormatException during binding.
        if(null!= item.getTypeid() && !TextUtils.isEmpty(item.getTypeid())) {
            devicesType.setVisibility(View.VISIBLE);
            devicesType.setText(""+holder.getContext().getString(R.string.devices_type)+": "+getTypeName(Integer.parseInt(item.getTypeid()), holder.getContext()));
        }else {
            devicesType.setText(""+holder.getContext().getString(R.string.devices_type)+": "+holder.getContext().getString(R.string.unknown));
            devicesType.setVisibility(View.GONE);
        }

        // When the item has no MAC id, the static WebSocketService.mac value is shown instead.
        String macid = item.getMacid();
        if (null == macid || macid.equals("")) {
            macid = WebSocketService.mac;
        }
        // Type 1 rows show the id with an "id:" prefix and overwrite the name line set above with
        // wifi_name. Other types show the trimmed MAC with a "mac:" prefix.
        if (item.getConnectType() == 1) {
            devicesId.setText("id:"+(macid));
            tvName.setText(holder.getContext().getString(R.string.name)+" :"+item.getWifi_name());
        } else {
            devicesId.setText("mac:"+macid.trim());
        }
        // The top control passes its own view to the listener, while the whole-row click below
        // passes null.
        devicesTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, item, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(null, item, position);
            }
        });
    }

    //通过id取出另外字段
    private String getTypeName(int id, Context mContext) {
        // Linear search of the shared type list by id, returning the name of the first match.
        for(int i=0;i<Constants.devicesTabTypes.size();i++) {
            if(Constants.devicesTabTypes.get(i).getId() == id) {
                return Constants.devicesTabTypes.get(i).getName();
            }
        }
        // When no entry matches, the generic device type label itself is returned as the name.
        return mContext.getString(R.string.devices_type);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_devices_list;
    }

    /**
     * 子列表的适配器
     */
    private void initItemAdapter(RecyclerViewHolder holder, int position, Devices item) {
        // Builds a nested list over item.getList() with the devices_item layout, hiding each
        // child's line1 view.
        RecyclerView recyclerView = holder.findViewById(R.id.deivces_recycler);
        WidgetUtils.initRecyclerView(recyclerView);
        BaseRecyclerAdapter deviceItemAdapter = new BaseRecyclerAdapter<Devices>(item.getList()) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, Devices item) {
                holder.findView(R.id.line1).setVisibility(View.GONE);
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.devices_item;
            }
        };
        recyclerView.setAdapter(deviceItemAdapter);
    }

    /**
     * Kept as a field rather than a local so the positive-button handler, which is built before
     * create() returns, can reach the built dialog.
     */
    Custom2Dialog custom2Dialog;

    /**
     * 弹出提示框--自定义title
     */
    private void showDialog(Context context, int position, Devices item) {
        // The message view, set empty here, is the EditText that the confirm handler reads the new
        // name from.
        custom2Dialog = new Custom2Dialog.Builder(context)
                .setMessage("")
                .setTitle(context.getString(R.string.please_enter_the_device_name))
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        EditText editText = custom2Dialog.findViewById(R.id.message);
                        // The new name is written into the list item before saving. Types 1 and 3
                        // are renamed (name and wifi_name) in the phone's stored list, and other
                        // types go to the server.
                        mData.get(position).setName(editText.getText().toString());
                        if(mData.get(position).getConnectType() == 1 || mData.get(position).getConnectType() == 3) {
                            mData.get(position).setWifi_name(editText.getText().toString());
                            SettingSPUtils.updateDevices(mData.get(position));
                        } else {
                            upDataDevices(mData.get(position), editText.getText().toString(), position);
                        }
                        // The row is rebound at once with the new name. For server-saved types
                        // this happens without waiting for the request's result.
                        notifyItemChanged(position);
                        dialog.dismiss();
                    }
                }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create();
        custom2Dialog.show();

    }

    /**
     * Sends the device's current fields to the update endpoint, with the name replaced by the new
     * value and is_top converted to a string. The success callback is empty, so nothing in the
     * adapter changes after the reply.
     */
    private void upDataDevices(Devices devices, String name, int position) {
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).updateUserType(devices.getId(),
                devices.getMacid(), ""+devices.getIs_top(), devices.getWifi_name(), devices.getGonglv(), name, devices.getZhuansu())).subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>() {
            @Override
            protected void onSuccess(CustomApiResult<String> data) {

            }
        });
    }
}
