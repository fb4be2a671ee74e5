/*
 * Shows the signed-in user's phone number and offers two ways out: logging out locally, or
 * deleting the account on the server. Each way is confirmed in a MaterialDialog. On confirmation
 * the code clears stored user info, finishes every activity in Constants.activityList and then
 * this one, and opens LoginActivity. For deletion, those steps run only after the delAccount
 * request succeeds. A CustomDialog is built once in onCreate and shown when the password row is
 * tapped; both of its buttons only dismiss it.
 */
package com.fenlerel.zhengli.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.ActivityMy1Binding;
import com.fenlerel.zhengli.dialog.CustomDialog;
import com.fenlerel.zhengli.entity.UserInfo;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.app.ActivityUtils;

public class My1Activity extends BaseActivity<ActivityMy1Binding> implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone number is read once, at creation, so a later change to the stored user info is
        // not shown until the screen is recreated.
        UserInfo userInfo = SettingSPUtils.getUserInfo();
        binding.phone.setText(userInfo.getUserphone());
        // Both exit buttons go to onClick(View) through this activity, and the view id there picks
        // which confirmation dialog opens.
        binding.exit1Login.setOnClickListener(this);
        binding.exitLogin.setOnClickListener(this);
        binding.titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                My1Activity.this.finish();
            }
        });

        // The button callbacks read the builderPsw field rather than a local variable. They can
        // only run after a click, which happens after create() has returned and the field is
        // assigned.
        builderPsw = new CustomDialog.Builder(this)
                .setMessage("")
                .setTitle(getString(R.string.enter_reset_password))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builderPsw.dismiss();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builderPsw.dismiss();
                    }
                }).create();

        binding.tvPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderPsw.show();
            }
        });
    }

    @Override
    protected ActivityMy1Binding viewBindingInflate(LayoutInflater inflater) {
        return ActivityMy1Binding.inflate(inflater);
    }

    /**
     * This field holds the single password dialog built in onCreate. It is reused on every tap of
     * the password row instead of being rebuilt.
     */
    CustomDialog builderPsw;
    @Override
    public void onClick(View v) {
        // Any id other than the two exit buttons is ignored.
        switch (v.getId()){
            case R.id.exit1_login:
                showSimpleConfirmDialog();
                break;
            case R.id.exit_login:
                showSimpleConfirmDialog1();
                break;
        }
    }

    /**
     * This is the confirmation for account deletion. Only the positive button has a callback, so
     * cancelling just closes the dialog and leaves the account untouched.
     */
    private void showSimpleConfirmDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.after_the_account_is_logged_out_the_account_information_will_be_deleted)
                .positiveText(R.string.logout)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delAccount();
                    }
                })
                .show();
    }

    private void showSimpleConfirmDialog1() {
        new MaterialDialog.Builder(this)
                .content(R.string.logout_or_not)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Local user info is cleared first, then every registered screen is
                        // finished. This activity is finished explicitly because onCreate does not
                        // add it to Constants.activityList.
                        SettingSPUtils.clearInfo();
                        for (Activity activity : Constants.activityList) {
                            activity.finish();
                        }
                        My1Activity.this.finish();
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                })
                .show();
    }

    /**
     * The request is built from the IPostService interface through Constants.request.
     * TipProgressLoadingSubscriber shows the progress loader while it runs. Only onSuccess is
     * overridden, so if the call fails nothing is cleared and the user stays on this screen.
     */
    private void delAccount() {
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).delAccount())
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> result) {
                        // The server result is logged before the same cleanup that a local logout
                        // performs.
                        MyLog.d("======" + result.toString());
                        SettingSPUtils.clearInfo();
                        for (Activity activity : Constants.activityList) {
                            activity.finish();
                        }
                        My1Activity.this.finish();
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                });
    }
}
