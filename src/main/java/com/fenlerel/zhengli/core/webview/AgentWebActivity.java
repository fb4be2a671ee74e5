/*
 * Opens a single web page. A WebView is created in code, added to the layout's container, and
 * pointed at the URL passed in the intent.
 */
package com.fenlerel.zhengli.core.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityAgentWebBinding;

/**
 * 网页浏览: shows the page at the URL that Utils.goWeb passes.
 */
public class AgentWebActivity extends BaseActivity<ActivityAgentWebBinding> {

    public static final String KEY_URL = "com.xuexiang.xuidemo.base.webview.key_url";

    @Override
    protected ActivityAgentWebBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityAgentWebBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a WebViewClient set, links followed on the page load in this view instead of being
        // handed to another app.
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        binding.containerFrameLayout.addView(webView);
        // The URL comes from the KEY_URL extra of the starting intent.
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
