/*
 * Fills a grid where each cell shows two entries side by side, taken from the lists stored under
 * "key1" and "key2" in the map. The "key1" list sets the cell count, and cell i pairs its entry i
 * with entry i of the "key2" list when that list is long enough.
 */
package com.fenlerel.zhengli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.entity.DevicesType;

import java.util.List;
import java.util.Map;

public class GridItemAdapter extends BaseAdapter {
    Context context;
    Map<String, List<DevicesType>> data;
    List<DevicesType> list;

    public GridItemAdapter(Context context, Map<String, List<DevicesType>> data){
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.get("key1").size();
    }

    public int getDataSize(){
        return data.get("key1").size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the DevicesType at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so no earlier cell's
        // text carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_grid_item,null);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        TextView tvNumber =(TextView) view.findViewById(R.id.tvNumber);
        TextView tvUnit =(TextView) view.findViewById(R.id.tvUnit);
        LinearLayout linearLayout =(LinearLayout) view.findViewById(R.id.view_line_linearLayout);

        TextView tvName1 = (TextView) view.findViewById(R.id.tvName1);
        TextView tvNumber1 =(TextView) view.findViewById(R.id.tvNumber1);
        TextView tvUnit1 =(TextView) view.findViewById(R.id.tvUnit1);

        DevicesType item = data.get("key1").get(position);

        tvName.setText(item.getName());
        // Appending "" turns the value into text, so a number is shown as digits instead of being
        // taken by setText as a resource id.
        tvNumber.setText(item.getcNumber()+"");
        tvUnit.setText(item.getUnit());

        // With 5 entries under "key1" and 3 under "key2", cells 3 and 4 leave the second set of
        // views as the layout defines them.
        if(position < data.get("key2").size()){
            DevicesType item1 = data.get("key2").get(position);
            tvName1.setText(item1.getName());
            tvNumber1.setText(item1.getcNumber()+"");
            tvUnit1.setText(item1.getUnit());
        }
        return view;
    }
}
