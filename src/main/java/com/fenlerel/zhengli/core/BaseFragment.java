/*
 * Base for XPage pages. onCreateView inflates the subclass's binding and wraps it in a vertical
 * LinearLayout, with a title bar above it when needed. After the view exists, initViews runs and
 * then initListeners. The binding must be inflated before initTitle, because initTitle searches
 * the binding's root for an existing title bar.
 */
package com.fenlerel.zhengli.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlerel.zhengli.R;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 基础页面: an XPage page with a title bar above the page's view binding.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends XPageFragment {

    protected VB binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first: initTitle looks inside binding.getRoot().
        binding = viewBindingInflate(inflater, container);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = initTitle();
        // Layouts that hold their own title bar keep it in place.
        if (titleBar != null && titleBar.getParent() == null) {
            root.addView(titleBar);
        }
        // The binding root always goes below any added title bar.
        root.addView(binding.getRoot());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before listeners, so listeners can rely on initialised views.
        initViews();
        initListeners();
    }

    protected abstract VB viewBindingInflate(LayoutInflater inflater, ViewGroup container);

    /**
     * A layout that contains R.id.titlebar12 keeps its own bar, which already has a parent and so
     * is not added again. Otherwise a new TitleBar is created and onCreateView places it on top.
     * Either way the title is the page name, and the left button pops this page.
     */
    protected TitleBar initTitle() {
        TitleBar titleBar = binding.getRoot().findViewById(R.id.titlebar12);
        if (titleBar == null) {
            titleBar = new TitleBar(requireContext(), null);
        }
        titleBar.setTitle(getPageName());
        titleBar.setLeftClickListener(v -> popToBack());
        return titleBar;
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    /**
     * Reuses BaseActivity's package-private loader class, reachable here because both classes
     * share a package.
     */
    public IProgressLoader getProgressLoader() {
        return new BaseActivity.ProgressLoader(new android.app.ProgressDialog(requireContext()));
    }
}
