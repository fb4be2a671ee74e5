/*
 * Trending page fragment that only inflates its bound layout; it sets up no views or listeners and
 * returns no TitleBar.
 */
package com.fenlerel.zhengli.fragment.trending;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.databinding.FragmentTrendingBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * @description: 趋势页面
 */
@Page(anim = CoreAnim.none)
public class TrendingFragment extends BaseFragment<FragmentTrendingBinding> {

    @Override
    protected FragmentTrendingBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // False inflates with the container's layout params without attaching the view.
        return FragmentTrendingBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }
}
