/*
 * Exercises the device panel, DevicesActivity, against the pump that AppDriver serves. Each panel
 * test loads home's device configuration and opens the panel for a device over TCP (connect type
 * 3) or the WebSocket relay (type 2). It waits until the panel shows the pump online, then clicks
 * controls and checks both the screen text and the pump's own state. Other tests call TcpClient,
 * WebSocketService and MyCircleProgress directly, swapping in listeners or sockets through
 * reflection and proxies. The pump is shared through the static AppDriver.pump, so a test that
 * stops it starts a new one on the same ports.
 */
package com.fenlerel.zhengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.activity.DevicesActivity;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.tool.Analysis;
import com.fenlerel.zhengli.utils.SendData;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.view.MyCircleProgress;
import com.fenlerel.zhengli.utils.TcpClient;
import com.fenlerel.zhengli.utils.WebSocketService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.WebSocket;

import standin.PumpDevice;

/** The device panel against the pump stand-in: over TCP, over the WebSocket relay, tiles and fault log. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
    }

    /** Home's device configuration loaded, then the panel opened as a device-list row opens it; connectType 3 is TCP, 2 the relay. */
    private static AppDriver panel(int connectType) {
        AppDriver app = new AppDriver();
        app.launch();
        app.click("Agree");
        // Home stores the configuration for device type "1" after launch, so this waits until it
        // is in the settings before the panel is opened.
        assertTrue(until(app, () -> SettingSPUtils.getTabLocatListItem().containsKey("1")));
        // Only a TCP device is saved to the stored list first; the rename test later reads that
        // entry back at index 0.
        if (connectType == 3) {
            SettingSPUtils.addDevices(device(connectType)); // as hotspot setup saves it
        }
        // The row's Devices object goes in the "data" extra and its list position in "index".
        app.start(new Intent(app.app, DevicesActivity.class).putExtra("data", device(connectType)).putExtra("index", 0));
        // Asserts within until's time limit that the panel reads Online with Manual run mode, so
        // every caller starts from a connected panel.
        assertTrue(until(app, () -> app.screen().contains("Online") && app.screen().contains("Run mode | Manual")));
        return app;
    }

    /**
     * Every field but connectType is fixed, so the panel, the saved list and the relay all see one
     * device id "1" and one mac.
     */
    private static Devices device(int connectType) {
        Devices d = new Devices();
        d.setId("1");
        d.setName("Pump");
        d.setMacid("AA:BB:CC:00:00:01");
        d.setConnectType(connectType);
        d.setTypeid("1");
        d.setDevicesType(1);
        return d;
    }

    /**
     * Polls the condition up to 80 times, settling the app for 250 ms between tries, so it waits
     * at most about 20 seconds. The last check's result is returned for the caller to assert.
     */
    private static boolean until(AppDriver app, BooleanSupplier done) {
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            app.settle(250);
        }
        return done.getAsBoolean();
    }

    /**
     * Reads the dial's private progress field by reflection; this is the speed value the dial
     * shows.
     */
    private static int dial(AppDriver app) {
        return ReflectionHelpers.getField(app.find("circleProgressView"), "progress");
    }

    @Test
    public void tcpPanelShowsThePumpAndStartsStopsSetsSpeedAndRenames() {
        AppDriver app = panel(3);
        // The pump's preset speed is read rather than fixed, so the expected texts follow whatever
        // value the pump starts with.
        int preset = AppDriver.pump.presetSpeed();
        assertTrue(app.screen().contains("Set speed | " + preset + " | rpm"));
        assertFalse(app.screen().contains("<Stop>"));

        app.click("Start");
        assertTrue(until(app, () -> AppDriver.pump.isRunning() && app.screen().contains("<Stop>")
                && app.screen().contains("Actual speed | " + preset)));
        assertFalse(app.screen().contains("<Start>"));

        app.click("Speed up");
        // Each Speed up step adds 100 rpm: a preset of 1500, for example, must reach 1600 both on
        // the dial and on the pump.
        assertTrue(until(app, () -> dial(app) == preset + 100));
        assertEquals(preset + 100, AppDriver.pump.presetSpeed());
        app.click("Enter speed");
        // The speed dialog's input has the id "message"; the typed value reaches the pump after
        // Confirm.
        app.type("message", "2000");
        app.click("Confirm");
        assertTrue(until(app, () -> dial(app) == 2000 && app.screen().contains("Set speed | 2000")));
        assertEquals(2000, AppDriver.pump.presetSpeed());

        app.click("Stop");
        assertTrue(until(app, () -> !AppDriver.pump.isRunning() && app.screen().contains("<Start>")));

        app.click("Device name");
        app.type("message", "Garden");
        app.click("Confirm");
        // The new name replaces the title and is saved to the first stored device, which panel(3)
        // put there.
        assertTrue(app.screen().startsWith("<Back> | Garden | Device name"));
        assertEquals("Garden", SettingSPUtils.getDevices().get(0).getName());
    }

    @Test
    public void webSocketServiceCarriesThePanelOverTheRelay() {
        // Connect type 2 carries the same controls through WebSocketService and the relay instead
        // of a TCP socket. Speed down takes 100 off the preset.
        AppDriver app = panel(2);
        int preset = AppDriver.pump.presetSpeed();
        app.click("Start");
        assertTrue(until(app, () -> AppDriver.pump.isRunning() && app.screen().contains("Actual speed | " + preset)));
        app.click("Speed down");
        assertTrue(until(app, () -> AppDriver.pump.presetSpeed() == preset - 100 && dial(app) == preset - 100));
        app.click("Stop");
        assertTrue(until(app, () -> !AppDriver.pump.isRunning() && app.screen().contains("<Start>")));
    }

    @Test
    public void tileChooserHidesAndShowsATile() {
        AppDriver app = panel(3);
        // The first pass hides the Bus voltage tile and the second shows it again, because each
        // click on its is_show switch toggles it.
        for (boolean shown : new boolean[]{false, true}) {
            app.click("Tiles");
            app.click("is_show @ Bus voltage");
            app.back();
            assertEquals(shown, app.screen().contains("Bus voltage"));
        }
    }

    @Test
    public void faultShowsAndLandsInTheLogWhichExportsAndClears() throws Exception {
        AppDriver app = panel(3);
        // Raises a fault on the pump and waits for the warning strip's background to become the
        // home_setting_warning_stop drawable.
        AppDriver.pump.raiseFault(3);
        View warning = app.find("linear_warning");
        assertTrue(until(app, () -> shadowOf(warning.getBackground()).getCreatedFromResId() == R.drawable.home_setting_warning_stop));
        // The fault is cleared on the pump, but it must stay in the panel's log.
        AppDriver.pump.clearFaults();

        app.click("Fault log");
        assertTrue(app.screen().contains("Dry running"));
        app.click("Export");
        app.click("OK");
        // The toast text after the "Saved to" prefix is the file path, which is read back to check
        // that the export holds the fault.
        String saved = ShadowToast.getTextOfLatestToast().replace("Saved to", "");
        assertTrue(Files.readString(new File(saved).toPath()).contains("Dry running"));
        // The second OK confirms clearing the log, which empties both the screen and the stored
        // error message.
        app.click("OK");
        assertFalse(app.screen().contains("Dry running"));
        assertTrue(SettingSPUtils.getErrorMessage() == null || SettingSPUtils.getErrorMessage().isEmpty());
    }

    @Test
    public void typedSpeedThatIsNotANumberIsRefused() {
        AppDriver app = panel(3);
        int preset = AppDriver.pump.presetSpeed();
        app.click("Enter speed");
        app.type("message", "fast");
        app.click("Confirm");
        // After a non-numeric entry the dialog is still open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The settle gives any send time to reach the pump, so an unchanged preset shows that
        // nothing was sent.
        app.settle(1500);
        assertEquals(preset, AppDriver.pump.presetSpeed());
        app.click("Cancel");
    }

    @Test
    public void panelGoesOfflineWhenThePumpStopsAndBackWhenItReturns() {
        AppDriver app = panel(3);
        int tcp = AppDriver.pump.tcpPort();
        int ws = AppDriver.pump.wsPort();
        AppDriver.pump.stop();
        boolean offline = until(app, () -> app.screen().contains("Offline"));
        // The new pump is started on the same ports before the offline assertion, so that even a
        // failure leaves a pump for the later tests.
        AppDriver.pump = PumpDevice.start(tcp, ws);
        assertTrue(offline);
        // the panel retries every 14th tick of its 10-second watchdog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(160));
        // Idling 160 s goes past 14 × 10 s = 140 s, so the retry has fired; until then waits for
        // the actual reconnect.
        assertTrue(until(app, () -> app.screen().contains("Online") && app.screen().contains("Run mode | Manual")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aHiddenTileStaysHiddenWhenItsRowIsReusedForAnotherTile() {
        AppDriver app = panel(3);
        app.click("Tiles");
        app.click("is_show @ Bus voltage");
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        RecyclerView.ViewHolder row = list.findContainingViewHolder(app.find("Bus voltage"));
        // Binds the Bus voltage row to the next tile's position; the hidden state must follow the
        // tile, not the reused row.
        list.getAdapter().onBindViewHolder(row, row.getAdapterPosition() + 1); // as scrolling reuses it
        app.back();
        assertFalse(app.screen().contains("Bus voltage"));
    }

    @Test
    public void circleProgressKeepsAPlainColourThroughLayout() {
        // The dial is built on its own, outside any activity, and measured at 600 × 600. With a
        // single colour set, its progress paint must carry no shader after measuring.
        MyCircleProgress dial = new MyCircleProgress(RuntimeEnvironment.getApplication());
        dial.setProgColor("#00FF00");
        dial.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        assertNull(((Paint) ReflectionHelpers.getField(dial, "mProgPaint")).getShader());
    }

    /** A frame sent before any connection is dropped; it does not throw on the sending thread (which ends the app). */
    @Test
    public void tcpFrameSentBeforeAnyConnectionIsDropped() throws InterruptedException {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        // Uncaught exceptions on every thread are collected instead of ending the run; the earlier
        // handler is restored in finally.
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        try {
            // TcpClient's constructor is called by reflection, and no connect is made before the
            // on frame is sent.
            ReflectionHelpers.callConstructor(TcpClient.class).sendData(SendData.getOn());
            // Gives any sending thread 500 ms to fail before the collected exceptions are checked.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
        assertTrue(thrown.toString(), thrown.isEmpty());
    }

    /** A device's 512-byte block that comes in two pieces is taken as one block, with nothing of an earlier one. */
    @Test
    public void tcpBlockArrivingInPiecesIsTakenWhole() throws Exception {
        List<Integer> counts = new CopyOnWriteArrayList<>();
        TcpClient client = ReflectionHelpers.callConstructor(TcpClient.class);
        // The proxy listener records the second argument of every onDataReceived call; every other
        // method call returns false and records nothing.
        client.setListener((TcpClient.TcpClientListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TcpClient.TcpClientListener.class}, (p, m, a) -> m.getName().equals("onDataReceived") && counts.add((Integer) a[1])));
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // TcpClient connects to the port named by the zhengli.tcp_port property, so this
            // points it at the local server; finally points it back at the shared pump's port.
            System.setProperty("zhengli.tcp_port", String.valueOf(device.getLocalPort()));
            client.connect(device(3));
            try (Socket s = device.accept()) {
                OutputStream out = s.getOutputStream();
                // 30 bytes, a pause, then 482 bytes: 512 bytes in all, one block split in two.
                out.write(new byte[30]);
                Thread.sleep(300);
                out.write(new byte[482]);
                Thread.sleep(300);
            }
        } finally {
            System.setProperty("zhengli.tcp_port", String.valueOf(AppDriver.pump.tcpPort()));
        }
        // The listener must be called exactly once, with 489, for the whole block rather than once
        // per piece.
        assertEquals(List.of(489), counts);
    }

    /** Frames sent with their hex form go to the connected device, as the others do. */
    @Test
    public void webSocketServiceNamesTheConnectedDeviceOnEveryFrame() {
        List<String> sent = new CopyOnWriteArrayList<>();
        WebSocketService service = new WebSocketService();
        // The service's private webSocket is replaced by a proxy that records the first argument
        // of each call, the text being sent.
        ReflectionHelpers.setField(service, "webSocket", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebSocket.class}, (p, m, a) -> sent.add(String.valueOf(a[0]))));
        // The connected device's mac is a static of the service, set here directly.
        WebSocketService.mac = "AA:BB:CC:00:00:01";
        service.send(SendData.getOn(), Analysis.bytesToHexString(SendData.getOn()), "0");
        // The frame must name the device as "mac2:" followed by its mac.
        assertTrue(sent.get(0), sent.get(0).contains("\"mac\":\"mac2:AA:BB:CC:00:00:01\""));
    }

    /** A relay panel whose service is not bound (yet, or any more) takes a tap and closes without a crash. */
    @Test
    public void relayPanelWithoutItsServiceTakesATapAndCloses() {
        // The static service reference is cleared, and binding the service is refused below, so
        // the panel never gets a service.
        DevicesActivity.webSocketService = null; // as in a new process
        AppDriver app = new AppDriver();
        app.launch();
        app.click("Agree");
        assertTrue(until(app, () -> SettingSPUtils.getTabListItem().containsKey("1")));
        shadowOf(app.app).declareComponentUnbindable(new ComponentName(app.app, WebSocketService.class));
        app.start(new Intent(app.app, DevicesActivity.class).putExtra("data", device(2)));
        app.click("Start");
        app.back();
        // The tap on Start reaches no pump, so the pump stays stopped.
        assertFalse(AppDriver.pump.isRunning());
    }

    /** The tile arrows: right scrolls the tiles, past the last page keeps the offset at the last page, and left takes it back a page. */
    @Test
    public void tileArrowsKeepTheOffsetWithinThePages() {
        AppDriver app = panel(3);
        app.click("ic_home_right");
        app.settle(1000);
        assertTrue(app.find("hgv_scroll").getScrollX() > 0);
        // Two more taps on the right arrow go past the last page, then one tap on the left arrow
        // comes back a page.
        for (String arrow : new String[]{"ic_home_right", "ic_home_right", "ic_home_left"}) {
            app.click(arrow);
        }
        int screen = ReflectionHelpers.getField(app.top(), "screenWidth");
        // Reads the activity's screenWidth and allScreenWidth fields by reflection; after the taps
        // the two must be equal.
        assertEquals(screen, (int) ReflectionHelpers.getField(app.top(), "allScreenWidth"));
    }
}
