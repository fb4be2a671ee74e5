/*
 * Shows an HTML page in a WebView, with the title taken from the "message" extra and the page
 * chosen by the "type" extra. Types 1 to 5 read getZhinanone, getZhinantwo, getAboutUs, getCaozuo
 * and getPrivacy from Constants.selectAppCommon; any other type leaves the WebView blank. When
 * selectAppCommon is null, onCreate returns before loading a page or attaching the title-bar
 * listener. onStart rewrites Constants.language from the device locale on every start.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityOperationBinding;

import java.util.Locale;

public class OperationActivity extends BaseActivity<ActivityOperationBinding> implements View.OnClickListener {
    private String msg = "";
    private String msg1 = "泳池泵schedule模式下周一至周日每天可以设置3个运行计划，每个计划包含开始、结束时间和运行速度。\n" +
            "注：每个运行计划的结束时间不能早于起始时间；运行速度可在手动运行速度1/2/3中进行输入修改。\n\n" +
            "每个计划都可进行重置和复制。长按“重置”按钮即可重新设置相关参数；长按“计划1”代表复制，再点击“计划2”代表粘贴，此操作表示将“计划1”的相关设置参数复制粘贴至“计划2”中，如需使用复制功能，参考此操作。\n\n" +
            "断电后再启动保存退出时的运行状态和参数。";
    private String msg2 = "Schedule mode three operation plans can be set every day from Monday to Sunday. Each plan includes start time, end time and running speed.\n" +
            "Note: The end time of each running plan cannot be earlier than the start time; The running speed can be changed in 1/2/3 manual running speed.\n\n" +
            "Each plan can be reset and replicated. Long press \"Reset\" button to reset related parameters; Holding down Plan 1 indicates copy, and then click Plan 2 indicates paste. It means that parameters related to Plan 1 are copied and pasted to Plan 2. If you need to use the copy " +
            "function, follow this operation.\n\n" +
            "Restart after power outage saves the running status and parameters of the exit.";

    @Override
    protected ActivityOperationBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityOperationBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onStart runs after onCreate, so this comparison sees the language value left by an
        // earlier onStart, not the current locale.
        if (Constants.language.equals("EN")) {
            msg = msg2;
        } else {
            msg = msg1;
        }
        String message = getIntent().getStringExtra("message");
        // A missing type defaults to 0, which matches no branch below, so only the title is shown.
        int type = getIntent().getIntExtra("type", 0);
        binding.titlebar.setTitle(message);
        binding.webView.getSettings().setSupportZoom(false);
        // Returning here also skips the title-bar close listener further down, so in that case
        // tapping the title bar does nothing.
        if (Constants.selectAppCommon == null) {
            return;
        }
        if (type == 1) {
            if (Constants.selectAppCommon == null) {
                return;
            }
            // Only type 1 checks for null or empty HTML before loading; the other types pass their
            // value to the WebView as it is.
            if (Constants.selectAppCommon.getZhinanone() == null || Constants.selectAppCommon.getZhinanone().equals("")) {
                return;
            }
            // Loading with a null base URL renders the string as inline HTML, without an origin
            // for relative links.
            binding.webView.loadDataWithBaseURL(null, Constants.selectAppCommon.getZhinanone(), "text/html", "UTF-8", null);
        } else if (type == 2) {
            binding.webView.loadDataWithBaseURL(null, Constants.selectAppCommon.getZhinantwo(), "text/html", "UTF-8", null);
        } else if (type == 3) {
            binding.webView.loadDataWithBaseURL(null, Constants.selectAppCommon.getAboutUs(), "text/html", "UTF-8", null);
        } else if (type == 4) {
            binding.webView.loadDataWithBaseURL(null, Constants.selectAppCommon.getCaozuo(), "text/html", "UTF-8", null);
        }else if (type == 5) {
            binding.webView.loadDataWithBaseURL(null, Constants.selectAppCommon.getPrivacy(), "text/html", "UTF-8", null);
        }
        // A tap anywhere on the title bar closes this screen.
        binding.titlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The language code is upper-cased with Locale.ROOT so it can be compared with "EN": for
        // example "en" becomes "EN", while "zh" becomes "ZH" and takes the Chinese-text branch.
        Constants.language = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
    }
}
