/*
 * Loopback TCP server imitating the pump's socket: each client gets its own reader thread, which
 * buffers input until a full command run or set of setup lines arrives, hands it to PumpDevice,
 * and writes any reply as one 512-byte block; push sends the status frame to every connected
 * client, dropping those whose write fails.
 */
package standin;

import com.fenlerel.zhengli.utils.SendData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pump's TCP side on 127.0.0.1 (TcpClient, SocketUtil): every message out is one 512-byte block
 * (23 header bytes, frame, zeros); in come "mac:<mac>" commands or the Wi-Fi setup lines.
 */
class PumpTcp {
    private static final String END = new String(SendData.getEnd(), StandardCharsets.ISO_8859_1);
    private final PumpDevice pump;
    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    PumpTcp(PumpDevice pump, int port) throws IOException {
        this.pump = pump;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(this::accept, "pump-tcp").start();
    }

    int port() {
        return server.getLocalPort();
    }

    private void accept() {
        try {
            while (true) {
                Socket s = server.accept();
                clients.add(s);
                new Thread(() -> serve(s), "pump-tcp-client").start();
            }
        } catch (IOException e) {
            // closed by close()
        }
    }

    /** Collects input until a whole command run (ends with getEnd()) or a whole set of setup lines. */
    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
                String text = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
                if (text.startsWith("ssid:")) {
                    if (!text.contains("password:") || !text.endsWith("\n")) {
                        continue;
                    }
                    write(socket, pump.provision(new String(buf.toByteArray(), StandardCharsets.UTF_8))
                            .getBytes(StandardCharsets.UTF_8));
                } else {
                    if (!text.endsWith(END)) {
                        continue;
                    }
                    for (String msg : text.split("(?<=" + END + ")(?=mac:)")) {
                        byte[] reply = pump.handle(msg.getBytes(StandardCharsets.ISO_8859_1));
                        if (reply != null) {
                            write(socket, block(reply));
                        }
                    }
                }
                buf.reset();
            }
        } catch (IOException e) {
            // client gone
        } finally {
            clients.remove(s);
        }
    }

    void push(byte[] frame) {
        for (Socket s : clients) {
            try {
                write(s, block(frame));
            } catch (IOException e) {
                clients.remove(s);
            }
        }
    }

    private static byte[] block(byte[] frame) {
        byte[] m = new byte[PumpDevice.BLOCK];
        System.arraycopy(frame, 0, m, PumpDevice.HEAD, Math.min(frame.length, m.length - PumpDevice.HEAD));
        return m;
    }

    private static void write(Socket s, byte[] bytes) throws IOException {
        synchronized (s) {
            s.getOutputStream().write(bytes);
            s.getOutputStream().flush();
        }
    }

    void close() {
        try {
            server.close();
            for (Socket s : clients) {
                s.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }
}
