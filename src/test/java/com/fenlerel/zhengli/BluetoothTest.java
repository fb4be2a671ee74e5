package com.fenlerel.zhengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenlerel.zhengli.activity.BluetoothSucceedActivity;
import com.fenlerel.zhengli.activity.Devices1Activity;
import com.fenlerel.zhengli.activity.DevicesActivity;
import com.fenlerel.zhengli.activity.DevicesListActivity;
import com.fenlerel.zhengli.activity.SettingParameterActivity;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.utils.BluetoothClientUtil;
import com.fenlerel.zhengli.utils.BluetoothUtils1;
import com.fenlerel.zhengli.utils.DataRepDispFormat;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.inuker.bluetooth.library.BluetoothClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;

import standin.PumpBle;
import standin.PumpBlufi;

/** Pairing, the panel over BLE, the old Bluetooth panel; the BLE pump is PumpBle. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    /**
     * Granted up front in the scan test, which therefore calls no allow() before the scan runs.
     */
    private static final String[] BLUETOOTH = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};

    @BeforeClass
    public static void servers() {
        // startServers does nothing once AppDriver.api is set, so this only starts the servers and
        // sets the system properties if no earlier class has.
        AppDriver.startServers();
    }

    /** The app's Bluetooth client lives as long as the process: no scan or link may run into the next test. */
    @After
    public void quiet() {
        // Without stopping the search and the pump link here, their callbacks would keep reaching
        // the screens of the next test.
        BluetoothClient client = BluetoothClientUtil.getInstance(RuntimeEnvironment.getApplication());
        client.stopSearch();
        client.disconnect(PumpBle.MAC);
    }

    /**
     * launch() waits for 1500 quiet milliseconds to get past the splash, then "Agree" is tapped;
     * the driver is handed back on whatever screen follows.
     */
    private static AppDriver home() {
        AppDriver app = new AppDriver();
        app.launch();
        app.click("Agree");
        return app;
    }

    @Test
    public void pairFromHomeSavesTheDeviceAndOpensTheList() {
        AppDriver app = home();
        app.click("Pair a Bluetooth device");
        app.click("Yes");
        app.allow();
        // AppDriver.texts joins the shown texts with " | ", so the row reads as the address
        // followed by the advertised name.
        assertTrue(app.screen().contains(PumpBle.MAC + " | " + AppDriver.pump.name()));

        // Tapping the row connects and saves the device with connect type 1, the same type the
        // paired device in the panel test uses.
        assertTrue(app.click(PumpBle.MAC) instanceof BluetoothSucceedActivity);
        assertEquals(PumpBle.MAC, SettingSPUtils.getBlueToothAddRess());
        assertEquals(1, SettingSPUtils.getDevices().get(0).getConnectType());
        assertTrue(app.click("Ok") instanceof DevicesListActivity);
        assertTrue(app.screen().contains("id:" + PumpBle.MAC));
    }

    @Test
    public void panelOverBluetoothShowsAndControlsThePump() {
        // Stored before launch so that the "Bluetooth devices" list shows it as "Name :Pump".
        Devices paired = new Devices();
        paired.setMacid(PumpBle.MAC);
        paired.setConnectType(1);
        paired.setDevicesType(3);
        paired.setName("Pump");
        paired.setWifi_name("Pump");
        SettingSPUtils.addDevices(paired);
        AppDriver app = home();
        app.click("Bluetooth devices");
        assertTrue(app.click("Name :Pump") instanceof DevicesActivity);
        assertTrue(app.screen().contains("Bus voltage | 310 | V"));
        // texts() trims the trailing space of the last " | " separator, so a screen ending in
        // "Online" ends with "Online |".
        assertTrue(app.screen().endsWith("Online |"));

        // Labels such as ic_home_start match a view's id entry name through AppDriver.find.
        app.click("ic_home_start");
        assertTrue(AppDriver.pump.isRunning());
        int preset = AppDriver.pump.presetSpeed();
        // One tap raises the pump's preset by 100, compared with the value read just before.
        app.click("ic_stop_stop_add");
        assertEquals(preset + 100, AppDriver.pump.presetSpeed());
        app.click("ic_stop_start");
        assertFalse(AppDriver.pump.isRunning());
        app.click("btn_speed");
        // "message" is the id of the dialog's input field; the typed value reaches the pump only
        // once "Confirm" is tapped.
        app.type("message", "2000");
        app.click("Confirm");
        assertEquals(2000, AppDriver.pump.presetSpeed());
        assertTrue(app.screen().contains("Set speed | 2000 | rpm"));
        app.click("device_name");
        app.type("message", "Pool");
        app.click("Confirm");
        assertEquals("Pool", AppDriver.pump.name());
        assertTrue(app.screen().contains("Pool | Device name"));
        app.back();
    }

    @Test
    public void oldPanelConnectsToTheStoredAddressAndSwitchesThePump() {
        // This panel takes the pump's address from the stored setting; the intent carries only the
        // title.
        SettingSPUtils.setIsBlueToothAddRess(PumpBle.MAC);
        AppDriver app = new AppDriver();
        app.start(new Intent(app.app, Devices1Activity.class).putExtra("title", "Pump"));
        assertTrue(app.screen().contains("Pump"));
        app.click("ic_home_start");
        assertTrue(AppDriver.pump.isRunning());
        app.click("ic_stop_start");
        assertFalse(AppDriver.pump.isRunning());
    }

    /** With Bluetooth off the scan turns it on; a device that does not answer times out. */
    @Test
    public void scanTurnsBluetoothOnAndASilentDeviceTimesOut() {
        AppDriver app = home();
        shadowOf(app.app).grantPermissions(BLUETOOTH);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.disable();
        // AppDriver sets connection interceptors only for the pump and the BluFi module, so
        // nothing answers a connect to this address although it advertises.
        BluetoothDevice silent = adapter.getRemoteDevice("C8:47:8C:00:99:99");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(AppDriver.pump.ble().advert(silent));
        app.click("Pair a Bluetooth device");
        assertTrue(adapter.isEnabled());
        assertTrue(app.screen().contains(PumpBle.MAC));

        app.click(silent.getAddress());
        assertTrue(app.screen().contains("Connecting…"));
        // Moves the main looper's clock 11 seconds ahead at once rather than waiting in real time
        // through settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(app.screen().contains("Connection timed out"));
        // The failed connect leaves no address stored.
        assertEquals("", SettingSPUtils.getBlueToothAddRess());
    }

    /** A new search (tap on the tips) while the tapped pump connects, which then stops advertising: the pump is saved. */
    @Test
    public void searchAgainWhileConnectingSavesTheTappedDevice() {
        AppDriver app = home();
        app.click("Pair a Bluetooth device");
        app.click("Yes");
        app.allow();
        // The row is tapped directly rather than through app.click, so no settle runs and the
        // connect is still under way at the next step.
        View row = app.find(PumpBle.MAC);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Removing the pump from the shadow scanner's private result set means the new search no
        // longer finds it.
        Set<ScanResult> adverts = ReflectionHelpers.getField(
                shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()), "scanResults");
        adverts.removeIf(r -> r.getDevice().getAddress().equals(PumpBle.MAC));
        // The tap on the tips starts that search; the settle inside click lets the earlier connect
        // finish, which lands on the success screen.
        assertTrue(app.click("tv_bluetooth_tips") instanceof BluetoothSucceedActivity);
        assertEquals(PumpBle.MAC, SettingSPUtils.getDevices().get(0).getMacid());
        assertEquals(AppDriver.pump.name(), SettingSPUtils.getDevices().get(0).getName());
    }

    /** The old Bluetooth helper reads an escaped end byte as data: a preset speed of 0x0A0A rpm comes through whole. */
    @Test
    public void oldBluetoothHelperKeepsEscapedBytesInThePacket() {
        // A separate instance made by reflection and given the application before parseBytes can
        // use it.
        BluetoothUtils1 bt = ReflectionHelpers.callConstructor(BluetoothUtils1.class);
        bt.init(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.writeBytes("Rep DispData ".getBytes(StandardCharsets.US_ASCII));
        packet.writeBytes(new byte[]{0x5C, 0x0A, 0x5C, 0x0A});
        packet.writeBytes(new byte[DataRepDispFormat.LENGTH - DataRepDispFormat.SPEED]);
        packet.write(0x0A);
        // Feeds the bytes straight to the private parser, with no Bluetooth link involved.
        ReflectionHelpers.callInstanceMethod(bt, "parseBytes", ClassParameter.from(byte[].class, packet.toByteArray()));
        // Each 0x5C is read as an escape, so the two 0x0A bytes after them land in the speed as
        // 0x0A0A, while the final bare 0x0A ends the packet.
        assertEquals(0x0A0A, ((DataRepDispFormat) ReflectionHelpers.getField(bt, "dataRepDispFormat")).settingSpeed);
    }

    /** The old Bluetooth helper connects to another device when one is chosen after a first link. */
    @Test
    public void oldBluetoothHelperConnectsToTheNextDeviceChosen() {
        AppDriver app = new AppDriver();
        BluetoothUtils1 bt = ReflectionHelpers.callConstructor(BluetoothUtils1.class);
        bt.init(app.app);
        // The first call starts a link that the settle lets complete, after which the same address
        // reports true.
        bt.connectBluetooth(PumpBle.MAC);
        app.settle();
        assertTrue(bt.connectBluetooth(PumpBle.MAC));
        try {
            // A different address reports false while its new link is only starting, then true
            // once settled.
            assertFalse(bt.connectBluetooth(PumpBlufi.MAC));
            app.settle();
            assertTrue(bt.connectBluetooth(PumpBlufi.MAC));
        } finally {
            // quiet() disconnects only the pump, so the BluFi link is closed here.
            BluetoothClientUtil.getInstance(app.app).disconnect(PumpBlufi.MAC);
        }
    }

    /** The old panel, once left, no longer listens to the Bluetooth state, so nothing reconnects for it. */
    @Test
    public void oldPanelLeftStopsListeningToTheBluetoothState() {
        SettingSPUtils.setIsBlueToothAddRess(PumpBle.MAC);
        AppDriver app = new AppDriver();
        // The listener object is read before leaving so that it can be looked for in the client's
        // set afterwards.
        Object listener = ReflectionHelpers.getField(app.start(new Intent(app.app, Devices1Activity.class)), "mBluetoothStateListener");
        app.back();
        Set<?> listeners = ReflectionHelpers.getField(BluetoothClientUtil.getInstance(app.app), "stateListeners");
        assertFalse(listeners.contains(listener));
    }

    /** The old panel's settings button opens the parameter settings, though it passes no device type. */
    @Test
    public void oldPanelOpensTheParameterSettings() {
        Constants.stringLocatListMapSetting = null; // as in a new process: the settings come from the assets
        SettingSPUtils.setIsBlueToothAddRess(PumpBle.MAC);
        AppDriver app = new AppDriver();
        app.start(new Intent(app.app, Devices1Activity.class));
        assertTrue(app.click("im_setting_parmeter") instanceof SettingParameterActivity);
    }
}
