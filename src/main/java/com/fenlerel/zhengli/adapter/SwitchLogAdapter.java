/*
 * Shows an array of strings as a numbered vertical list, one row per element in array order.
 * onCreateViewHolder inflates each row and wraps it in mHolder, which looks up its views once.
 * onBindViewHolder then fills in the number and the text, and hides the connector line above the
 * first row and below the last.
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

public class SwitchLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //数据源
    private String[] mDatas;
    private Context mContext;

    /**
     * The array is kept as given, and its length is the item count, so it must not be null.
     */
    public SwitchLogAdapter(Context context, String[] strings) {
        this.mContext = context;
        this.mDatas = strings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //获取view,并在ViewHolder中解析
        View view = LayoutInflater.from(mContext).inflate(R.layout.switch_log_adapter, parent, false);
        mHolder holder = new mHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //绑定数据，在这里可以直接赋值数据给组件
        mHolder mHolder = (mHolder) holder;
        // The top connector is hidden on the first row and the bottom one on the last. For a
        // 3-element array, row 0 has no top line and row 2 has no bottom line. Both branches set
        // the visibility because rows are recycled and may carry an earlier state.
        if (position == 0) {
            mHolder.lineTop.setVisibility(View.INVISIBLE);
        } else {
            mHolder.lineTop.setVisibility(View.VISIBLE);
        }
        if (position+1 == mDatas.length) {
            mHolder.lineBottom.setVisibility(View.INVISIBLE);
        } else {
            mHolder.lineBottom.setVisibility(View.VISIBLE);
        }

        // The shown number is one-based, so position 0 displays "1". Adding "" turns the int into
        // text, because setText with an int would be read as a resource id.
        mHolder.tvIndex.setText((position+1)+"");
        mHolder.showTitle.setText(mDatas[position]);
    }

    @Override
    public int getItemCount() {
        return mDatas.length;
    }

    /**
     * Holds the four views of one row, found once per inflated layout so that binding does not
     * search the view tree again.
     */
    public class mHolder extends RecyclerView.ViewHolder {
        private TextView showTitle;
        private View lineTop;
        private View lineBottom;
        private TextView tvIndex;

        public mHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            showTitle = (TextView) itemView.findViewById(R.id.id_show_title);
            lineTop = itemView.findViewById(R.id.id_line_top);
            lineBottom = itemView.findViewById(R.id.id_line_bottom);
        }
    }
}
