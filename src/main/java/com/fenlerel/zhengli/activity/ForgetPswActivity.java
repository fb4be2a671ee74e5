/*
 * Sets a new password for the account passed in the "account" intent extra. The button handler
 * checks that both fields are filled and that they match, then posts the account, the new password
 * and the language type. A reply with status 200 closes the screen, and any other status shows the
 * server's message.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.ActivityForgetPswBinding;
import com.fenlerel.zhengli.utils.Utils;
import com.xuexiang.xui.utils.XToastUtils;

public class ForgetPswActivity extends BaseActivity<ActivityForgetPswBinding> {


    /**
     * Read from the "account" extra in onCreate and sent exactly as read; it is null when the
     * extra is absent.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("account");

        binding.titlebar12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checks run in a fixed order and the first failure stops with its own toast: first field
        // empty, second field empty, then mismatch. For example, "abc" and "abd" pass both
        // emptiness checks and stop on password_not_the_same, so the request is sent only when all
        // three pass.
        binding.btnLogin.setOnClickListener(view -> {
            if (binding.etPsw.isEmpty()) {
                XToastUtils.toast(getString(R.string.hint_please_input_verify_psw));
            } else if (binding.etPsw1.isEmpty()) {
                XToastUtils.toast(getString(R.string.please_enter_your_password_again));
            } else {
                if (!binding.etPsw.getEditValue().equals(binding.etPsw1.getEditValue())) {
                    XToastUtils.toast(R.string.password_not_the_same);
                    return;
                }
                fogetPassword(phone,binding.etPsw.getEditValue());
            }
        });
    }

    /**
     * 重置密码
     */
    private void fogetPassword(String phone, String psw) {

        // The subscriber is built with this screen's progress loader, so the loader is tied to
        // this request.
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).fogetPassword(phone, psw, Utils.getLanageType()))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> result) {
                        // Only status 200 closes the screen; any other status keeps it open with
                        // both fields as typed and toasts the server's msg.
                        if (result.getStatus() == 200) {
                            finish();
                        } else {
                            XToastUtils.toast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    protected ActivityForgetPswBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityForgetPswBinding.inflate(inflater);
    }
}
