/*
 * A loopback WebSocket server imitating the relay: start blocks until the server is listening,
 * each JSON message's hex data goes to PumpDevice.handle, and replies and pushed status frames go
 * back as hex behind 23 zero header bytes.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.fenlerel.zhengli.tool.Analysis;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The relay between the app's WebSocketService and the pump, at /webSocket/mac2:<mac> on 127.0.0.1:
 * in come {"mac":..,"data":hex("mac:<mac>" + command)}, out go hex(23 header bytes + frame).
 */
class PumpRelay extends WebSocketServer {
    private final PumpDevice pump;
    private final CountDownLatch started = new CountDownLatch(1);

    private PumpRelay(PumpDevice pump, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.pump = pump;
        setReuseAddr(true);
    }

    static PumpRelay start(PumpDevice pump, int port) {
        PumpRelay relay = new PumpRelay(pump, port);
        relay.start();
        try {
            if (!relay.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("relay did not start on port " + port);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return relay;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith("/webSocket/mac2:")) {
            conn.close(CloseFrame.POLICY_VALIDATION, "unknown path");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        byte[] msg = Analysis.hexStringToBytes(JSON.parseObject(message).getString("data"));
        byte[] reply = msg == null ? null : pump.handle(msg);
        if (reply != null) {
            conn.send(hex(reply));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    void push(byte[] frame) {
        broadcast(hex(frame));
    }

    private static String hex(byte[] frame) {
        byte[] m = new byte[PumpDevice.HEAD + frame.length];
        System.arraycopy(frame, 0, m, PumpDevice.HEAD, frame.length);
        return Analysis.bytesToHexString(m);
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
