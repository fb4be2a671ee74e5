/*
 * Shows the stored settings as plain text: the saved language and either the logged-in phone
 * number or the login prompt, with the title bar's back button popping this page.
 */
package com.fenlerel.zhengli.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.databinding.FOperationBinding;
import com.fenlerel.zhengli.entity.UserInfo;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 设置: the stored settings, the language and the logged-in account.
 */
@Page(anim = CoreAnim.none)
public class SettingsFragment extends BaseFragment<FOperationBinding> {

    @Override
    protected FOperationBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FOperationBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        binding.titlebar.setTitle(getString(R.string.settings));
        binding.titlebar.setLeftClickListener(v -> popToBack());
        return null;
    }

    @Override
    protected void initViews() {
        UserInfo userInfo = SettingSPUtils.getUserInfo();
        // Builds two lines, e.g. "Language: <stored language>" then the phone number, falling back
        // to the login prompt when no user is stored.
        binding.tvMsg.setText(getString(R.string.Language) + ": " + SettingSPUtils.getLanguage()
                + "\n" + (userInfo == null ? getString(R.string.home_login_tips) : userInfo.getUserphone()));
    }
}
