package com.fenlerel.zhengli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import standin.ApiServer;
import standin.PumpBle;
import standin.PumpBlufi;
import standin.PumpDevice;

/**
 * Runs the app as Android would inside Robolectric: started activities are created, finished ones
 * are destroyed (handing back their result), and each screen is printed as it opens.
 */
public class AppDriver {

    public static ApiServer api;
    public static PumpDevice pump;

    /** Starts the stand-in servers once and points the app at them; call before the app starts. */
    public static void startServers() {
        if (api == null) {
            api = ApiServer.start(0);
            pump = PumpDevice.start(0, 0);
            System.setProperty("zhengli.base_url", api.url());
            System.setProperty("zhengli.tcp_host", "127.0.0.1");
            System.setProperty("zhengli.tcp_port", String.valueOf(pump.tcpPort()));
            System.setProperty("zhengli.ws", "ws://127.0.0.1:" + pump.wsPort() + "/webSocket/");
            // as Android does for a service the manifest declares: bindService creates it and hands on its onBind binder
            System.setProperty("robolectric.bindRealServices", "true");
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    /** The pump's Wi-Fi module, nearby as a BluFi device. */
    public final PumpBlufi blufi = new PumpBlufi();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Dialog> printedDialogs = new ArrayList<>();
    private int toasts;
    public boolean print = true;

    public AppDriver() {
        // view animations run as the screen is drawn (frame), as on a phone
        ShadowView.setUseRealViewAnimations(true);
        if (pump != null) {
            bluetooth();
        }
    }

    /** The phone's Bluetooth, on, with the BLE pump and the BluFi module advertising and taking GATT connections. */
    private void bluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(PumpBle.MAC);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(pump.ble().advert(device));
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt g = shadowOf(gatt);
            PumpBle.Link link = pump.ble().connect(gatt, g.getGattCallback());
            link.services.forEach(g::addDiscoverableService);
            g.allowCharacteristicNotification(link.character);
            g.setGattCallback(link);
            g.notifyConnection(PumpBle.MAC);
        });
        BluetoothDevice module = adapter.getRemoteDevice(PumpBlufi.MAC);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(blufi.advert(module));
        shadowOf(module).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt g = shadowOf(gatt);
            PumpBlufi.Link link = blufi.connect(gatt, g.getGattCallback());
            g.addDiscoverableService(link.service);
            g.allowCharacteristicNotification(link.notify);
            g.setGattCallback(link);
            g.notifyConnection(PumpBlufi.MAC);
        });
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent);
        // long enough for the splash
        return settle(1500);
    }

    public Activity start(Intent intent) {
        open(intent);
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets the app run until nothing changes for a while; the main looper's clock follows real time. */
    public Activity settle() {
        return settle(600);
    }

    public Activity settle(long quietMillis) {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() - quietSince < quietMillis && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            if (step()) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return top();
    }

    /** Draws the top screen as the display does each frame, so that running view animations advance and end. */
    private void frame() {
        View root = top() == null ? null : top().getWindow().getDecorView();
        Object attached = root == null ? null : ReflectionHelpers.getField(root, "mAttachInfo");
        if (attached != null) {
            ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas());
        }
    }

    private boolean step() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            open(next);
            changed = true;
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause().stop().destroy();
            Activity below = top();
            if (below != null) {
                try {
                    shadowOf(below).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
                            parceled(shadowOf(done.get()).getResultIntent()));
                } catch (RuntimeException notForResult) {
                    // started without a request code
                }
                stack.peek().restart().resume();
                printScreen();
            }
            changed = true;
        }
        // activities finished under the top (a whole flow closed at once) are stopped and destroyed too
        for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
            if (below.get().isFinishing()) {
                stack.remove(below);
                below.stop().destroy();
                changed = true;
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !printedDialogs.contains(dialog)) {
                printedDialogs.add(dialog);
                log("[dialog] " + texts(dialog.getWindow().getDecorView()));
                changed = true;
            }
        }
        while (ShadowToast.shownToastCount() > toasts) {
            toasts++;
            log("[toast] " + ShadowToast.getTextOfLatestToast());
            changed = true;
        }
        return changed;
    }

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            log("[outside the app] " + intent);
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, parceled(intent)).setup();
            for (ActivityController<? extends Activity> below : stack) {
                if (!below.get().isFinishing()) {
                    below.stop();
                    break;
                }
            }
            stack.push(controller);
            printScreen();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Intent as the receiving screen gets it on a phone: through a Parcel, so its extras are copies. */
    private Intent parceled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(app.getClassLoader());
        Bundle sent = intent.getExtras();
        for (String key : sent == null ? Collections.<String>emptySet() : sent.keySet()) {
            if (sent.get(key) instanceof BluetoothDevice) {
                // a copied handle reaches the same radio device as every handle with its address
                BluetoothDevice known = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(((BluetoothDevice) sent.get(key)).getAddress());
                shadowOf((BluetoothDevice) copy.getParcelableExtra(key)).setGattConnectionInterceptor(
                        ReflectionHelpers.getField(shadowOf(known), "bluetoothGattConnectionInterceptor"));
            }
        }
        return copy;
    }

    public void printScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        log("== " + top().getClass().getSimpleName() + ": " + texts(top().getWindow().getDecorView()));
    }

    private void log(String line) {
        if (print) {
            System.out.println(line);
        }
    }

    /** The texts, hints and image labels a user sees, in order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(view instanceof EditText ? "[" + shown + "]" : shown).append(" | ");
            }
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            out.append("<").append(view.getContentDescription()).append("> | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The visible view showing this text (or hint, or label), or with this id name; dialogs first.
     * "LABEL @ TEXT" is the LABEL inside the nearest enclosing view group that also shows TEXT (a row).
     */
    public View find(String label) {
        return matches(label).get(0);
    }

    private List<View> matches(String label) {
        List<View> found = new ArrayList<>();
        int at = label.indexOf(" @ ");
        if (at >= 0) {
            for (View row : matches(label.substring(at + 3))) {
                while (found.isEmpty() && row.getParent() instanceof View) {
                    row = (View) row.getParent();
                    collect(row, label.substring(0, at), found);
                }
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), label, found);
            }
        }
        collect(top().getWindow().getDecorView(), label, found);
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows \"" + label + "\" on " + texts(top().getWindow().getDecorView()));
        }
        return found;
    }

    private void collect(View view, String label, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000
                && label.equals(view.getResources().getResourceEntryName(view.getId()))
                || view instanceof TextView && (label.equals(String.valueOf(((TextView) view).getText()))
                || label.equals(String.valueOf(((TextView) view).getHint())))
                || view instanceof ImageView && label.equals(String.valueOf(view.getContentDescription()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), label, found);
            }
        }
    }

    /** Taps the first match that is clickable itself or through a parent, and lets the app run. */
    public Activity click(String label) {
        for (View view : matches(label)) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view.isClickable()) {
                view.performClick();
                return settle();
            }
        }
        throw new AssertionError("nothing to tap shows \"" + label + "\"");
    }

    /** Answers the system's permission dialog of the top screen with "Allow". */
    public Activity allow() {
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        return settle();
    }

    /** Touches and holds the first match as a finger would, past the long-press timeout. */
    public Activity hold(String label) {
        View view = find(label);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(view.getRootView(), MotionEvent.ACTION_UP, x, y);
        return settle();
    }

    /** Swipes up over the middle of the screen: what lies below the fold comes up. */
    public Activity scroll() {
        return swipe(0.75f, 0.25f);
    }

    /** Pulls the screen down from near its top, as to refresh a list. */
    public Activity pull() {
        return swipe(0.25f, 0.75f);
    }

    /** A finger put down at a fraction of the screen's height, moved in steps to another and lifted. */
    private Activity swipe(float from, float to) {
        View root = top().getWindow().getDecorView();
        float x = root.getWidth() / 2f, h = root.getHeight();
        touch(root, MotionEvent.ACTION_DOWN, x, h * from);
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(root, MotionEvent.ACTION_MOVE, x, h * (from + (to - from) * i / 20));
        }
        touch(root, MotionEvent.ACTION_UP, x, h * to);
        return settle();
    }

    private long downTime;

    private void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Types into the field, then presses the keyboard's Done key where the field asks for one (a NumberPicker's). */
    public void type(String label, String text) {
        EditText field = (EditText) find(label);
        field.requestFocus();
        field.setText(text);
        if ((field.getImeOptions() & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
    }

    public Activity back() {
        top().onBackPressed();
        return settle();
    }

    public String screen() {
        return texts(top().getWindow().getDecorView());
    }
}
