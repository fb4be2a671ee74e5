/*
 * Renders DevicesTabType items as tabs, each with the model's name and an underline that is
 * colored only for the selected index. The base adapter supplies the item list and calls bindData
 * for each row. setPos moves the selection and rebinds all rows.
 */
package com.fenlerel.zhengli.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.entity.DevicesTabType;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class TabRecyclerView1Adapter extends BaseRecyclerAdapter<DevicesTabType> {

    /**
     * Index of the selected tab. It starts at 0, so the first row is underlined until setPos is
     * called.
     */
    private int pos;

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, DevicesTabType model) {
        if(model == null) {
            return;
        }
        TextView tvName = holder.findViewById(R.id.tv_name);
        View viewLine = holder.findViewById(R.id.view_line);

        tvName.setText(holder.getContext().getString(R.string.devices_1));
        tvName.setText(holder.getContext().getString(R.string.devices_2));
        tvName.setText(model.getName());

        // Rows are recycled, so the non-selected branch must clear the color as well.
        if (pos == position) {
            viewLine.setBackgroundColor(Color.parseColor("#F5394B"));
        } else {
            viewLine.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.tab_recycler_adapter;
    }
}
