/*
 * First step of password recovery: the user enters a phone number with area code, or an email
 * address, requests a verification code, then submits the code. The isPhoneRegister flag decides
 * the mode, but initViewsShow flips it after updating the views, so false means the phone form is
 * showing and true means the email form. The code button calls sendSms or sendEmail, and the
 * submit button calls judgeSmscode. A 200 status closes this page and opens ForgetPswFragment with
 * the checked account. Requests go through Constants.request with a progress-loading subscriber.
 */
package com.fenlerel.zhengli.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.ActivityForgetBinding;
import com.fenlerel.zhengli.utils.ClickUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Locale;

@Page(name = "忘记密码",anim = CoreAnim.none)
public class ForgetFragment extends BaseFragment<ActivityForgetBinding> implements View.OnClickListener {

    /*
     * 手机/邮箱切换标识位，每次 initViewsShow 后取反
     * */
    private boolean isPhoneRegister = true;


    @Override
    protected ActivityForgetBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return ActivityForgetBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.setImmersive(true);
        titleBar.setTitle(getString(R.string.forget_psw));
        return titleBar;
    }

    /**
     * Also run again from onClick when the mode link is tapped, so each call switches the form
     * once and reattaches all listeners to the same views.
     */
    @Override
    protected void initViews() {
        initViewsShow();
        initListeners1();
        // Countdown stays off until the inputs pass the checks below, so a rejected tap does not
        // start the timer.
        binding.btnGetVerifyCode.setEnableCountDown(false);
        binding.btnGetVerifyCode.setOnClickListener((view) -> {
            // The area code is required only in phone mode, where the flag is false.
            if (binding.etPhoneOrder.isEmpty() && !isPhoneRegister) {
                XToastUtils.toast(R.string.please_enter_the_international_code);
                binding.btnGetVerifyCode.setEnableCountDown(false);
                return;
            }
            // The empty-field message follows the mode: phone prompt when the flag is false, email
            // prompt when it is true.
            if (binding.etPhoneNumber.isEmpty()) {
                if (!isPhoneRegister) {
                    XToastUtils.toast(R.string.r_g_p_phone);
                } else {
                    XToastUtils.toast(R.string.Please_enter_email);
                }
                binding.btnGetVerifyCode.setEnableCountDown(false);
                return;
            }
            binding.btnGetVerifyCode.setEnableCountDown(true);
            // Skips sending while a countdown is still running, so taps during it send nothing.
            if (!binding.btnGetVerifyCode.isCountDownNow()) {
                if (!isPhoneRegister) {
                    sendSms(binding.etPhoneNumber.getEditValue());
                } else {
                    sendEmail(binding.etPhoneNumber.getEditValue());
                }
            }
        });


    }

    /**
     * The title-bar back control pops this page; the mode link and the submit button share
     * onClick.
     */
    private void initListeners1() {
        binding.tvToEmail.setOnClickListener(this::onClick);
        binding.btnLogin.setOnClickListener(this::onClick);
        binding.titlebar12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popToBack();
            }
        });
    }

    private void initViewsShow() {

        if (this.isPhoneRegister) {
            binding.etPhoneNumber.setHint(R.string.tip_please_input_phone_number);
            binding.tvToEmail.setText(R.string.email_forget);
            binding.etPhoneOrder.setVisibility(View.VISIBLE);
        } else {
            binding.etPhoneNumber.setHint(R.string.tip_please_input_phone_email);
            binding.tvToEmail.setText(R.string.phone_forget);
            binding.etPhoneOrder.setVisibility(View.GONE);
        }

        // Flipped after the views are set, so the flag ends up opposite to the mode just shown;
        // e.g. starting at true shows the phone form and leaves false.
        this.isPhoneRegister = !this.isPhoneRegister;
    }

    @Override
    public void onClick(View v) {
        // Continues only when ClickUtil.isFastClick() returns true; otherwise the tap is ignored.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_login) {
            if (!isPhoneRegister) {
                // In phone mode the account is area code plus number, e.g. "86" and "123" give
                // "86123", the same form sendSms sends.
                judgeSmscode(binding.etPhoneOrder.getEditValue() + binding.etPhoneNumber.getEditValue(), binding.etVerifyCode.getEditValue());
            } else {
                judgeSmscode(binding.etPhoneNumber.getEditValue(), binding.etVerifyCode.getEditValue());
            }

        } else if (id == R.id.tv_to_email) {
            initViews();

        }
    }


    /**
     * areatype: "86" gives 1, "1" or "001" gives 2, and any other code gives 3.
     */
    private void sendSms(String account) {
        String areaCode = binding.etPhoneOrder.getEditValue();
        int areatype = 3;
        if (areaCode.equals("86")) {
            areatype = 1;
        } else if (areaCode.equals("1") || areaCode.equals("001")) {
            areatype = 2;
        }

        // The number sent is area code plus account, the same concatenation judgeSmscode later
        // receives.
        Constants.request.call(Constants.request.create(ApiService.IPostService.class)
                        .sendSms(binding.etPhoneOrder.getEditValue() + account, areatype))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> data) {
                        // A message of exactly "success" shows the localized success text;
                        // anything else shows the server message.
                        if (data.getMsg().equals("success")) {
                            XToastUtils.toast(getString(R.string.success));
                        } else {
                            XToastUtils.toast(data.getMsg());
                        }
                    }
                });
    }


    private void judgeSmscode(String account, String smsCode) {
        Constants.request.call(Constants.request.create(ApiService.IPostService.class)
                        .judgeSmscode(account, smsCode))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> data) {
                        // On status 200 this page is popped first, then ForgetPswFragment opens
                        // with the account under the "account" key, which that page reads back.
                        if (data.getStatus() == 200) {
                            popToBack();
                            openPage(ForgetPswFragment.class,"account",account);
                        } else {
                            XToastUtils.toast(data.getMsg());
                        }
                    }
                });

    }


    //判断当前是哪个语言,简体和繁体都是中文
    private boolean isZh() {
        // Checks whether the language code ends in "zh": "zh" yields true, "en" false.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        } else {
            return false;
        }
    }


    private void sendEmail(String account) {
        // Language flag: 1 when isZh() is true, otherwise 2.
        Constants.request.call(Constants.request.create(ApiService.IPostService.class)
                        .sendEmail(account, isZh() ? 1 : 2))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> data) {
                        if (data.getMsg().equals("success")) {
                            XToastUtils.toast("发送成功");
                        } else {
                            XToastUtils.toast(data.getMsg());
                        }
                    }
                });
    }
}
