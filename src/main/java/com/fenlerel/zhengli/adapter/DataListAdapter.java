/*
 * Shows a list of groups, each row holding a title and its own nested vertical list of entries
 * drawn by DataListInfoAdapter. Every bind builds a new inner adapter and layout manager for the
 * row's entries, so the nested list always reflects the bean bound at that position. Edits made in
 * the nested rows change the DateListInfoBean objects held in this adapter's list directly, not
 * through this adapter.
 */
package com.fenlerel.zhengli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.entity.DateListBean;
import com.fenlerel.zhengli.listener.UpdataListener;

import java.util.List;

public class DataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DateListBean> mData;
    private Context context;

    public DataListAdapter(List<DateListBean> data, Context context) {
        mData = data;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_list_adapter,parent,false);
        return new mHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mHolder mh = (mHolder) holder;
        mh.name.setText(mData.get(position).getName());

        DataListInfoAdapter dataListInfoAdapter = new DataListInfoAdapter(mData.get(position).getDateListInfoBeans(),context,new UpdataListener() {

            @Override
            public void onAvailable(int pos) {
            }
        });
        // The inner adapter calls notifyItemChanged after every edit, so with no animator those
        // rows redraw in place.
        mh.recyclerView.setItemAnimator(null); // 关闭闪烁
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mh.recyclerView.setLayoutManager(manager);
        mh.recyclerView.setAdapter(dataListInfoAdapter);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class mHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private RecyclerView recyclerView;

        public mHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }



}
