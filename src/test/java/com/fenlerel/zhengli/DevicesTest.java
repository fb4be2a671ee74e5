package com.fenlerel.zhengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.activity.DevicesActivity;
import com.fenlerel.zhengli.activity.DevicesListActivity;
import com.fenlerel.zhengli.activity.HomeActivity;
import com.fenlerel.zhengli.activity.SettingMenuActivity;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.entity.UserInfo;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.SettingSPUtils1;
import com.google.gson.JsonParser;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xutil.net.JsonUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Home's device configuration and the device list. A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DevicesTest {

    /**
     * Static, so every logIn in this class gets a new account name: devlist0, devlist1 and so on.
     */
    private static int accounts;
    /**
     * Stays null until logIn, and call adds the userId header only when it is set.
     */
    private String userId;
    /**
     * JUnit makes a new test instance for each test, so each test gets its own driver with its
     * Bluetooth set up afresh.
     */
    private final AppDriver app = new AppDriver();

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
    }

    /** As on a new start of the app: what the process held in memory is gone. */
    @Before
    public void newProcess() {
        // These static fields keep loaded configuration and devices across tests; left set, a test
        // would start from the previous one's data instead of loading its own.
        Constants.devicesTabTypes = null;
        Constants.stringLocatListMap = null;
        SettingSPUtils.devicesList = null;
    }

    /**
     * Sends a GET, or a POST when a form is given, blocks for the reply and returns its body as
     * text.
     */
    private String call(String path, FormBody form) throws IOException {
        Request.Builder request = new Request.Builder().url(AppDriver.api.url() + path);
        if (userId != null) request.header("userId", userId);
        if (form != null) request.post(form);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** Registers an account on the API stand-in (with the code it prints) and stores its login. */
    private void logIn() throws IOException {
        String account = "devlist" + accounts++;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            call("app/login/sendSms?category=1&loginName=" + account, null);
        } finally {
            System.setOut(out);
        }
        // The greedy leading .* keeps the last six digits after ": ", so "code: 123456" gives
        // "123456"; if nothing matches, the whole printed text is left unchanged.
        String code = printed.toString().replaceAll("(?s).*: (\\d{6}).*", "$1");
        call("app/login/register?type=1&password=abc123&userphone=" + account + "&smscode=" + code, null);
        // The login reply's "data" object becomes the stored UserInfo, from which the userId for
        // later calls is read.
        String info = JsonParser.parseString(call("app/login/login?password=abc123&userphone=" + account, null))
                .getAsJsonObject().get("data").toString();
        SettingSPUtils.setUserInfo(JsonUtil.fromJson(info, UserInfo.class));
        userId = SettingSPUtils.getUserID();
    }

    private void serverDevice(String mac, String name) throws IOException {
        // Server devices go under type 3 with Wi-Fi name DY123, the network the hotspot checks in
        // these tests ask for.
        call("app/home/addUserType", new FormBody.Builder().add("macid", mac).add("typeid", "3")
                .add("is_top", "2").add("wifi_name", "DY123").add("name", name).add("type", "2").build());
    }

    private String serverDevices() throws IOException {
        // One page of up to 50 rows, returned as raw JSON, so the tests check order and presence
        // with indexOf and contains.
        return call("app/home/selectUserTypeList?page=1&rows=50&typeid=3", null);
    }

    /**
     * Stored on the phone only; in these tests connect type 1 shows in the Bluetooth list and type
     * 3 in the Wi-Fi and hotspot lists.
     */
    private static void localDevice(String mac, String name, int connectType) {
        Devices device = new Devices();
        device.setMacid(mac);
        device.setName(name);
        device.setConnectType(connectType);
        device.setDevicesType(3);
        device.setTypeid("3");
        SettingSPUtils.addDevices(device);
    }

    private void ssid(String name) {
        // The shadow WifiManager then reports this SSID as the current connection to the app's
        // Wi-Fi checks.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(name);
        shadowOf((WifiManager) app.app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private void startHome() {
        app.launch();
        app.click("Agree");
    }

    /** The list row showing this device name. */
    private View row(String name) {
        // Climbs from the name's view until its parent is the RecyclerView; a view outside any
        // list would end in a failed cast once the parent is no longer a View.
        View view = app.find(name);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps the row (its name line keeps taps to itself). */
    private Object open(String name) {
        row(name).performClick();
        // Returns the activity on top after settling, so callers can check which screen the tap
        // opened.
        return app.settle();
    }

    private void rename(String name, String newName) {
        // The " @ " form finds the edit icon inside the row that also shows this name.
        app.click("image_updata @ " + name);
        app.type("message", newName);
        app.click("Confirm");
    }

    private void delete(String mac) {
        // A long press on the row's "mac:" line brings up the menu holding "Delete".
        app.hold("mac:" + mac);
        app.click("Delete");
    }

    @Test
    public void homeLoadsTheDeviceConfigurationAndStartsFromItsCacheWhenTheServerIsDown() throws Exception {
        logIn();
        startHome();
        assertTrue(app.screen().contains("Welcome back"));
        assertFalse(app.screen().contains("Log in"));
        assertEquals("Pump type 2", SettingSPUtils.getTabList().get(1).getName());
        assertEquals(3, SettingSPUtils.getTabListItemSetting().size());
        assertFalse(SettingSPUtils.getTabListItem().isEmpty());
        assertTrue(SettingSPUtils.getSelectAppCommon().getCaozuo().contains("Operating guide"));

        // With the base URL at port 1 on this machine, every request in the second launch fails,
        // so the tabs shown come only from what the first launch stored.
        XHttpSDK.setBaseUrl("http://127.0.0.1:1/");
        newProcess();
        AppDriver again = new AppDriver();
        assertTrue(again.launch() instanceof HomeActivity);
        assertTrue(again.click("Wi-Fi devices") instanceof DevicesListActivity);
        assertTrue(again.screen().startsWith("Pump type 1 | Pump type 2 | Pump type 3"));
    }

    @Test
    public void homeReloadKeepsTheTilesChosenOnThePhone() {
        startHome();
        // Opened straight over home, so going back returns to home, which reloads; the tile
        // switched on must still be shown afterwards.
        app.start(new Intent(app.app, SettingMenuActivity.class).putExtra("typeId", "3"));
        app.click("is_show");
        app.back();
        assertTrue(app.top() instanceof HomeActivity);
        assertTrue(SettingSPUtils.getTabLocatListItem().get("3").get(0).isShow());
    }

    @Test
    public void withoutConfigurationTheDeviceListStaysClosed() {
        // No configuration ever arrives, so the tap keeps home on top and shows a toast instead.
        XHttpSDK.setBaseUrl("http://127.0.0.1:1/");
        startHome();
        assertTrue(app.click("Wi-Fi devices") instanceof HomeActivity);
        assertTrue(ShadowToast.showedToast("Device configuration not loaded yet"));
    }

    @Test
    public void deviceListShowsTabsWithLocalAndServerDevicesAndOpensOne() throws Exception {
        logIn();
        serverDevice("AA:00:00:00:00:01", "Garden pump");
        localDevice("AA:00:00:00:00:02", "Hotspot pump", 3);
        localDevice("AA:00:00:00:00:03", "Ble pump", 1);
        startHome();
        app.click("Wi-Fi devices");
        String shown = app.screen();
        // Server and local devices share the Wi-Fi list, but the connect type 1 device stays out
        // of it.
        assertTrue(shown.contains("Hotspot pump") && shown.contains("Garden pump") && !shown.contains("Ble pump"));
        app.click("Pump type 1");
        assertFalse(app.screen().contains("pump"));
        app.click("Pump type 3");
        // The first tap is refused with a toast while the phone is not on DY123; after the SSID is
        // faked, the same tap opens the panel.
        open("Hotspot pump");
        assertTrue(ShadowToast.showedToast("Please connect to DY123"));
        ssid("DY123");
        assertTrue(open("Hotspot pump") instanceof DevicesActivity);
        // The panel receives the tapped Devices as the "data" extra.
        assertEquals("AA:00:00:00:00:02", ((Devices) app.top().getIntent().getSerializableExtra("data")).getMacid());
    }

    @Test
    public void pinRenameDeleteAndPullToRefreshChangeWhatTheServerAndTheListHold() throws Exception {
        logIn();
        serverDevice("AA:00:00:00:00:01", "Garden pump");
        serverDevice("AA:00:00:00:00:03", "Lake pump");
        localDevice("AA:00:00:00:00:02", "Hotspot pump", 3);
        startHome();
        app.click("Wi-Fi devices");
        app.click("Pin to top @ Lake pump");
        // Pinning reorders the server's list as well as the screen, and the pinned local device
        // ends up first and stored with is_top 1.
        assertTrue(serverDevices().indexOf("Lake pump") < serverDevices().indexOf("Garden pump"));
        assertTrue(app.screen().indexOf("Lake pump") < app.screen().indexOf("Hotspot pump"));
        app.click("Pin to top @ Hotspot pump");
        assertTrue(app.screen().indexOf("Hotspot pump") < app.screen().indexOf("Lake pump"));
        assertEquals(1, SettingSPUtils.getDevices().get(0).getIs_top());

        rename("Garden pump", "Pool pump");
        rename("Hotspot pump", "Well pump");
        assertTrue(serverDevices().contains("Pool pump"));
        assertEquals("Well pump", SettingSPUtils.getDevices().get(0).getName());
        // An empty name leaves the server's name unchanged while the row no longer shows it; the
        // pull reloads the list from the server.
        rename("Pool pump", "");
        assertTrue(serverDevices().contains("Pool pump"));
        assertFalse(app.screen().contains("Pool pump"));
        app.pull();
        assertTrue(app.screen().indexOf("Lake pump") < app.screen().indexOf("Pool pump"));

        delete("AA:00:00:00:00:02");
        // Deleting the local device empties the stored list, and deleting a server device removes
        // it from the server's list.
        assertTrue(SettingSPUtils.getDevices().isEmpty());
        delete("AA:00:00:00:00:01");
        assertFalse(serverDevices().contains("Pool pump"));
        app.pull();
        assertFalse(app.screen().contains("Pool pump") || app.screen().contains("Well pump"));
    }

    @Test
    public void bluetoothHotspotAndProvisionedListsShowTheirDevices() throws Exception {
        logIn();
        serverDevice("AA:00:00:00:00:01", "Garden pump");
        localDevice("AA:00:00:00:00:02", "Hotspot pump", 3);
        localDevice("AA:00:00:00:00:03", "Ble pump", 1);
        startHome();
        app.click("Bluetooth devices");
        assertTrue(app.screen().contains("Ble pump") && !app.screen().contains("Garden pump"));
        app.back();

        app.click("Hotspot devices");
        // The hotspot list stays closed until the phone is on DY123.
        assertTrue(ShadowToast.showedToast("Please connect to Wi-Fi DY123"));
        ssid("DY123");
        app.click("Hotspot devices");
        assertTrue(app.screen().contains("Hotspot pump") && app.screen().contains("Garden pump"));
        // A server device is refused while the phone is still on the hotspot network.
        open("Garden pump");
        assertTrue(ShadowToast.showedToast("Please disconnect from DY123"));

        // A local device with connect type 2 and no name is on the server once the list opened
        // with type 0 has loaded.
        localDevice("AA:00:00:00:00:04", "", 2);
        app.start(new Intent(app.app, DevicesListActivity.class).putExtra("type", 0));
        assertTrue(serverDevices().contains("AA:00:00:00:00:04"));
        assertTrue(app.screen().contains("mac:AA:00:00:00:00:04"));
    }

    /** The stored-device filters by connect and device type give each matching device once, and only those. */
    @Test
    public void storedDeviceFiltersKeepToConnectAndDeviceType() {
        // Built by reflection around the application context, this second store starts empty for
        // type 3.
        SettingSPUtils1 sp1 = ReflectionHelpers.callConstructor(SettingSPUtils1.class, ClassParameter.from(Context.class, app.app));
        assertTrue(sp1.getDevices(3).isEmpty());
        localDevice("AA:00:00:00:00:02", "Hotspot pump", 3);
        localDevice("AA:00:00:00:00:03", "Ble pump", 1);
        // Each filter counts a device once and only for its own connect type: one hotspot device,
        // none of type 2.
        assertEquals(1, SettingSPUtils.getDevices(3, 3).size());
        assertEquals(0, SettingSPUtils.getDevices(3, 2, SettingSPUtils.getDevices()).size());
        for (Devices device : SettingSPUtils.getDevices()) {
            // The same devices copied into the second store must give the same counts from its
            // filters.
            sp1.addDevices(device);
        }
        assertEquals(1, sp1.getDevices(3, 3).size());
        assertEquals(0, sp1.getDevices(3, 2, sp1.getDevices()).size());
    }

    /** Home saves and merges every type's items although the last type's reply comes before the first one's. */
    @Test
    public void homeKeepsEveryTypesItemsWhenTheRepliesComeOutOfOrder() {
        AtomicBoolean slow = new AtomicBoolean(true);
        // Delays only the first request for type 1 by 1.5 seconds, since getAndSet turns the flag
        // off after the first match.
        XHttpSDK.addInterceptor(chain -> {
            if (chain.request().url().toString().contains("selectTypeParamsList?typeid=1&") && slow.getAndSet(false)) {
                LockSupport.parkNanos(1_500_000_000L); // the first type's reply comes last
            }
            return chain.proceed(chain.request());
        });
        startHome();
        // Three quiet seconds outlast the delay, so the late reply for type 1 has been merged
        // before the check.
        app.settle(3000);
        assertTrue(SettingSPUtils.getTabListItem().containsKey("1") && SettingSPUtils.getTabLocatListItem().containsKey("1"));
    }

    /** The server list of a tab left before it answered stays out of the tab chosen since. */
    @Test
    public void lateServerListOfAnotherTabStaysOutOfTheChosenTab() throws Exception {
        logIn();
        call("app/home/addUserType", new FormBody.Builder().add("macid", "AA:00:00:00:00:05").add("typeid", "1")
                .add("is_top", "2").add("wifi_name", "DY123").add("name", "Type one pump").add("type", "2").build());
        startHome();
        app.click("Wi-Fi devices");
        // The tab is tapped without a settle, so its list request is still pending when type 3 is
        // chosen.
        View tab = app.find("Pump type 1");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        app.click("Pump type 3");
        // The late reply for type 1 must not add its pump to the type 3 tab.
        assertFalse(app.screen().contains("Type one pump"));
    }
}
