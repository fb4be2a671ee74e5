/*
 * Lists languages and highlights one row in red while the rest stay dark; the highlighted index
 * lives in pos, which starts at 0, so the first row is selected by default.
 */
package com.fenlerel.zhengli.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.entity.LanguagEntity;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class LanguageAdapter extends BaseRecyclerAdapter<LanguagEntity> {
    private int pos = 0;

    /**
     * 设置state
     * @param pos
     */
    public void setPos(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }

    public int getPos(){
        return this.pos;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, LanguagEntity item) {

        TextView name = (TextView) holder.findViewById(R.id.tv_name);
        name.setText(item.getName());

        if(pos == position){
            name.setTextColor(Color.parseColor("#F8354E"));
        }else {
            name.setTextColor(Color.parseColor("#222222"));
        }


        // Tapping a name moves the highlight by setting pos and redrawing every row, so the old
        // row is repainted dark; getPos then reports the tapped index.
        name.setOnClickListener(view -> {
            this.pos = position;
            notifyDataSetChanged();
        });

    }


    /**
     * 适配布局
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.language_adapter_item;
    }
}
