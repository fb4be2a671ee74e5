/*
 * Shows the about page: the app name followed by the build's version name, and the "about us" HTML
 * from selectAppCommon in a web view, with the title bar's back button popping this page.
 */
package com.fenlerel.zhengli.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerel.zhengli.BuildConfig;
import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.databinding.FOperationBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 关于: the app's name and version, and the "about us" text from selectAppCommon.
 */
@Page(anim = CoreAnim.none)
public class AboutFragment extends BaseFragment<FOperationBinding> {

    @Override
    protected FOperationBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FOperationBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        binding.titlebar.setTitle(getString(R.string.AboutUs));
        binding.titlebar.setLeftClickListener(v -> popToBack());
        // The title bar is the one in this layout, configured above, so null is returned rather
        // than one from the base class.
        return null;
    }

    @Override
    protected void initViews() {
        binding.tvMsg.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        // The about text loads only once selectAppCommon has been fetched; otherwise the web view
        // stays empty and only the name and version show.
        if (Constants.selectAppCommon != null) {
            binding.webView.loadDataWithBaseURL(null, Constants.selectAppCommon.getAboutUs(), "text/html", "utf-8", null);
        }
    }
}
