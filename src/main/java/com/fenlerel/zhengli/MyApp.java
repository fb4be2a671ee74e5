/*
 * Sets up the process through the Application lifecycle. attachBaseContext stores the context,
 * installs MultiDex and starts logging. onCreate then records the singleton, opens the
 * "esp_settings" preferences and runs initLibs. initLibs configures the HTTP client and its
 * interceptors, MMKV storage, the UI language and crash reporting. settingsPut and settingsGet are
 * typed wrappers over those preferences, so they work only after onCreate.
 */
package com.fenlerel.zhengli;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.fenlerel.zhengli.core.http.interceptor.CustomDynamicInterceptor;
import com.fenlerel.zhengli.core.http.interceptor.CustomLoggingInterceptor;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.utils.MMKVUtils;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.sdkinit.XBasicLibInit;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;

import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class MyApp extends Application {
    private static Context mContext;
    private SharedPreferences mSettingsShared;
    private static MyApp instance;
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // mContext is set here, before onCreate, so getContext works earlier than getInstance.
        // MultiDex.install runs before any class from a secondary dex file is needed.
        mContext = this;
        MultiDex.install(this);
        MyLog.init(this);
    }
    public static void handleSSLHandshake() {
    }

    public static MyApp getInstance() {
        // Throws NullPointerException with this message if called before onCreate assigns
        // instance.
        return Objects.requireNonNull(instance, "App instance hasn't registered");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // settingsPut and settingsGet read this field. Calling them before this line would fail on
        // a null field.
        mSettingsShared = this.getSharedPreferences("esp_settings", Context.MODE_PRIVATE);
        // 初始化util与thirdlib lib
        initLibs();
    }

    private void initLibs() {
        XBasicLibInit.init(this);
        XHttp.init(this);
        XHttpSDK.debug("XHttp");
        // A system property named zhengli.base_url, when set, replaces Constants.BASE_URL as the
        // base for every relative request.
        XHttpSDK.setBaseUrl(System.getProperty("zhengli.base_url", Constants.BASE_URL));
        // 自定义动态拦截器
        XHttpSDK.addInterceptor(new CustomDynamicInterceptor());
        XHttpSDK.debug(new CustomLoggingInterceptor());
        MMKVUtils.init(getContext());

        // An empty stored language falls back to the device locale's code in upper case, for
        // example "zh" becomes "ZH". The result is saved back and copied into Constants.language,
        // so later reads agree.
        String language = SettingSPUtils.getLanguage().toUpperCase();
        if (language == null || language.equals("")) {
            language = Locale.getDefault().getLanguage().toUpperCase();
        }
        Constants.language = language;
        SettingSPUtils.setLanguage(language);
        Log.i("language1=", "language1" + SettingSPUtils.getLanguage().toUpperCase());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }
    public static Context getContext() {
        return mContext;
    }

    /**
     * Picks the editor method from the value's runtime type. A Set is copied into a new HashSet
     * whose elements are treated as Strings. Any other type, null included, throws
     * IllegalArgumentException. apply() writes asynchronously.
     */
    public void settingsPut(String key,Object value) {
        SharedPreferences.Editor editor = mSettingsShared.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            Set<String> set = new HashSet<>();
            for (String str : (Set<String>) value) {
                set.add(str);
            }
            editor.putStringSet(key, set);
        } else {
            throw new IllegalArgumentException("Unsupported value type");
        }
        editor.apply();
    }

    /**
     * The type of defaultValue chooses the getter, so it must match the type the key was stored
     * with; SharedPreferences throws ClassCastException on a mismatch. A null default, a Set or
     * any other type returns null.
     */
    public Object settingsGet(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return mSettingsShared.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mSettingsShared.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mSettingsShared.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mSettingsShared.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSettingsShared.getLong(key, (Long) defaultValue);
        }
        return null;
    }
}
