/*
 * Settings screen: a vertical RecyclerView of five titled rows, with each tap dispatched by row
 * position. The activity registers itself in Constants.activityList so that My1Activity's logout
 * and deletion flows can finish it. Row 0 opens My1Activity and row 1 shows a language dialog.
 * Rows 2 to 4 open OperationActivity with a title and a numeric type, and that type selects which
 * HTML content OperationActivity loads. The version label is set from fixed text.
 */
package com.fenlerel.zhengli.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.MySettingAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityMyBinding;
import com.fenlerel.zhengli.dialog.Custom1Dialog;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyActivity extends BaseActivity<ActivityMyBinding> implements View.OnClickListener {
    private MySettingAdapter adapter;
    /**
     * The order of these titles fixes the positions that onItemClickListener switches on, so
     * adding or reordering rows means updating both places together.
     */
    private List<String> rowTitles=new ArrayList<>();

    @Override
    protected ActivityMyBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityMyBinding.inflate(inflater);
    }

    Custom1Dialog builder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucent(this);
        // Registering here lets the logout and account-deletion handlers in My1Activity finish
        // this screen before LoginActivity opens.
        Constants.activityList.add(this);
        binding.ivBack.setOnClickListener(v -> finish());
        // The version text is a literal string, not read from the package info, so it has to be
        // edited by hand for each release.
        binding.tvVersion.setText("2.2.3");
        initAdapter();
        // The language dialog's confirm and cancel buttons both only dismiss it.
        builder = new Custom1Dialog.Builder(this)
                .setMessage("")
                .setTitle(getString(R.string.Language))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                    }
                }).create();
    }

    private void initAdapter() {
        // 默认LinearLayoutManager就是LinearLayoutManager.VERTICAL
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        rowTitles.add(getString(R.string.UserInterfaces));
        rowTitles.add(getString(R.string.Language));
        rowTitles.add(getString(R.string.Operation));
        rowTitles.add(getString(R.string.AboutUs));
        rowTitles.add(getString(R.string.title_privacy_protocol));
        // onItemClickListener is a field initializer, so it is already set when initAdapter runs
        // from onCreate.
        adapter = new MySettingAdapter(this, rowTitles, onItemClickListener);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Position maps to action: 0 opens My1Activity, 1 opens the language dialog, and 2, 3 and 4
     * open OperationActivity with types 4, 3 and 5. OperationActivity turns those types into the
     * operation, about-us and privacy HTML.
     */
    private RecyclerViewHolder.OnItemClickListener onItemClickListener = new RecyclerViewHolder.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, Object item, int position) {
            if (position == 0){
                ActivityUtils.startActivity(My1Activity.class);
            }else if (position == 1){
                // builder is assigned in onCreate after initAdapter, but a row can only be tapped
                // once onCreate has finished, so it is set by then.
                builder.show();
            }else if (position == 2){
                Intent intent = new Intent(MyActivity.this, OperationActivity.class);
            intent.putExtra("message",getString(R.string.Operation));
            intent.putExtra("type",4);
            ActivityUtils.startActivity(MyActivity.this, intent);
            }else if (position == 3){
                Intent intent = new Intent(MyActivity.this, OperationActivity.class);
                intent.putExtra("message",getString(R.string.AboutUs));
                intent.putExtra("type",3);
                ActivityUtils.startActivity(MyActivity.this, intent);
            }else if (position == 4){
                Intent intent = new Intent(MyActivity.this, OperationActivity.class);
                intent.putExtra("message",getString(R.string.title_privacy_protocol));
                intent.putExtra("type",5);
                ActivityUtils.startActivity(MyActivity.this, intent);
            }
        }
    };

    @Override
    public void onClick(View v) {

    }
}
