/*
 * Logs the user in with an account and password and links to registration and password reset.
 * Clicks on all three controls go to onClick, which checks the account field, then the password
 * field, and toasts for the first empty one before calling login(). login() posts both values
 * through Constants.request to the login endpoint behind a progress loader; on status 200 the
 * returned user is saved with SettingSPUtils, HomeActivity starts and this activity finishes,
 * otherwise the server's message is toasted.
 */
package com.fenlerel.zhengli.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.activity.HomeActivity;
import com.fenlerel.zhengli.activity.RegisterActivity;
import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.FragmentLoginBinding;
import com.fenlerel.zhengli.entity.UserInfo;
import com.fenlerel.zhengli.fragment.ForgetFragment;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 登录页面: account and password, with the ways to register and to reset a forgotten password.
 */
@Page(name = "登录", anim = CoreAnim.none)
public class LoginFragment extends BaseFragment<FragmentLoginBinding> implements View.OnClickListener {

    @Override
    protected FragmentLoginBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentLoginBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // Unlike pages that configure their layout's own bar, this keeps the base class's title
        // bar and changes only its title and back action.
        TitleBar titleBar = super.initTitle();
        titleBar.setTitle(getString(R.string.home_login_btn));
        // The first page of LoginActivity: back leaves the activity.
        titleBar.setLeftClickListener(v -> requireActivity().finish());
        return titleBar;
    }

    @Override
    protected void initListeners() {
        binding.btnLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            // The account is checked first, so with both fields empty only the account toast
            // shows.
            if (binding.etPhoneNumber.isEmpty()) {
                XToastUtils.toast(R.string.tip_please_input_phone_email);
            } else if (binding.etPassword.isEmpty()) {
                XToastUtils.toast(R.string.hint_please_input_verify_psw);
            } else {
                login(binding.etPhoneNumber.getEditValue(), binding.etPassword.getEditValue());
            }
        } else if (id == R.id.tv_register) {
            ActivityUtils.startActivity(RegisterActivity.class);
        } else if (id == R.id.tv_forget_password) {
            openPage(ForgetFragment.class, null);
        }
    }

    private void login(String account, String psw) {
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).login(account, psw))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<UserInfo>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<UserInfo> data) {
                        // A delivered response is not enough: the body's status must be 200, and
                        // any other status shows its msg and leaves the user on this page.
                        if (data.getStatus() == 200) {
                            SettingSPUtils.setUserInfo(data.getData());
                            ActivityUtils.startActivity(HomeActivity.class);
                            // Finishing after HomeActivity starts keeps the login screen out of
                            // the back stack, so back from home does not return here.
                            requireActivity().finish();
                        } else {
                            XToastUtils.toast(data.getMsg());
                        }
                    }
                });
    }
}
