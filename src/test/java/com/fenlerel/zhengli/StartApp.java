package com.fenlerel.zhengli;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): the app from its launcher, with the stand-in servers on this
 * machine. Each screen, dialog and toast is printed as it opens. Lines on standard input drive it:
 * "click TEXT-OR-ID", "hold TEXT-OR-ID", "scroll", "pull", "type TEXT-OR-ID=VALUE", "wifi SSID", "allow"
 * (a permission), "pump setup" / "pump fault N" / "pump clear" (the pump's buttons), "back", "wait MILLIS", "screen",
 * "quit". "click LABEL @ TEXT" and "hold LABEL @ TEXT" act on the LABEL in the row that shows TEXT.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
        System.out.println("API stand-in " + AppDriver.api.url() + ", pump stand-in tcp " + AppDriver.pump.tcpPort()
                + " ws " + AppDriver.pump.wsPort());
    }

    /** The phone joins this 2.4 GHz network; a Wi-Fi scan finds it and every network joined before. */
    private static void joinWifi(AppDriver app, String ssid) {
        WifiManager wifi = (WifiManager) app.app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult network = new ScanResult();
        network.SSID = ssid;
        network.frequency = 2437;
        scanned.removeIf(known -> known.SSID.equals(ssid));
        scanned.add(network);
        shadowOf(wifi).setScanResults(scanned);
    }

    private static final List<ScanResult> scanned = new ArrayList<>();

    /** The pump's setup button (access-point setup until it takes a network), a fault (bit N), or faults cleared. */
    private static void pump(String what) {
        String[] arg = what.split(" ");
        switch (arg[0]) {
            case "setup":
                AppDriver.pump.setupMode(true);
                break;
            case "fault":
                AppDriver.pump.raiseFault(Integer.parseInt(arg[1]));
                break;
            case "clear":
                AppDriver.pump.clearFaults();
                break;
            default:
                throw new IllegalArgumentException("pump setup | pump fault N | pump clear");
        }
        System.out.println("[pump] " + what);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] cmd = line.trim().split(" ", 2);
            try {
                switch (cmd[0]) {
                    case "click":
                        app.click(cmd[1]);
                        break;
                    case "hold":
                        app.hold(cmd[1]);
                        break;
                    case "scroll":
                        app.scroll();
                        break;
                    case "pull":
                        app.pull();
                        break;
                    case "pump":
                        pump(cmd[1]);
                        break;
                    case "type":
                        String[] kv = cmd[1].split("=", 2);
                        app.type(kv[0], kv[1]);
                        break;
                    case "allow":
                        app.allow();
                        break;
                    case "wifi":
                        joinWifi(app, cmd[1]);
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wait":
                        app.settle(Long.parseLong(cmd[1]));
                        break;
                    case "screen":
                        app.printScreen();
                        break;
                    default:
                        System.out.println("? click TEXT[ @ ROW] | hold TEXT[ @ ROW] | scroll | pull | type TEXT=VALUE | wifi SSID | allow"
                                + " | pump setup | pump fault N | pump clear | back | wait MILLIS | screen | quit");
                }
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
        }
    }
}
