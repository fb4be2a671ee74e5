/*
 * Lists the setting entries of one SettingItem group passed as the "list" extra. The screen is
 * titled with the group's name, and the entries go to SettingListItemAdapter together with a
 * progress loader showing the sending text. onCreate wires the title bar's close action and then
 * builds the list; onStart refreshes Constants.language from the device locale each time the
 * screen becomes visible.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.SettingListItemAdapter;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivitySettingOptionBinding;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

import java.util.Locale;

public class SettingOptionActivity extends BaseActivity<ActivitySettingOptionBinding> implements View.OnClickListener {


    private SettingListItemAdapter adapter;
    private SettingItem mDatas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initDatas();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Upper-cases the language code, for example "zh" to "ZH". Locale.ROOT keeps the result
        // from depending on the device locale's case rules.
        Constants.language = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
    }

    private void initDatas() {

        // Title and position change only when the group has a non-empty list; otherwise the
        // default title stays and the position stays 0. The adapter below still reads
        // mDatas.getList(), so the extra has to be present.
        mDatas = (SettingItem) getIntent().getSerializableExtra("list");
        int position = 0;
        if (mDatas != null && mDatas.getList() != null) {
            if (mDatas != null && mDatas.getList().size() > 0) {
                String cName = mDatas.getcName();
                position = mDatas.getPosition();
                if (!TextUtils.isEmpty(cName)) {
                    binding.titlebar.setTitle(cName);
                }
            }
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        IProgressLoader progressLoader = getProgressLoader();
        progressLoader.updateMessage(getString(R.string.sending));
        adapter = new SettingListItemAdapter(this, mDatas.getList(),progressLoader);
        adapter.setActivity(this);
        binding.recyclerView.setAdapter(adapter);
        // The group's position is passed to the adapter after it has been attached.
        adapter.setPos(position);
    }

    private void initViews() {
        // A tap anywhere on the title bar closes the screen.
        binding.titlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected ActivitySettingOptionBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivitySettingOptionBinding.inflate(inflater);
    }
}
