/*
 * Static helpers for the app's screens and device data: a privacy-consent dialog with in-text
 * links that open a web page, page navigation, theme and locale switching, language and
 * displayed-field lists, and the parser for frames read from the Bluetooth link.
 * handleReceivedData reads the lowercase 12-byte frame name and sends each frame type to a
 * callback, a shared Constants field, local settings or a server update. It returns null for
 * frames it has consumed and the buffer itself for the rest. The parser shares
 * Constants.dataLength, Constants.bytes and Constants.devicesItem with the rest of the app, and
 * isLength reads dataLength, so a register frame that resizes them changes how later frames are
 * checked.
 */
package com.fenlerel.zhengli.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.adapter.entity.LanguagEntity;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.core.webview.AgentWebActivity;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.entity.DevicesItem;
import com.fenlerel.zhengli.fragment.other.ServiceProtocolFragment;
import com.fenlerel.zhengli.listener.BlueToothListener;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.tool.Analysis;
import com.xuexiang.rxutil2.rxbus.RxBusUtils;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.ColorUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.XUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Utils {
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Both links in the privacy text open this address.
     */
    private final static String PRIVACY_URL = "https://privacy.example/LICENSE";

    /**
     * 显示隐私政策
     * @param context
     * @return
     */
    public static Dialog showPrivacyDialog(Context context, MaterialDialog.SingleButtonCallback submitListener) {
        // With autoDismiss and cancelable both off, back presses and outside taps do nothing, so
        // the dialog closes only through the button handlers below.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.title_reminder)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText(R.string.lab_agree)
                .onPositive((dialog1, which) -> {
                    // With a callback, dismissing is left to it, because autoDismiss is off and
                    // nothing else closes the dialog.
                    if (submitListener != null) {
                        submitListener.onClick(dialog1, which);
                    }else {
                        dialog1.dismiss();
                    }
                })
                .negativeText(R.string.lab_disagree)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog1, DialogAction which) {
                        // Declining leads through two confirm dialogs; only the exit button on the
                        // second one ends the app, and every "look again" button goes back to the
                        // privacy text.
                        dialog1.dismiss();
                        DialogLoader.getInstance().showConfirmDialog(
                                context,
                                ResUtils.getString(R.string.title_reminder),
                                String.format(ResUtils.getString(R.string.content_privacy_explain_again), ResUtils.getString(R.string.app_name)),
                                ResUtils.getString(R.string.lab_look_again),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Builds and shows a brand-new privacy dialog by calling
                                        // this method again with the same callback, so each round
                                        // starts from a fresh dialog.
                                        showPrivacyDialog(context, submitListener);
                                    }
                                },
                                ResUtils.getString(R.string.lab_still_disagree),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        DialogLoader.getInstance().showConfirmDialog(
                                                context,
                                                ResUtils.getString(R.string.content_think_about_it_again),
                                                ResUtils.getString(R.string.lab_look_again),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        showPrivacyDialog(context, submitListener);
                                                    }
                                                },
                                                ResUtils.getString(R.string.lab_exit_app),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // Final refusal: the app exits instead of continuing
                                                        // without consent.
                                                        XUtil.exitApp();
                                                    }
                                                }
                                        );
                                    }
                                }
                        );
                    }
                })
                .build();
        // The content holds ClickableSpans, and without LinkMovementMethod on the content view
        // taps would not reach them, so the links would not open.
        dialog.setContent(getPrivacyContent(context));
        dialog.getContentView().setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
        return dialog;
    }

    /**
     * 隐私政策的内容
     *
     * @param context
     * @return
     */
    private static SpannableStringBuilder getPrivacyContent(Context context) {
        // Each paragraph starts with four spaces of indentation, and the app name is inserted from
        // resources.
        SpannableStringBuilder content = new SpannableStringBuilder()
                .append("    欢迎来到")
                .append(ResUtils.getString(R.string.app_name)).append("!\n")
                .append("    我们深知个人信息对你的重要性，也感谢你对我们的信任。\n")
                .append("    为了更好地保护你的权益，同时遵守相关监管的要求，我们将通过");
        // Each call to getPrivacyLink builds its own SpannableString with its own span, so the two
        // link labels are separate objects that open the same URL.
        content.append(getPrivacyLink(context, PRIVACY_URL))
                .append("向你说明我们会如何收集、存储、保护、使用及对外提供你的信息，并说明你享有的权利。\n");
        content.append("    更多详情，敬请查阅")
                .append(getPrivacyLink(context, PRIVACY_URL)).append("全文。");
        return content;
    }

    /**
     * 隐私政策的链接
     * @param context
     * @param privacyUrl
     * @return
     */
    private static SpannableString getPrivacyLink(Context context, final String privacyUrl) {
        // The label is the lab_privacy_name format filled with the app name, and the span covers
        // it from 0 to its length, so tapping any character opens privacyUrl through goWeb.
        String content = String.format(ResUtils.getString(R.string.lab_privacy_name), ResUtils.getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                goWeb(context, privacyUrl);
            }
        }, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 进入网页浏览
     * @param context
     * @param url
     */
    public static void goWeb(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        // The URL is passed as an extra under this fixed key, so any change here must match the
        // key AgentWebActivity reads.
        intent.putExtra("com.xuexiang.xuidemo.base.webview.key_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到用户协议/隐私政策的界面
     *
     * @param fragment
     * @param isPrivacy
     * @param isImmersive
     */
    public static void gotoProtocol(XPageFragment fragment, boolean isPrivacy, boolean isImmersive) {
        // isPrivacy only picks the title string; the same protocol page opens either way, with the
        // immersive flag passed along.
        PageOption.to(ServiceProtocolFragment.class)
                .putString("key_protocol_title", ResUtils.getString(isPrivacy ? R.string.title_privacy_protocol : R.string.title_user_protocol))
                .putBoolean("key_is_immersive", isImmersive)
                .open(fragment);
    }


    public static boolean isColorDark(int color) {
        return ColorUtils.isColorDark(color, 0.382);
    }

    /**
     * 初始化主题
     * @param activity
     */
    public static void initTheme(Activity activity) {
        // Activity.setTheme affects views created after it, so this must run before the activity
        // inflates its layout.
        activity.setTheme(R.style.CustomAppTheme);
    }


    /**
     * 处理接收的数据
     * @param buffer
     * @param isLength 校验数据长度
     */
    public static byte[] handleReceivedData(byte[] buffer, boolean isLength, String macAdd, Devices devices, DataRepDispFormat dataRepDispFormat, BlueToothListener listener) {
        // A null buffer yields null before any parsing.
        if(buffer == null) {return null;}

        // The frame name is the first 12 bytes. A shorter buffer makes the String constructor
        // throw; the catch leaves the name empty, so the frame reaches the last else and is
        // returned only if it begins with "rep".
        String frameName = "";
        try {
            frameName = new String(buffer, 0, 12).toLowerCase();
        }catch (Exception e) {

        }

        MyLog.d("名称----------" + frameName + " isLength  " + isLength +" "+ buffer.length+" Constants.dataLength-1"+(Constants.dataLength - 1));
        // A display frame is consumed when it passes isLength and has at least LENGTH bytes. The
        // second test matters when isLength is false, because isLength then accepts any length.
        if (frameName.equals("rep dispdata")&& isLength(buffer, DataRepDispFormat.LENGTH, isLength) && buffer.length >= DataRepDispFormat.LENGTH) {
            /*// 返回实时状态数据*/
            if (dataRepDispFormat !=  null) {
                // Only the first LENGTH bytes are passed on, so any trailing bytes in a longer
                // buffer are dropped.
                byte[] frame = new byte[DataRepDispFormat.LENGTH];
                System.arraycopy(buffer, 0, frame, 0, frame.length);
                dataRepDispFormat.retRepDispData(frame);
            }
            if(listener != null) {
                // The listener gets the same object, even when dataRepDispFormat is null.
                listener.bluetoothNotifyData(dataRepDispFormat);
            }
            return null;
        }

        // A display frame that failed the checks above is dropped once it reaches 80 bytes. A
        // shorter one matches no branch below, lands in the final else and is returned unchanged
        // because it begins with "rep".
        if (frameName.equals("rep dispdata") && buffer.length >= 80){
            return null;
        }

        if (frameName.equals("rep regidata")) {
            // For connect type 1 the buffer length picks the register layout and resets
            // Constants.dataLength. A buffer of exactly oldDataLength - 1 bytes is copied whole.
            // One of newDataLength or more keeps its first newDataLength bytes. Any other length
            // falls through to the log and is returned.
            if (devices.getConnectType() == 1) {
                if (buffer.length == Constants.oldDataLength - 1) {
                    Constants.dataLength = Constants.oldDataLength;
                    Constants.bytes = new byte[Constants.dataLength - 1];
                    // 返回寄存器数据
                    System.arraycopy(buffer, 0, Constants.bytes, 0, Constants.bytes.length);
                    listener.toActity();
                    return null;
                }else if(buffer.length >= Constants.newDataLength) {
                    Constants.dataLength = Constants.newDataLength;
                    Constants.bytes = new byte[Constants.dataLength];
                    // 返回寄存器数据
                    System.arraycopy(buffer, 0, Constants.bytes, 0, Constants.bytes.length);
                    listener.toActity();
                    return null;
                }
            }else if(isLength(buffer, Constants.dataLength, isLength) && Constants.bytes != null && buffer.length >= Constants.bytes.length){
                /*返回寄存器数据*/
                System.arraycopy(buffer, 0, Constants.bytes, 0, Constants.bytes.length);
                listener.toActity();
                return null;
            }
            // Register frames not consumed above are logged here and returned at the end of the
            // method.
            MyLog.d("蓝牙通讯=======---接收======"+ Analysis.getByteToString(buffer,"GBK", true));

        } else if (frameName.equals("rep distdata")){
            // A distribution frame needs more than 21 bytes. Its last five are a type code, power
            // (high, low) and speed (high, low). For example, a tail of 01 01 F4 0B B8 gives type
            // 3, power 500 and speed 3000.
            if (buffer.length > 21) {
                byte[] bytes = new byte[5];
                MyLog.d("电机类型======" + Analysis.getByteToString(buffer, "GBK", true));
                System.arraycopy(buffer, buffer.length - 5, bytes, 0, bytes.length);
                Constants.devicesItem.setType(transitionType(bytes[0]));
                Constants.devicesItem.setPower(calculateResult(bytes[1], bytes[2]));
                Constants.devicesItem.setSpeed(calculateResult(bytes[3], bytes[4]));
                // Connect type 2 sends the new values to the server; other types save them locally
                // under macAdd.
                if (devices.getConnectType() == 2) {
                    updataDevices(devices, Constants.devicesItem);
                }else {
                    SettingSPUtils.updataItemDevice(macAdd, Constants.devicesItem.getType(), Constants.devicesItem.getPower(), Constants.devicesItem.getSpeed());
                }
                // The listener gets the power as a decimal string, for example "500". A
                // distribution frame of 21 bytes or fewer skips this block and is returned at the
                // end.
                listener.bluetoothNotifyGv(String.valueOf(calculateResult(bytes[1], bytes[2])));
                MyLog.d("电机类型======" + bytes[0] + "功率：" + calculateResult(bytes[1], bytes[2]) + "最大转速：" + calculateResult(bytes[3], bytes[4]));
                return null;
            }
        } else if(frameName.equals("rep namedata") || frameName.equals("+++rep named")) {
            // Both reply spellings count as a successful rename, announced on the RxBus under
            // "MODIFYNAMESUCCESS" with true.
            RxBusUtils.get().post("MODIFYNAMESUCCESS", true);
            return null;
        }
        else {
            // Any other frame is handed back only when its first three bytes read "rep" in any
            // letter case; everything else is discarded as null.
            if (buffer.length >= 3 && new String(buffer, 0, 3).toLowerCase().equals("rep")) {
                return buffer;
            }else {
                return null;
            }
        }

        // Reached only by register and distribution frames that none of their inner checks
        // consumed.
        return buffer;
    }

    private static void updataDevices(Devices devices, DevicesItem devicesItem) {

        // Sends the device's stored id, mac, top flag, Wi-Fi name and name with the newly parsed
        // power and speed as strings; is_top becomes a string by concatenation. The success result
        // is only logged.
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).updateUserType(devices.getId(), devices.getMacid(),
                devices.getIs_top()+"", devices.getWifi_name(),
                String.valueOf(devicesItem.getPower()),
                devices.getName(), String.valueOf(devicesItem.getSpeed()))
        ).subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(){
            @Override
            protected void onSuccess(CustomApiResult<String> mCustomApiResult) {
                MyLog.d("======" + mCustomApiResult.toString());

            }

        });
    }

    /**
     * Precondition check used by the parser. A null buffer fails, and when isLength is false any
     * buffer passes. Otherwise, if length equals Constants.dataLength - 1, a longer buffer is
     * accepted, and any other length must match exactly. For example, with dataLength 300, a
     * length of 299 accepts 299 bytes or more, while a length of 300 needs exactly 300.
     */
    private static boolean isLength(byte[] buffer, int length, boolean isLength) {
        if (buffer== null) {
            return false;
        }
        if (!isLength) {
            return true;
        }

        if(length == Constants.dataLength - 1) {
            return buffer.length >= length;
        }else {
            return buffer.length == length;
        }
    }

    public static List<LanguagEntity> getLanguag(Context context) {
        // Two fixed entries in this order: Chinese with type "ch", then English with type "en".
        List<LanguagEntity> list = new ArrayList<>();
        LanguagEntity languagEntity = new LanguagEntity();
        languagEntity.setName(context.getString(R.string.Chinese));
        languagEntity.setType("ch");
        list.add(languagEntity);
        LanguagEntity languagEntity1 = new LanguagEntity();
        languagEntity1.setName(context.getString(R.string.English));
        languagEntity1.setType("en");
        list.add(languagEntity1);
        return list;
    }

    /**
     * 切换app语言
     * @param context
     * @param language
     * @param country
     */
    public static void changeLanguage(Context context, String language, String country){
        // A null context or an empty language leaves the locale as it is; country goes straight
        // into the Locale.
        if(context == null || TextUtils.isEmpty(language))
        return;

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The Resources' own Configuration object is changed in place and then applied, so strings
        // loaded after this call use the new locale.
        configuration.locale = new Locale(language, country);
        resources.updateConfiguration(configuration,null);
    }

    public static List<DevicesType> getItemDevices(String type) {
        /*本机本地*/
        if (Constants.stringLocatListMap == null) {
            return new ArrayList<>();
        }
        if (Constants.stringLocatListMap.size() == 0) {
            return new ArrayList<>();
        }
        for (String key : Constants.stringLocatListMap.keySet()) {
            if (type.equals(key)){
                return Constants.stringLocatListMap.get(key);
            }
        }
        return null;
    }

    public static Map<String, List<DevicesType>> getLocatItemDevices() {

        for (String key : Constants.stringLocatListMap.keySet()) {
        }


        return null;
    }

    public static List<DevicesType> getDevices(Context context) {
        // A saved, non-empty list is returned as is. Only when none is saved are the eleven
        // defaults below built and saved, so changes to these defaults never reach a device that
        // already has a saved list.
        List<DevicesType> devicesList = SettingSPUtils.getDevicesListItem();
        if (devicesList !=  null && devicesList.size() > 0) {
            return devicesList;
        }
        devicesList = new ArrayList<>();
        // Each entry has a label, the same string resource id, an initial value ("--" for run
        // type, "0" elsewhere), a unit suffix with a leading space, a position from 0 to 10, true,
        // and a final int code.
        devicesList.add(new DevicesType(context.getString(R.string.run_type), R.string.run_type, "--", "", 0, true, 2));
        devicesList.add(new DevicesType(context.getString(R.string.line_current), R.string.line_current, "0"," A", 1, true, 1));
        devicesList.add(new DevicesType(context.getString(R.string.preset_speed), R.string.preset_speed, "0"," rpm", 2, true, 2));
        devicesList.add(new DevicesType(context.getString(R.string.actual_speed), R.string.actual_speed, "0"," rpm", 3, true, 2));
        devicesList.add(new DevicesType(context.getString(R.string.this_running_time), R.string.this_running_time, "0"," min", 4, true, 2));
        devicesList.add(new DevicesType(context.getString(R.string.ipm), R.string.ipm, "0"," ℃", 5, true, 2));
        devicesList.add(new DevicesType(context.getString(R.string.voltage), R.string.voltage, "0"," V", 6, true, 2));
        devicesList.add(new DevicesType(context.getString(R.string.total_running_time), R.string.total_running_time, "0"," min", 7, true, 2));
        devicesList.add(new DevicesType(context.getString(R.string.output_power), R.string.output_power, "0"," W", 8, true, 0));
        devicesList.add(new DevicesType(context.getString(R.string.Analog_Voltage_Input), R.string.Analog_Voltage_Input, "0"," V", 9, true, 0));
        devicesList.add(new DevicesType(context.getString(R.string.Analog_Current_Input), R.string.Analog_Current_Input, "0"," mA", 10, true, 0));

        SettingSPUtils.setDevicesListItem(devicesList);
        return devicesList;
    }

    /**
     * Case-sensitive match: "EN" maps to "2", while "ZH" and any other value map to "1".
     */
    public  static String getLanageType(String UType) {
        if (UType.equals("EN")){
            return "2";
        }else if (UType.equals("ZH")){
            return "1";
        }
        return "1";
    }

    /**
     * Same mapping as above, applied to the app-wide Constants.language.
     */
    public  static  String getLanageType() {
        if (Constants.language.equals("EN")){
            return "2";
        }else if (Constants.language.equals("ZH")){
            return "1";
        }
        return "1";
    }

    private static int calculateResult(int high, int low) {
        // & binds tighter than |, so only the low byte is masked to 0–255 while the high byte
        // keeps its sign after shifting. For example, 0x01 and 0xF4 give 256 | 244 = 500.
        return high<<8 | low&0xff;
    }

    /*转换运行类型*/
    private static int transitionType(int typeCode) {
        // Code 1 becomes 3 and code 3 becomes 1, code 2 stays 2, and any other code defaults to 3.
        if (typeCode == 1){
            return 3;
        }else if(typeCode == 2){
            return 2;
        }else if(typeCode == 3){
            return 1;
        }
        return 3;
    }
}
