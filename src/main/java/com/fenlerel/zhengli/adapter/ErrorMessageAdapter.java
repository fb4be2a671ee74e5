/*
 * Lists error messages, each row showing a name and a time taken from an ErrorMessage. setmDatas
 * swaps in a new list and redraws every row, while the constructor only stores the list it is
 * given; that list must not be null, since getItemCount reads its size.
 */
package com.fenlerel.zhengli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.R;

import java.util.List;

public class ErrorMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ErrorMessage> mDatas;
    private Context mContext;

    public void setmDatas(List<ErrorMessage> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public ErrorMessageAdapter(Context mContext, List<ErrorMessage> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's; parent is still passed so the
        // row gets its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.error_message_adapter_item,parent,false);
        return new mHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mHolder mh = (mHolder) holder;
        mh.tvName.setText(mDatas.get(position).getName());
        mh.tvTime.setText(mDatas.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class mHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private TextView tvTime;
        public mHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
