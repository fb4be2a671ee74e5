/*
 * Shows the service protocol or privacy page: the title and immersive flag come from the arguments
 * the caller passes, and the web view loads the privacy HTML from selectAppCommon when it has been
 * fetched.
 */
package com.fenlerel.zhengli.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.databinding.FOperationBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 服务协议/隐私政策: the title from Utils.gotoProtocol and the privacy text from selectAppCommon.
 */
@Page(anim = CoreAnim.none)
public class ServiceProtocolFragment extends BaseFragment<FOperationBinding> {

    /**
     * Argument keys read in initTitle; the arguments bundle must be present, and a missing
     * immersive flag reads as false.
     */
    public static final String KEY_PROTOCOL_TITLE = "key_protocol_title";
    public static final String KEY_IS_IMMERSIVE = "key_is_immersive";

    @Override
    protected FOperationBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FOperationBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        binding.titlebar.setTitle(getArguments().getString(KEY_PROTOCOL_TITLE));
        binding.titlebar.setImmersive(getArguments().getBoolean(KEY_IS_IMMERSIVE));
        binding.titlebar.setLeftClickListener(v -> popToBack());
        return null;
    }

    @Override
    protected void initViews() {
        if (Constants.selectAppCommon != null) {
            // The privacy text loads whatever title was passed, so every page opened here shows
            // the same content.
            binding.webView.loadDataWithBaseURL(null, Constants.selectAppCommon.getPrivacy(), "text/html", "utf-8", null);
        }
    }
}
