/*
 * Second step of password recovery: receives the verified account from ForgetFragment through the
 * "account" argument and lets the user set a new password. The submit button first checks both
 * password fields for emptiness, then checks that they match, and sends only when all checks pass.
 * fogetPassword posts the account, the new password and Utils.getLanageType() through
 * Constants.request. Status 200 closes the page, and any other status shows the server message.
 */
package com.fenlerel.zhengli.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.ActivityForgetPswBinding;
import com.fenlerel.zhengli.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "忘记密码1",anim = CoreAnim.none)
public class ForgetPswFragment extends BaseFragment<ActivityForgetPswBinding> {

    /**
     * Account read from the arguments in initViews; an empty string if the key is absent.
     */
    String phone;

    @Override
    protected ActivityForgetPswBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return ActivityForgetPswBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.setImmersive(true);
        titleBar.setTitle(getString(R.string.forget_psw));
        return titleBar;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // getArguments must be non-null here, so this page must be opened with arguments, as
        // ForgetFragment does through openPage.
        phone = bundle.getString("account", "");
        binding.titlebar12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popToBack();
            }
        });
        binding.btnLogin.setOnClickListener((v) -> {
            if (binding.etPsw.isEmpty()) {
                XToastUtils.toast(getString(R.string.hint_please_input_verify_psw));
                return;
            }
            if (binding.etPsw1.isEmpty()) {
                XToastUtils.toast(getString(R.string.please_enter_your_password_again));
                return;
            }
            // Case-sensitive String.equals, so any difference in characters counts as a mismatch.
            if (!binding.etPsw.getEditValue().equals(binding.etPsw1.getEditValue())) {
                XToastUtils.toast(R.string.password_not_the_same);
                return;
            }
            fogetPassword(phone, binding.etPsw.getEditValue());
        });
    }


    private void fogetPassword(String account, String psw1) {

        Constants.request.call(Constants.request.create(ApiService.IPostService.class)
                        .fogetPassword(account,psw1, Utils.getLanageType()))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> data) {
                        // Only status 200 closes the page; other statuses keep the user here and
                        // show the server message.
                        if (data.getStatus() == 200) {
                                popToBack();
                        } else {
                            XToastUtils.toast(data.getMsg());
                        }
                    }
                });

    }

}
