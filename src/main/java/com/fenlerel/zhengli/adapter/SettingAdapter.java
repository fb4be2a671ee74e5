/*
 * Shows the setting groups as a vertical list: each row gets the group's title and, when the group
 * has children, a nested vertical list bound by a new SettingItemAdapter that shares this
 * adapter's progress loader. The item's type decides whether the arrow shows, and its isNext flag,
 * its children and its name decide which screen a tap opens through ActivityUtils.
 */
package com.fenlerel.zhengli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.activity.ScheduleActivity;
import com.fenlerel.zhengli.activity.SettingOptionActivity;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<SettingItem> mDatas;
    /**
     * Holds only the child adapter built by the latest bind; each bind with children replaces it,
     * so it never refers to one particular row.
     */
    private SettingItemAdapter adapter;
    /**
     * Passed unchanged to each child adapter, which shows and dismisses it around its Bluetooth
     * sends.
     */
    IProgressLoader iProgressLoader;

    public SettingAdapter(Context mContext, List<SettingItem> mDatas, IProgressLoader iProgressLoader) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.iProgressLoader = iProgressLoader;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_adapter_list, parent, false);
        mHolder mHolder = new mHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates mHolder; a null item returns
        // early and leaves the row with whatever a recycled holder last showed.
        mHolder normalHolder = (mHolder) holder;
        SettingItem settingItem = mDatas.get(i);
        if (settingItem == null) {
            return;
        }
        normalHolder.titleName.setText(settingItem.getcName());
        if (settingItem.getList() != null && settingItem.getList().size() > 0) {
            // A new layout manager and child adapter are made on every bind, so the nested list
            // always matches this item's children.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            normalHolder.recyclerView.setLayoutManager(linearLayoutManager);
            try {
                if (mDatas.get(i) != null && mDatas.get(i).getList() != null && mDatas.get(i).getList().size() > 0) {
                    adapter = new SettingItemAdapter(mContext, mDatas.get(i).getList(), iProgressLoader);
                    normalHolder.recyclerView.setAdapter(adapter);
                }
            } catch (Exception e) {
                // Any exception while building the child list is rethrown unchecked, so it ends
                // the bind instead of leaving a half-built row.
                throw new RuntimeException(e);
            }
        } else {
            // A recycled row drops the children of the group it showed before.
            normalHolder.recyclerView.setAdapter(null);
        }
        // Net effect of the two checks: only type 0 shows the arrow, since type 3 is made visible
        // here and then hidden again by the next check, and every other type is hidden.
        if (settingItem.getType() == 0 || settingItem.getType() == 3) {
            normalHolder.ivRight.setVisibility(View.VISIBLE);
        }
        if (settingItem.getType() != 0) {
            normalHolder.ivRight.setVisibility(View.GONE);
        }
        normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rows flagged isNext react. A row with children opens SettingOptionActivity
                // with the whole item under "list". A childless row opens ScheduleActivity with
                // its position under "pos", and only when its name contains "Schedule模式".
                if (settingItem.isNext()) {
                    if (settingItem.getList() != null && settingItem.getList().size() > 0) {
                        ActivityUtils.startActivity(SettingOptionActivity.class,"list",settingItem);
                    } else {
                        if (settingItem.getName().contains("Schedule模式")) {
                            ActivityUtils.startActivity(ScheduleActivity.class,"pos",settingItem.getPosition());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; null entries still count as rows but are skipped by
        // onBindViewHolder.
        return mDatas.size();
    }

    /**
     * Caches the row's views once per holder; titleName, recyclerView and ivRight are the ones the
     * bind uses.
     */
    public class mHolder extends RecyclerView.ViewHolder {

        private final TextView titleName;
        private final RecyclerView recyclerView;
        private final LinearLayout itemViewId;
        private final ImageView ivRight;

        public mHolder(View view) {
            super(view);
            titleName = (TextView) view.findViewById(R.id.titleName);
            ivRight = (ImageView) view.findViewById(R.id.iv_right);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            itemViewId = (LinearLayout) view.findViewById(R.id.item_view_id);

        }
    }


}
