/*
 * Walks Wi-Fi provisioning end to end: scanning a device QR code, joining its hotspot, sending the
 * home network over TCP or BluFi, and checking that the device received the SSID and password and
 * is listed. Each test gets its own AppDriver but shares the static pump and API server started
 * once per class. phone() runs before each test: it resets statics left by earlier tests, grants
 * permissions and sets the phone's Wi-Fi state. pumpOnline() takes the pump out of setup mode
 * afterwards. Some tests call TcpClient and SocketUtil directly; they point TcpClient at local
 * ports through the zhengli.tcp_port property and restore it in a finally block.
 */
package com.fenlerel.zhengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fenlerel.zhengli.activity.DevicesActivity;
import com.fenlerel.zhengli.activity.DevicesListActivity;
import com.fenlerel.zhengli.activity.EspWifiListActivity;
import com.fenlerel.zhengli.activity.InputWifi1PswActivity;
import com.fenlerel.zhengli.activity.InputWifiPswActivity;
import com.fenlerel.zhengli.activity.WifiConnectActivity;
import com.fenlerel.zhengli.activity.WifiDetailsActivity;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.utils.ClickUtil;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.SocketUtil;
import com.fenlerel.zhengli.utils.TcpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.PumpBlufi;

/** Wi-Fi provisioning by QR code and hotspot, the hotspot device, BluFi, the old hotspot screen. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionTest {

    /**
     * QR text as a device carries it: a type number, a comma, then the 12-hex-digit mac.
     */
    private static final String QR = "3,AABBCCDDEEFF";
    private final AppDriver app = new AppDriver();
    /**
     * The BluFi device comes from the same driver, so the SSID and password it received can be
     * checked.
     */
    private final PumpBlufi blufi = app.blufi;

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
    }

    /** The phone: on the device hotspot, a home router and a 5 GHz network in range. */
    @Before
    public void phone() throws ReflectiveOperationException {
        // ClickUtil keeps the last click of an earlier test, whose clock ran ahead of this one's
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Setting the last click to -1000 keeps ClickUtil from taking this test's first click as a
        // repeat of the earlier one.
        lastClick.setLong(null, -1000);
        // and the stored devices, kept in statics, from an earlier test's preferences
        SettingSPUtils.devicesList = null;
        SettingSPUtils.devicesWifiList = null;
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        WifiManager wifi = (WifiManager) app.app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The phone starts out joined to the device hotspot, named by Constants.WIFI_NAME.
        shadowOf(info).setSSID(Constants.WIFI_NAME);
        shadowOf(wifi).setConnectionInfo(info);
        // The scan holds a 2.4 GHz home network, a 5 GHz one and one with an empty SSID, so the
        // screens can be checked for which of them they offer.
        shadowOf(wifi).setScanResults(Arrays.asList(network("Home", 2437), network("Fast5", 5180), network("", 2412)));
    }

    @After
    public void pumpOnline() {
        // Setup mode is turned off after every test, so the next test finds the pump in its normal
        // state.
        AppDriver.pump.setupMode(false);
    }

    private static ScanResult network(String ssid, int mhz) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        // The BSSID ends with the frequency mod 100 (2437 gives 37), so each network has its own.
        r.BSSID = "02:00:00:00:00:" + mhz % 100;
        r.frequency = mhz;
        return r;
    }

    /**
     * GETs a path on the API server, adding a userId header when one is given, and returns the
     * body as UTF-8.
     */
    private static String api(String path, String userId) throws IOException {
        URLConnection c = new URL(AppDriver.api.url() + path).openConnection();
        if (userId != null) {
            c.setRequestProperty("userId", userId);
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Home, with an account made on the server as the register page would, logged in on the login page. */
    private void loggedIn(String email) throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The server prints the registration code to standard output, so output is captured while
        // the code is requested and restored in finally.
        System.setOut(new PrintStream(printed, true));
        try {
            api("app/login/sendEmail?type=2&loginName=" + email, null);
        } finally {
            System.setOut(out);
        }
        // Pulls the digits printed after "code for <email>: "; they are then sent back to register
        // the account.
        Matcher code = Pattern.compile("code for " + Pattern.quote(email) + ": (\\d+)").matcher(printed.toString());
        assertTrue(code.find());
        api("app/login/register?type=2&userphone=" + email + "&password=secret1&smscode=" + code.group(1), null);
        app.launch();
        app.click("Agree");
        app.click("home_login_btn");
        app.type("et_phone_number", email);
        app.type("et_password", "secret1");
        app.click("btn_login");
    }

    private void scan(String qr) {
        app.click("btn_login");
        app.type("QR code text", qr);
        app.click("OK");
    }

    /** Waits for what the device connections (on threads of TcpClient, SocketUtil, BlufiClient) bring about. */
    private void until(BooleanSupplier done) {
        // Polls up to 100 times, settling 100 ms each time, about 10 seconds in all. It then
        // asserts, with the screen text as the failure message.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            app.settle(100);
        }
        assertTrue(app.screen(), done.getAsBoolean());
    }

    private void until(String text) {
        until(() -> app.screen().contains(text));
    }

    @Test
    public void qrCodeHotspotAndRouterPasswordProvisionTheDevice() throws IOException {
        // Puts the pump into setup mode, the state the hotspot provisioning talks to.
        AppDriver.pump.setupMode(true);
        loggedIn("qr@example.com");
        app.click("wifi_connect");
        app.click("scan_code");
        scan(QR);
        assertTrue(app.screen().contains("AABBCCDDEEFF"));
        app.click("btn_connect");
        assertFalse("5 GHz left out", app.screen().contains("Fast5"));
        app.click("Home");
        until("Connected successfully");
        app.type("et_wifi_psw", "secret123");
        app.click("btn_submit");
        until(() -> app.top() instanceof DevicesListActivity);
        // The device list shows the provisioned device by the mac from the QR code.
        assertTrue(app.screen().contains("mac:AABBCCDDEEFF"));
        assertEquals("Home", AppDriver.pump.ssid());
        assertEquals("secret123", AppDriver.pump.password());
    }

    @Test
    public void hotspotDeviceIsSavedAndOpenedOverTcp() {
        app.launch();
        app.click("Agree");
        app.click("wifi_hotspot");
        scan(QR);
        app.click("btn_connect");
        until("mac:AABBCCDDEEFF");
        // Three backs return to home, where the hotspot device list is then opened.
        app.back();
        app.back();
        app.back();
        app.click("wifi_hotspot_list");
        assertTrue(app.top() instanceof DevicesListActivity);
        app.click("mac:AABBCCDDEEFF");
        assertTrue(app.top() instanceof DevicesActivity);
        Devices opened = (Devices) app.top().getIntent().getSerializableExtra("data");
        assertEquals("AABBCCDDEEFF", opened.getMacid());
        // The saved device opens with connect type 3, the TCP panel.
        assertEquals(3, opened.getConnectType());
    }

    @Test
    public void blufiSendsTheNetworkAndAddsTheDeviceOnTheServer() throws IOException {
        loggedIn("blufi@example.com");
        app.click("wifi_connect");
        app.click("automatic_search");
        app.click(PumpBlufi.NAME);
        app.click("Home");
        app.type("tv_wifi_psw", "secret123");
        app.click("btn_connect");
        until(() -> app.top() instanceof DevicesListActivity);
        assertEquals("Home", blufi.ssid());
        assertEquals("secret123", blufi.password());
        // Asks the server for the logged-in user's devices and looks for the BluFi device's name
        // as a macid.
        String devices = api("app/home/selectUserTypeList", SettingSPUtils.getUserInfo().getId());
        assertTrue(devices, devices.contains("\"macid\":\"" + PumpBlufi.NAME + "\""));
    }

    @Test
    public void oldHotspotScreenSendsTheSameLines() {
        AppDriver.pump.setupMode(true);
        // The old screen is given the SSID and the QR result, as JSON, in extras.
        app.start(new Intent(app.app, InputWifi1PswActivity.class).putExtra("ssid", "Old")
                .putExtra("result", "{\"type\":3,\"mac\":\"AABBCCDDEEFF\"}"));
        // Waits for the text this screen shows once its device connection succeeds.
        until("设备已连接");
        app.type("et_wifi_psw", "oldpass99");
        app.click("btn_submit");
        try {
            until(() -> app.top() instanceof DevicesListActivity);
            assertEquals("Old", AppDriver.pump.ssid());
            assertEquals("oldpass99", AppDriver.pump.password());
        } finally {
            // SocketUtil reads until closed, and nothing in the app closes it
            SocketUtil.getInstance().close();
        }
    }

    @Test
    public void qrTextThatIsNotTypeAndMacIsUnidentifiable() {
        app.start(new Intent(app.app, WifiConnectActivity.class).putExtra("type", 1));
        for (String qr : new String[]{"AABBCCDDEEFF", "pump,AABBCCDDEEFF"}) {
            scan(qr);
            assertTrue(app.top() instanceof WifiConnectActivity);
            assertEquals("Unidentifiable QR code", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deviceAnsweringFailShowsTheFailureAndATryAgainGoesThrough() {
        AppDriver.pump.setupMode(true);
        app.start(new Intent(app.app, InputWifiPswActivity.class).putExtra("ssid", "Retry")
                .putExtra("result", "{\"type\":3,\"mac\":\"AABBCCDDEEFF\"}"));
        List<String> tips = new CopyOnWriteArrayList<>();
        ((TextView) app.find("tv_tips")).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tips.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        until("Connected successfully");
        app.type("et_wifi_psw", "short");
        // With the password "short" the device's answer is a failure, so the pump does not take
        // the SSID.
        app.click("btn_submit");
        until(() -> tips.contains("Connection failed"));
        assertTrue(app.top() instanceof InputWifiPswActivity);
        assertNotEquals("Retry", AppDriver.pump.ssid());

        // the screen connects to the device again
        until(() -> tips.lastIndexOf("Connected successfully") > tips.indexOf("Connection failed"));
        // Once a new success follows the failure, a longer password goes through to the device
        // list.
        app.type("et_wifi_psw", "longer123");
        app.click("btn_submit");
        until(() -> app.top() instanceof DevicesListActivity);
        assertEquals("Retry", AppDriver.pump.ssid());
    }

    @Test
    public void blufiRefusesAnEmptyPasswordAndAsksBeforeA5GHzNetwork() {
        app.start(new Intent(app.app, EspWifiListActivity.class));
        app.click(PumpBlufi.NAME);
        app.click("Fast5");
        app.click("btn_connect");
        // Connect with no password is refused with a toast.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        app.type("tv_wifi_psw", "secret123");
        app.click("btn_connect");
        // For a 5 GHz network the screen asks first: Cancel sends nothing, and Continue sends the
        // network.
        app.click("Cancel");
        assertNull(blufi.ssid());
        app.click("btn_connect");
        app.click("Continue");
        assertEquals("Fast5", blufi.ssid());
        assertEquals("secret123", blufi.password());
    }

    /** The hotspot screen left and returned to on the hotspot: the scanned mac is saved; a QR without one does not crash. */
    @Test
    public void hotspotScreenReturnedToOnTheHotspotSavesTheScannedMac() {
        for (String mac : new String[]{"", "AABBCCDDEEFF"}) {
            // Setting up the activity, then pausing, stopping, restarting and resuming it, leaves
            // the screen and returns to it; the empty mac must not crash, and the second pass
            // saves its mac as the first stored device.
            Robolectric.buildActivity(WifiDetailsActivity.class, new Intent(app.app, WifiDetailsActivity.class).putExtra("type", 1)
                    .putExtra("result", "{\"type\":3,\"mac\":\"" + mac + "\"}")).setup().pause().stop().restart().resume();
        }
        assertEquals("AABBCCDDEEFF", SettingSPUtils.getDevices().get(0).getMacid());
    }

    /** Opened again while the last visit's connection still reads: a submit before the device answers leaves the screen free. */
    @Test
    public void oldHotspotScreenSubmitBeforeTheDeviceAnswersDoesNotHoldTheScreen() throws Exception {
        Field shared = SocketUtil.class.getDeclaredField("socketUtil");
        shared.setAccessible(true);
        // Clears SocketUtil's shared instance so this test starts without one; it is cleared again
        // at the end.
        shared.set(null, null);
        AppDriver.pump.setupMode(true);
        Intent old = new Intent(app.app, InputWifi1PswActivity.class).putExtra("ssid", "Old")
                .putExtra("result", "{\"type\":3,\"mac\":\"AABBCCDDEEFF\"}");
        app.start(old);
        app.back();
        // Opening, leaving and reopening leaves the first visit's connection still reading.
        app.start(old);
        SocketUtil reading = SocketUtil.getInstance();
        Thread main = Thread.currentThread();
        boolean[] held = {false};
        // After 1.5 s the watcher checks whether the main thread is inside SocketUtil.connect,
        // which means the submit is holding the screen, then closes the socket so the click can
        // return.
        Thread watch = new Thread(() -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException ignored) {
            }
            held[0] = Arrays.toString(main.getStackTrace()).contains("SocketUtil.connect");
            // ends SocketUtil's reading, on whatever thread it runs
            reading.close();
        });
        watch.start();
        app.find("btn_submit").performClick();
        watch.join();
        shared.set(null, null);
        assertFalse(held[0]);
    }

    /** A password screen closed while the device is away stops connecting to it. */
    @Test
    public void closedPasswordScreenStopsReconnecting() throws IOException {
        String port = System.getProperty("zhengli.tcp_port");
        int away;
        // Binding a port and releasing it gives a port that nothing listens on while the screen
        // tries it.
        try (ServerSocket free = new ServerSocket(0)) {
            away = free.getLocalPort();
        }
        System.setProperty("zhengli.tcp_port", String.valueOf(away)); // the device is away
        try {
            app.start(new Intent(app.app, InputWifiPswActivity.class).putExtra("ssid", "Away")
                    .putExtra("result", "{\"type\":3,\"mac\":\"AABBCCDDEEFF\"}"));
            app.back();
            try (ServerSocket device = new ServerSocket(away)) { // and back
                device.setSoTimeout(1000);
                // Three seconds of main-looper time would run any scheduled reconnect; none may
                // reach the device within the 1 s accept timeout.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertThrows(SocketTimeoutException.class, device::accept);
            }
        } finally {
            System.setProperty("zhengli.tcp_port", port);
        }
    }

    /** A device that hangs up before it answers the Wi-Fi lines ends the wait for its answer. */
    @Test
    public void tcpReplyWaitEndsWhenTheDeviceHangsUp() throws Exception {
        Thread[] reader = new Thread[1];
        TcpClient client = ReflectionHelpers.callConstructor(TcpClient.class);
        client.setListener((TcpClient.TcpClientListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TcpClient.TcpClientListener.class}, (p, m, a) -> m.getName().equals("onConnectSuccess") ? reader[0] = Thread.currentThread() : null));
        client.setisData(true);
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("zhengli.tcp_port", String.valueOf(device.getLocalPort()));
            client.connect("AABBCCDDEEFF");
            // The device accepts and hangs up at once; 500 ms later the connection's thread must
            // no longer be alive.
            device.accept().close();
            Thread.sleep(500);
        } finally {
            System.setProperty("zhengli.tcp_port", String.valueOf(AppDriver.pump.tcpPort()));
        }
        assertFalse(reader[0].isAlive());
    }

    /** After close(), the old hotspot screen opened again connects to the device again. */
    @Test
    public void oldHotspotScreenConnectsAgainAfterAClose() {
        AppDriver.pump.setupMode(true);
        // Two rounds: each waits for the connection, closes SocketUtil and leaves, so the second
        // round must connect again after a close.
        for (int i = 0; i < 2; i++) {
            app.start(new Intent(app.app, InputWifi1PswActivity.class).putExtra("ssid", "Old")
                    .putExtra("result", "{\"type\":3,\"mac\":\"AABBCCDDEEFF\"}"));
            try {
                until("设备已连接");
            } finally {
                SocketUtil.getInstance().close();
            }
            app.back();
        }
    }
}
