/*
 * Registers a user by phone number or by email, with one shared input field serving both modes. A
 * verification code is requested first through sendSms or sendEmail. The register button then
 * validates every field in order and calls register, which posts to the server and opens
 * LoginActivity on status 200. The mode flag isPhoneRegister is read by all click handlers and
 * inverted by every initViews call, so it is false on the phone screen and true on the email
 * screen.
 */
package com.fenlerel.zhengli.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.ActivityRegisterBinding;
import com.fenlerel.zhengli.entity.UserInfo;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.utils.ClickUtil;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.Utils;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.Locale;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements View.OnClickListener {

    /**
     * 调用 initViews 后取反：false 表示当前为手机号注册界面，true 表示当前为邮箱注册界面
     */
    private boolean isPhoneRegister = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners are attached before initViews runs; the flag starts true, so this first
        // initViews shows the phone layout and leaves the flag false.
        initListeners();
        initViews();

        binding.btnGetVerifyCode.setOnClickListener(view -> {
            // For an empty field, the toast names the field for the current mode (phone when the
            // flag is false, email when true) and no request is sent.
            if (binding.etPhoneNumber.isEmpty()){
                if (!isPhoneRegister){
                    XToastUtils.toast(R.string.r_g_p_phone);
                }else {
                    XToastUtils.toast(R.string.Please_enter_email);
                }
                return;
            }
            // While the button's countdown is running, a new request is skipped; otherwise the
            // flag picks SMS on the phone screen and email on the email screen.
            if (!binding.btnGetVerifyCode.isCountDownNow()){
                if (!isPhoneRegister){
                    sendSms(binding.etPhoneNumber.getEditValue());
                }else {
                    sendEmail(binding.etPhoneNumber.getEditValue());
                }
            }
        });


        // Checks run in a fixed order and stop at the first failure with a toast: area code (phone
        // screen only), account, '@' (email screen only), code, password, confirmation, match,
        // then the protocol checkbox.
        binding.btnLogin.setOnClickListener((view -> {
            //手机注册时才检查区号

            if (!isPhoneRegister && binding.etPhoneOrder.getEditValue().isEmpty()) {
                XToastUtils.toast(R.string.please_enter_the_international_code);
                return;
            }
            if (binding.etPhoneNumber.getEditValue().isEmpty()) {

                if (!isPhoneRegister) {
                    XToastUtils.toast(R.string.Please_enter_your_mobile_phone);
                } else
                    XToastUtils.toast(R.string.Please_enter_email);
                return;
            }
            // Email format is judged only by the presence of an '@', so "name" is rejected while
            // "a@" passes.
            if (isPhoneRegister && binding.etPhoneNumber.getEditValue().indexOf("@") == -1) {
                XToastUtils.toast(R.string.The_mailbox_format_is_incorrect);
                return;
            }
            if (binding.etVerifyCode.getEditValue().isEmpty()) {
                XToastUtils.toast(R.string.Please_enter_the_verification_code);
                return;
            }
            if (binding.etVerifyPsw.getEditValue().isEmpty()) {
                XToastUtils.toast(R.string.enter_your_PIN);
                return;
            }
            // The minimum length is 6 characters, so "12345" stops here and "123456" continues;
            // the confirmation gets the same length test before the two values are compared.
            if (binding.etVerifyPsw.getEditValue().length() < 6) {
                XToastUtils.toast(R.string.tip_password_error);
                return;
            }
            if (binding.etVerifySamePsw.getEditValue().isEmpty()) {
                XToastUtils.toast(R.string.Please_enter_your_password_again);
                return;
            }
            if (binding.etVerifySamePsw.getEditValue().length() < 6) {
                XToastUtils.toast(R.string.enter_your_PIN);
                return;
            }
            if (!binding.etVerifySamePsw.getEditValue().equals(binding.etVerifyPsw.getEditValue())) {

                XToastUtils.toast(R.string.entered_passwords_differ);
                return;
            }
            if (!binding.cbProtocol.isChecked()) {

                XToastUtils.toast(R.string.ttt_privacy);
                return;
            }
            // The first password field is sent; by this point the check above has made it equal to
            // the confirmation.
            register(isPhoneRegister, binding.etPhoneNumber.getEditValue(), binding.etUserName.getEditValue(), binding.etVerifyCode.getEditValue(), binding.etVerifyPsw.getEditValue());

        }));

        binding.tvPrivacyProtocol.setOnClickListener((view -> {
            // The English page is chosen when Constants.language contains "EN", a value
            // ScheduleActivity.onStart fills with the upper-cased locale language.
            Utils.goWeb(this, Constants.language.contains("EN") ? "https://privacy-en.example/view/app/" : "https://admin.vendor.example/privacy.html");
        }));
    }

    /**
     * 监听事件的注册
     */
    private void initListeners() {
        //切换注册类型
        binding.tvToEmail.setOnClickListener(this::onClick);
        //返回
        binding.titlebar12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar click closes the screen without registering.
                finish();
            }
        });
    }

    /**
     * 视图设置
     */
    private void initViews() {
        // The branch reads the flag before flipping it. True shows the phone hint with the
        // area-code field visible, and false shows the email hint with it hidden, so after the
        // flip the flag describes the shown screen inverted.
        if (isPhoneRegister) {
            //显示手机号注册界面
            binding.etPhoneNumber.setHint(R.string.tip_please_input_phone_number);
            binding.tvToEmail.setText(R.string.tv_email_register);
            binding.etPhoneOrder.setVisibility(View.VISIBLE);
        } else {
            //显示邮箱注册界面
            binding.etPhoneNumber.setHint(R.string.tip_please_input_phone_email);
            binding.tvToEmail.setText(R.string.tv_phone_register);
            binding.etPhoneOrder.setVisibility(View.GONE);
        }
        isPhoneRegister = !isPhoneRegister;
    }

    @Override
    public void onClick(View view) {
        // The toggle proceeds only when ClickUtil.isFastClick() returns true; a false result drops
        // the click and leaves the mode unchanged.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_to_email) {
            initViews();
        }
    }

    @Override
    protected ActivityRegisterBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityRegisterBinding.inflate(inflater);
    }

    private void initData() {

    }

    /**
     * 用户注册
     */
    private void register(boolean isPhone, String account, String name, String checkCode, String psw) {
        // On the email screen (field isPhoneRegister true), the account is sent as typed. On the
        // phone screen, the area code is prepended, so area "86" and number "123456" are sent as
        // "86123456". The isPhone argument is not consulted.
        String dex = "";
        final String ac ;
        if (isPhoneRegister) {
            dex = "";
            ac = account;
        }else {
            dex =binding.etPhoneOrder.getEditValue();
            ac =dex+account;
        }

        // Arguments go in the order account, name, password, code, language type, and the
        // subscriber is given this activity's progress loader.
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).register(ac, name, psw, checkCode,Utils.getLanageType()))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> data) {
                        MyLog.d("======" + data.toString());
                        // Only status 200 counts as success: the user goes to LoginActivity and
                        // this screen finishes, so back does not return to the form. Any other
                        // status shows the server message.
                        if (data.getStatus() == 200) {
                            Intent i = new Intent(RegisterActivity.this, LoginActivity.class);
                            startActivity(i);
                            finish();
                        } else {
                            XToastUtils.toast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 自动登录
     */

    private void login(String account,String psw){
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).login(account, psw))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<UserInfo>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<UserInfo> data) {
                        // On status 200, the returned UserInfo is stored through SettingSPUtils
                        // before HomeActivity opens and this screen finishes.
                        if (data.getStatus() == 200){
                            SettingSPUtils.setUserInfo(data.getData());

                            Intent i =new Intent(RegisterActivity.this,HomeActivity.class);
                            startActivity(i);
                            finish();

                        }else{
                            XToastUtils.toast(data.getMsg());
                        }
                    }
                });
    }


    private void sendSms(String phone) {
        // The area code picks the SMS category: "86" gives 1, "1" or "001" gives 2, and anything
        // else, including an empty field, gives 3.
        String area = binding.etPhoneOrder.getEditValue();
        int category;
        if (area.equals("86")){
            //中国
            category = 1;
        }else if (area.equals("1") || area.equals("001")){
            //北美
            category = 2;
        }else {
            //其他
            category = 3;
        }
        // The destination number is the area code read again from its field and concatenated with
        // the phone number, with no separator.
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).sendSms(binding.etPhoneOrder.getEditValue() + phone, category))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> data) {
                        // Success is detected by the message text equalling "success", not by
                        // status; any other message is shown as received.
                        if (data.getMsg().equals("success")) {
                            XToastUtils.toast(getString(R.string.success));
                        } else {
                            XToastUtils.toast(data.getMsg());
                        }
                    }
                });
    }

    private boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Returns true when the locale language code ends with "zh"; sendEmail turns that into 1
        // and anything else into 2.
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }


    private void sendEmail(String email) {
        // The isZh result is passed as the second request argument, 1 or 2.
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).sendEmail(email, isZh() ? 1 : 2))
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
