package com.fenlerel.zhengli;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command (see README): the app from its launcher, with the stand-in servers on this
 * machine. Each screen, dialog and toast is printed as it opens. Lines on standard input drive it:
 * "click TEXT-OR-ID", "type TEXT-OR-ID=VALUE", "allow" (a permission), "back", "wait MILLIS",
 * "screen", "quit".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
        System.out.println("API stand-in " + AppDriver.api.url() + ", pump stand-in tcp " + AppDriver.pump.tcpPort()
                + " ws " + AppDriver.pump.wsPort());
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
                    case "type":
                        String[] kv = cmd[1].split("=", 2);
                        app.type(kv[0], kv[1]);
                        break;
                    case "allow":
                        app.allow();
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
                        System.out.println("? click TEXT | type TEXT=VALUE | allow | back | wait MILLIS | screen | quit");
                }
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
        }
    }
}
