package com.fenlerel.zhengli.adapter;

import android.widget.Switch;
import android.widget.TextView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * Rows that let the user choose which device values are shown. Each toggle saves the whole list at
 * once through SettingSPUtils.
 */
public class DevicesHomeGridViewAdapter extends BaseRecyclerAdapter<DevicesType> {

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, DevicesType item) {
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvValue = (TextView) holder.findViewById(R.id.tv_value);
        TextView tvUnit = (TextView) holder.findViewById(R.id.tv_unit);
        Switch mSwitch = (Switch) holder.findViewById(R.id.is_show);

        // The switch is inverted: checked means isShow() is false. The listener stores the inverse
        // back, so the two must stay in step. The row's previous listener is dropped first, so
        // setting the state here stores nothing for the item the row showed before.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(!item.isShow());

        tvUnit.setText(item.getUnit());
        tvValue.setText(item.getcNumber());
        tvName.setText(item.getName());

        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setShow(!isChecked);
            SettingSPUtils.setDevicesListItem(mData);
        });

    }

    /**
     * 适配布局
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.devices_home_grid_item_adapter;
    }
}
