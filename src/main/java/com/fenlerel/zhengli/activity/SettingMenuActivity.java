/*
 * Shows the device types for the "typeId" extra in a list; when "isToShow" is true, types with id
 * "4" or "9" are left out.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerel.zhengli.adapter.DevicesHomeGridViewAdapter;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivitySettingMenuBinding;
import com.fenlerel.zhengli.utils.Utils;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingMenuActivity extends BaseActivity<ActivitySettingMenuBinding> implements View.OnClickListener{
    boolean isToShow = false;
    private DevicesHomeGridViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String typeId = getIntent().getStringExtra("typeId");
        boolean isToShow = getIntent().getBooleanExtra("isToShow", false);
        List<DevicesType> data = Utils.getItemDevices(typeId);
        List<DevicesType> devicesTypes = new ArrayList<>();
        // Filtering keeps the original order; for example, ids 1, 4, 7, 9 become 1, 7.
        if (isToShow){
            for (int i = 0; i < data.size(); i++) {
                // getId is compared without a null check, so every item from getItemDevices needs
                // an id.
                if (!data.get(i).getId().equals("4") && !data.get(i).getId().equals("9"))
                devicesTypes.add(data.get(i));
            }
        }else {
                devicesTypes.addAll(data);
        }

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //初始化RecyclerView
        WidgetUtils.initRecyclerView(binding.recyclerView);
        // The adapter receives only the filtered copy, so the list returned by getItemDevices is
        // not changed.
        adapter = new DevicesHomeGridViewAdapter();
        binding.recyclerView.setAdapter(adapter);
        //批量设置数据
        adapter.refresh(devicesTypes);
    }

    @Override
    protected ActivitySettingMenuBinding viewBindingInflate(LayoutInflater inflate) {
        return ActivitySettingMenuBinding.inflate(inflate);
    }

    @Override
    public void onClick(View view) {
    }
}
