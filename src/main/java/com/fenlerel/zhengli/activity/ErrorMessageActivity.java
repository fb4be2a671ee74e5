/*
 * Shows the stored error log messages in a list, with an empty-state text when there are none. The
 * log can be exported to a file and then optionally cleared, or cleared directly without
 * exporting. onCreate runs initViews for the back button, then initDatas to load the messages and
 * attach the adapter, then builds the export dialog that the settings icon opens. Clearing
 * replaces the shared Constants.errorMessage with a new list that this activity also shows, and
 * wipes the stored copy.
 */
package com.fenlerel.zhengli.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.ErrorMessage;
import com.fenlerel.zhengli.adapter.ErrorMessageAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityErrorMessageBinding;
import com.fenlerel.zhengli.dialog.Custom3Dialog;
import com.fenlerel.zhengli.utils.FileStorageUtil;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ErrorMessageActivity extends BaseActivity<ActivityErrorMessageBinding> implements View.OnClickListener {
    private ErrorMessageAdapter adapter;
  /**
   * Permission names that are not read in this class; Permissions() requests the storage group
   * instead.
   */
  public static final String[] WIFI = {Permission.WRITE_EXTERNAL_STORAGE, Permission.ACCESS_FINE_LOCATION};
   private List<ErrorMessage> errorMessages;
    /**
     * Path returned by the last export; it stays empty until the export dialog's OK button is
     * pressed.
     */
    private String filePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initDatas();
        // The export dialog is built once and shown by imSettingParmeter. Its OK handler writes
        // the file and then builds a new clear-log dialog each time. Both dialog fields are
        // assigned before any button can be pressed, so the listeners can dismiss them by field.
        custom2Dialog = new Custom3Dialog.Builder(this)
                .setMessage(getString(R.string.is_logs))
                .setTitle(getString(R.string.is_logs))
                .setPositiveButton(getString(R.string.tv_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        custom2Dialog.dismiss();
                        // Saves the list shown: the one loaded in initDatas, or the cleared one.
                        filePath = FileStorageUtil.saveArrayListToFile("errFile.txt", errorMessages);
                        // The returned path is shown both in this toast and in the message of the
                        // clear-log dialog below.
                        XToastUtils.success(getString(R.string.sava_file_url)+filePath);
                        custom2Dialog1 = new Custom3Dialog.Builder(ErrorMessageActivity.this).setMessage("文件已保存至" + filePath)
                                .setTitle(getString(R.string.whether_to_clear_logs))
                                .setPositiveButton(getString(R.string.tv_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        custom2Dialog1.dismiss();
                                        // A fresh list replaces the shared Constants.errorMessage,
                                        // so later errors are collected into the list the adapter
                                        // now shows, and that isData and export read.
                                        Constants.errorMessage = new ArrayList<>();
                                        errorMessages = Constants.errorMessage;
                                        adapter.setmDatas(Constants.errorMessage);
                                        // The stored copy is wiped as well, so the next initDatas
                                        // also loads an empty list.
                                        SettingSPUtils.clearErrorMessage();
                                        isData();
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        custom2Dialog1.dismiss();
                                    }
                                }).create();
                        custom2Dialog1.show();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        custom2Dialog.dismiss();
                    }
                }).create();
        binding.imSettingParmeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom2Dialog.show();
            }
        });
        // Does the same reset as the clear-log dialog's OK button, but with no export or
        // confirmation first.
        binding.tvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.errorMessage = new ArrayList<>();
                errorMessages = Constants.errorMessage;
                adapter.setmDatas(Constants.errorMessage);
                SettingSPUtils.clearErrorMessage();
                isData();
            }
        });
    }

    /**
     * Requests the storage permission group. A partial grant only shows a toast. A permanent
     * denial also opens the app's system permission page, and an ordinary denial shows a different
     * toast.
     */
    private void Permissions(){
        XXPermissions.with(this)
                // 申请多个权限
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            XToastUtils.toast(getString(R.string.permission_err_1));
                            return;
                        }

                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            XToastUtils.toast(getString(R.string.permission_err_2));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ErrorMessageActivity.this, permissions);
                        } else {
                            XToastUtils.toast(getString(R.string.permission_err_3));
                        }
                    }
                });
    }
    private Custom3Dialog custom2Dialog,custom2Dialog1;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Locale.ROOT makes the uppercase conversion independent of the device language; for
        // example, "en" becomes "EN".
        Constants.language = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);

    }



    private void initDatas() {
        // isData calls size() on this list, so the stored messages must come back as a list, even
        // an empty one, not null.
        errorMessages = SettingSPUtils.getErrorMessage();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ErrorMessageAdapter(this, errorMessages);


        binding.recyclerView.setAdapter(adapter);

        isData();
    }

    private void isData() {
        // With no messages the empty-state text replaces the list; it is called after loading and
        // after each clear.
        if (errorMessages.size() == 0) {
            binding.tvMsg.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.tvMsg.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }


    private void initViews() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected ActivityErrorMessageBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityErrorMessageBinding.inflate(inflater);
    }
}
