/*
 * Profile screen fragment: it inflates its layout through view binding, registers itself as the
 * click listener of the settings and about menu rows, and on a click opens the matching page
 * chosen by the clicked view's id.
 */
package com.fenlerel.zhengli.fragment.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.databinding.FragmentProfileBinding;
import com.fenlerel.zhengli.fragment.other.AboutFragment;
import com.fenlerel.zhengli.fragment.other.SettingsFragment;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * @description: 我的 页面
 */
@Page(anim = CoreAnim.none)
public class ProfileFragment extends BaseFragment<FragmentProfileBinding> implements SuperTextView.OnSuperTextViewClickListener {

    @Override
    protected FragmentProfileBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false uses the container only for layout params and does not attach the inflated
        // view to it.
        return FragmentProfileBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initViews() {}

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initListeners() {
        // Both rows share this fragment as their listener, so onClick must tell them apart by view
        // id.
        binding.menuSettings.setOnSuperTextViewClickListener(this);
        binding.menuAbout.setOnSuperTextViewClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(SuperTextView view) {
        // An id matching neither menu row falls through both branches and nothing opens.
        int id = view.getId();
        if (id == R.id.menu_settings) {
            openNewPage(SettingsFragment.class);

        } else if (id == R.id.menu_about) {
            openNewPage(AboutFragment.class);
        }
    }

}
