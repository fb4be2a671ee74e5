/*
 * Shows a pool-pump schedule help page, with the title taken from the "message" argument. The
 * instruction text is English or Chinese depending on the shared Constants.language, which onStart
 * refreshes from the device locale and initViews reads. An empty or missing title loads a fixed
 * web page instead. Tapping the title bar pops the page.
 */
package com.fenlerel.zhengli.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseFragment;
import com.fenlerel.zhengli.databinding.FOperationBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Locale;

/**
 * 运行说明
 */
@Page(anim = CoreAnim.none, name = "公告信息")
public class OperationFragment extends BaseFragment<FOperationBinding> {

    /**
     * Holds whichever instruction text initViews picks; it stays empty until then.
     */
    private String msg = "";

    /**
     * Chinese instructions, used for every language code except "EN".
     */
    private String msg1="泳池泵schedule模式下周一至周日每天可以设置3个运行计划，每个计划包含开始、结束时间和运行速度。\n" +
            "注：每个运行计划的结束时间不能早于起始时间；运行速度可在手动运行速度1/2/3中进行输入修改。\n" +
            "\n" +
            "每个计划都可进行重置和复制。长按“重置”按钮即可重新设置相关参数；长按“计划1”代表复制，再点击“计划2”代表粘贴，此操作表示将“计划1”的相关设置参数复制粘贴至“计划2”中，如需使用复制功能，参考此操作。\n" +
            "\n" +
            "断电后再启动保存退出时的运行状态和参数。";

    private String msg2="Schedule mode three operation plans can be set every day from Monday to Sunday. Each plan includes start time, end time and running speed.\n" +
            "Note: The end time of each running plan cannot be earlier than the start time; The running speed can be changed in 1/2/3 manual running speed.\n" +
            "\n" +
            "Each plan can be reset and replicated. Long press \"Reset\" button to reset related parameters; Holding down Plan 1 indicates copy, and then click Plan 2 indicates paste. It means that parameters related to Plan 1 are copied and pasted to Plan 2. If you need to use the copy function, follow this operation.\n" +
            "\n" +
            "Restart after power outage saves the running status and parameters of the exit.";

    @Override
    protected TitleBar initTitle() {
        // Returns no TitleBar, because the layout's own titlebar from the binding is used instead.
        return null;
    }

    @Override
    protected FOperationBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FOperationBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

        // The language code is upper-cased in onStart, so a locale of "en" matches here, while
        // "zh" or any other code selects the Chinese text.
        if (Constants.language.equals("EN"))
        {
            msg=msg2;
        }
        else
        {
            msg=msg1;
        }

        String message= getArguments().getString("message");
        binding.titlebar.setTitle(message);
        // TextUtils.isEmpty is true for both null and "", so either case loads the web page.
        if(TextUtils.isEmpty(message)){
            binding.webView.loadUrl("https://h5.example/#/pages/list/current-list");
        }
        // The null check is needed because a null title can reach this line after the web branch.
        // Any title other than the Operating string leaves tvMsg unset.
        if(message != null && message.equals(getString(R.string.Operating))){
            binding.tvMsg.setText(msg);
        }

        binding.titlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popToBack();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Locale.ROOT keeps upper-casing independent of the device's own case rules, so "zh"
        // always becomes "ZH".
        Constants.language = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
    }
}
