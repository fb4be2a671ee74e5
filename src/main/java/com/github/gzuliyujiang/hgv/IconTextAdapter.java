/*
 * Binds IconTextItem entries to grid cells inflated from hgv_item. Each cell gets its name, value
 * and unit text. The value's typeface follows the item type, and a container's vertical gravity
 * follows the item's position in the inherited data list.
 */
package com.github.gzuliyujiang.hgv;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class IconTextAdapter extends AbsGridAdapter<IconTextItem> {
    private Context context;

    public IconTextAdapter() {}
    public IconTextAdapter(List<IconTextItem> list, Context context) {
        super(list);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with a null parent means layout params from the item's root are not applied.
        View view = View.inflate(parent.getContext(), R.layout.hgv_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IconTextItem item = data.get(position);
        String number = item.getValue();
        String unit = item.getUnit();
        TextView tvName = (TextView) holder.findView(R.id.tvName);
        LinearLayout line_linearLayout = (LinearLayout) holder.findView(R.id.view_line_linearLayout);
        TextView tvNumber = (TextView) holder.findView(R.id.tvNumber);
        TextView tvUnit = (TextView) holder.findView(R.id.tvUnit);

        tvName.setText(item.getName());
        // Both branches set the typeface, so the result depends only on this item: type 11 is
        // bold.
        if (item.getType() == 11) {
            tvNumber.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvNumber.setTypeface(Typeface.DEFAULT);
        }
        tvNumber.setText(number);
        tvUnit.setText(unit);
        // Positions in the second half align to the top, e.g. with 6 items positions 3 to 5 get
        // TOP, and with 5 items 5 / 2 = 2 so positions 2 to 4 do.
        if (data.size() / 2 <= position) {
            line_linearLayout.setGravity(Gravity.TOP);
        } else {
            line_linearLayout.setGravity(Gravity.BOTTOM);
        }

    }

}
