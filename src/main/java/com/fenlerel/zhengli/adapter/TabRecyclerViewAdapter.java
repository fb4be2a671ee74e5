/*
 * Shows a fixed array of strings as tabs, with an underline under the selected one. The selected
 * index lives in pos, which is read through getPosition and changed through setPosition.
 * setPosition rebinds every row so that the old and new tabs both redraw. The listener given to
 * the constructor is stored alongside the data.
 */
package com.fenlerel.zhengli.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.R;

public class TabRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //数据源
    private String[] mDatas;
    private Context mContext;
    //记录当前选中的位置
    private int pos = 0;
    private OnTabItemClickListener onItemClickListener;

    /**
     * Callback that takes the clicked view and its adapter position.
     */
    public interface OnTabItemClickListener {
        void onItemClick(View view, int position);
    }

    public TabRecyclerViewAdapter(Context context, String[] strings, OnTabItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mDatas = strings;
        this.onItemClickListener = onItemClickListener;
    }

    public int getPosition() {
        return pos;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since the previously selected row and the
     * new one both need their underline updated. No bounds check is made, so a value outside the
     * array leaves no tab underlined.
     */
    public void setPosition(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //获取view,并在ViewHolder中解析
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_recycler_adapter, parent, false);
        mHolder holder = new mHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        //绑定数据，在这里可以直接赋值数据给组件
        final mHolder mHolder = (mHolder) holder;
        mHolder.itemTitle.setText(mDatas[position]);
        //选中当前的tab
        if (pos == position) {
            mHolder.view_line.setBackgroundColor(Color.parseColor("#F5394B"));
        } else {
            mHolder.view_line.setBackgroundColor(Color.TRANSPARENT);
        }
        //设置点击事件
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.length;
    }

    /**
     * Caches the title TextView and the underline view of one inflated tab row.
     */
    public class mHolder extends RecyclerView.ViewHolder {
        public TextView itemTitle;
        public View view_line;

        public mHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.tv_name);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
