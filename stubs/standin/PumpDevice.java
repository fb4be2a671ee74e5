package standin;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.utils.SendData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.fenlerel.zhengli.utils.DataRepDispFormat.*;

/**
 * Stand-in for the pump. It keeps its own state, answers the app's SendData commands with the frames
 * Utils.handleReceivedData reads (layouts in SendData and DataRepDispFormat), and pushes a status
 * frame every second over TCP (PumpTcp), the WebSocket relay (PumpRelay) and Bluetooth LE (PumpBle).
 */
public class PumpDevice {
    /** Header bytes before each frame on TCP and the relay; size of a TCP message. */
    static final int HEAD = 23, BLOCK = 512;
    private static final int STEP = 100, TYPE_CODE = 2, RATED_POWER = 750, MAX_SPEED = 3450;
    private static final byte[] END = SendData.getEnd();
    private static final byte[] NAME_HEAD = head(SendData.modifyDeviceName(""));

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pump-push");
        t.setDaemon(true);
        return t;
    });
    private PumpTcp tcp;
    private PumpRelay relay;
    private final PumpBle ble = new PumpBle(this);
    private volatile boolean setupMode;
    private final byte[] registers = new byte[Constants.newDataLength];
    private boolean running;
    private int presetSpeed = 1500, faults;
    private long runSince, runMs;
    private String name = "Pump", ssid, password;

    private PumpDevice() {
        // the settings of assets/devicesData.json: min speed, overvoltage x10, max speed, run mode
        put(registers, 0, "Rep RegiData");
        put16(registers, 12, 800);
        put16(registers, 14, 2640);
        put16(registers, 16, MAX_SPEED);
        // each day (Sun..Sat, from 124): 08:00-12:00 at speed index 1, 14:00-18:00 at index 2, third plan unset
        for (int day = 124; day < 229; day += 15) {
            System.arraycopy(new byte[]{8, 0, 12, 0, 1, 14, 0, 18, 0, 2}, 0, registers, day, 10);
        }
        // priming: time in s (0 = off), speed
        put16(registers, 277, 180);
        put16(registers, 279, 2800);
    }

    public static PumpDevice start(int tcpPort, int wsPort) {
        PumpDevice d = new PumpDevice();
        try {
            d.tcp = new PumpTcp(d, tcpPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        d.relay = PumpRelay.start(d, wsPort);
        d.timer.scheduleAtFixedRate(d::push, 1, 1, TimeUnit.SECONDS);
        return d;
    }

    public static void main(String[] args) {
        PumpDevice d = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        d.setupMode(args.length > 2 && args[2].equals("setup"));
        System.out.println("pump tcp=" + d.tcpPort() + " ws=" + d.wsPort());
    }

    public void stop() {
        timer.shutdownNow();
        tcp.close();
        relay.close();
    }

    public PumpBle ble() {
        return ble;
    }

    public int tcpPort() {
        return tcp.port();
    }

    public int wsPort() {
        return relay.getPort();
    }

    /**
     * Access-point setup (the pump's setup button): no status pushes over TCP, so a setup client's first reply
     * answers its lines. The pump leaves it once it has taken usable credentials, as when it joins the router.
     */
    public void setupMode(boolean on) {
        setupMode = on;
    }

    private void push() {
        try {
            byte[] frame = dispData();
            if (!setupMode) {
                tcp.push(frame);
            }
            relay.push(frame);
            ble.push(frame);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Answers one app message (any "mac:" prefix is skipped); null when there is no answer. */
    public synchronized byte[] handle(byte[] msg) {
        byte[] body;
        if ((body = body(msg, SendData.getSavaStart())) != null) {
            if (new String(body, StandardCharsets.ISO_8859_1).startsWith("Rep RegiData")) {
                System.arraycopy(body, 0, registers, 0, Math.min(body.length, registers.length));
            }
            return dispData();
        }
        if ((body = body(msg, SendData.getDispData())) != null) {
            if (body.length > SET_SPEED + 1) {
                presetSpeed = clamp((body[SET_SPEED] & 0xFF) << 8 | body[SET_SPEED + 1] & 0xFF);
            }
            return dispData();
        }
        if ((body = body(msg, NAME_HEAD)) != null) {
            name = new String(body, StandardCharsets.US_ASCII);
            return ("Rep NameData " + name).getBytes(StandardCharsets.US_ASCII);
        }
        if (has(msg, SendData.getOff())) {
            if (!running) {
                running = true;
                runSince = System.currentTimeMillis();
            }
        } else if (has(msg, SendData.getOn())) {
            if (running) {
                running = false;
                runMs += System.currentTimeMillis() - runSince;
            }
        } else if (has(msg, SendData.getUp())) {
            presetSpeed = clamp(presetSpeed + STEP);
        } else if (has(msg, SendData.getDown())) {
            presetSpeed = clamp(presetSpeed - STEP);
        } else if (has(msg, SendData.getDistData())) {
            byte[] f = new byte[BLOCK - HEAD];
            put(f, 0, "Rep DistData");
            f[f.length - 5] = TYPE_CODE;
            put16(f, f.length - 4, RATED_POWER);
            put16(f, f.length - 2, MAX_SPEED);
            return f;
        } else if (has(msg, SendData.getSetting())) {
            return registers.clone();
        } else if (!has(msg, SendData.getCleanData())) {
            return null;
        }
        return dispData();
    }

    /** The "Rep DispData" frame for the present state. */
    synchronized byte[] dispData() {
        long now = System.currentTimeMillis();
        int speed = running ? presetSpeed : 0;
        int power = (int) Math.round(RATED_POWER * Math.pow((double) speed / MAX_SPEED, 3));
        byte[] f = new byte[LENGTH];
        put(f, 0, "Rep DispData ");
        put16(f, SET_SPEED, presetSpeed);
        put16(f, SPEED, speed);
        f[STATE] = (byte) (running ? RUNNING : 0);
        put16(f, CURRENT, power * 10 / 230);
        put16(f, VOLTAGE, 310);
        put16(f, POWER, power);
        put16(f, IPM_TEMP, 25 + power / 30);
        put16(f, RUN_TIME, (int) (running ? (now - runSince) / 60000 : 0));
        long total = (runMs + (running ? now - runSince : 0)) / 60000;
        put16(f, TOTAL_TIME, (int) (total >> 16));
        put16(f, TOTAL_TIME + 2, (int) total);
        put16(f, FAULTS, faults);
        return f;
    }

    /** The credential lines "ssid:..." and "password:..."; "ok" when they are usable, else "fail". */
    synchronized String provision(String text) {
        String s = null, p = null;
        for (String line : text.split("\r?\n")) {
            if (line.startsWith("ssid:")) {
                s = line.substring(5);
            } else if (line.startsWith("password:")) {
                p = line.substring(9);
            }
        }
        if (s == null || s.isEmpty() || s.getBytes(StandardCharsets.UTF_8).length > 32 || p == null
                || !(p.isEmpty() || p.length() >= 8 && p.length() <= 63)) {
            return "fail\r\n";
        }
        ssid = s;
        password = p;
        setupMode = false;
        System.out.println("[pump] joins " + s + " with password " + p);
        return "ok\r\n";
    }

    /** Sets one bit of the fault word: 15..8 = H8..H1, 7..0 = L8..L1. */
    public synchronized void raiseFault(int bit) {
        faults |= 1 << bit;
    }

    public synchronized void clearFaults() {
        faults = 0;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized int presetSpeed() {
        return presetSpeed;
    }

    public synchronized String name() {
        return name;
    }

    public synchronized byte[] registers() {
        return registers.clone();
    }

    public synchronized String ssid() {
        return ssid;
    }

    public synchronized String password() {
        return password;
    }

    private static int clamp(int speed) {
        return Math.max(0, Math.min(MAX_SPEED, speed));
    }

    private static byte[] head(byte[] command) {
        return Arrays.copyOf(command, command.length - END.length);
    }

    private static int indexOf(byte[] msg, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= msg.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (msg[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static boolean has(byte[] msg, byte[] command) {
        return indexOf(msg, command) >= 0;
    }

    /** What follows head up to the closing getEnd(); null when head is absent. */
    private static byte[] body(byte[] msg, byte[] head) {
        int i = indexOf(msg, head);
        if (i < 0) {
            return null;
        }
        int from = i + head.length;
        int to = msg.length >= END.length && Arrays.equals(Arrays.copyOfRange(msg, msg.length - END.length, msg.length), END)
                ? msg.length - END.length : msg.length;
        return Arrays.copyOfRange(msg, from, Math.max(from, to));
    }

    private static void put(byte[] f, int at, String ascii) {
        byte[] b = ascii.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, f, at, b.length);
    }

    private static void put16(byte[] f, int at, int v) {
        f[at] = (byte) (v >> 8);
        f[at + 1] = (byte) v;
    }
}
