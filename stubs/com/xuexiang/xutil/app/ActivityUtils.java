package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

import java.io.Serializable;
import java.util.Map;

/** Stand-in for XUtil's ActivityUtils: starts activities from the top activity, else from the application. */
public final class ActivityUtils {

    public static void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(XUtil.getContext(), cls));
    }

    /** The value must be Serializable (String, boxed number, entity). */
    public static void startActivity(Class<? extends Activity> cls, String key, Object value) {
        startActivity(new Intent(XUtil.getContext(), cls).putExtra(key, (Serializable) value));
    }

    public static void startActivity(Class<? extends Activity> cls, Map<String, Object> extras) {
        Intent intent = new Intent(XUtil.getContext(), cls);
        for (Map.Entry<String, Object> e : extras.entrySet()) {
            intent.putExtra(e.getKey(), (Serializable) e.getValue());
        }
        startActivity(intent);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivity(Intent intent) {
        Context context = XUtil.getTopActivity();
        if (context == null) {
            context = XUtil.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
