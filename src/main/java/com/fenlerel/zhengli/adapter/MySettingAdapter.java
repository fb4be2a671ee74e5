/*
 * Lists settings entries as rows with a title and, for some rows, an icon, and reports taps
 * through XUI's RecyclerViewHolder.OnItemClickListener. Titles come from the given list by
 * position, while icons are chosen by position alone, so reordering the titles does not move the
 * icons. With the two-argument constructor no listener is set, and taps do nothing.
 */
package com.fenlerel.zhengli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class MySettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mDatas;
    private RecyclerViewHolder.OnItemClickListener onItemClickListener;

    public MySettingAdapter(Context mContext, List<String> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public MySettingAdapter(Context mContext, List<String> mDatas, RecyclerViewHolder.OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_setting_adapter_list,parent,false);
        return new mHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        mHolder mh = (mHolder) holder;
        // Only positions 1 to 4 get an icon here; position 0 and any position past 4 set no
        // drawable, so the image view keeps whatever it already holds.
        if(pos == 1){
            mh.myImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_yuyan));
        }else if(pos == 2){
            mh.myImage.setImageDrawable(mContext.getDrawable(R.mipmap.caozuo));
        }else if(pos == 3){
            mh.myImage.setImageDrawable(mContext.getDrawable(R.mipmap.guanyu));
        }else if(pos == 4){
            mh.myImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_yisi));
        }
        // String.valueOf shows a null entry as "null" rather than throwing.
        mh.titleName.setText(String.valueOf(mDatas.get(pos)));

        mh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    // Both view arguments are passed as null, so the listener can only use the
                    // position.
                    onItemClickListener.onItemClick(null,null,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class mHolder extends RecyclerView.ViewHolder{
        private TextView titleName;
        private ImageView myImage;
        public mHolder(@NonNull View itemView) {
            super(itemView);
            titleName = (TextView) itemView.findViewById(R.id.tvName);
            myImage = (ImageView) itemView.findViewById(R.id.my_image);
        }
    }
}
