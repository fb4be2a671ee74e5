package blufi.espressif;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BluFi's frame coding; the one place the wire format of this stand-in is fixed.
 * A frame is [subtype << 2 | type][frame control][seq][data length][data].
 * - type 0 control: subtype 0 ACK (data = the acknowledged seq), 2 SET_OP_MODE (data = op mode),
 *   3 CONNECT_WIFI (no data); type 1 data: subtype 2 STA_SSID, 3 STA_PASSWORD.
 * - frame control bits: 0x04 device to phone, 0x08 ACK required, 0x10 more fragments follow; a
 *   fragment's data starts with the 2-byte little-endian length of the content left, itself included.
 * - seq counts each side's own frames from 0, modulo 256.
 * The phone asks an ACK for every frame and sends the next one only after it, e.g. op mode STA:
 * 08 08 00 01 01, answered by 00 04 00 01 00.
 */
public final class BlufiFrame {
    public static final int TYPE_CTRL = 0, TYPE_DATA = 1;
    public static final int CTRL_ACK = 0, CTRL_SET_OP_MODE = 2, CTRL_CONNECT_WIFI = 3;
    public static final int DATA_STA_SSID = 2, DATA_STA_PASSWORD = 3;
    public static final int FC_ACK_REQUIRED = 0x08, FC_FRAGMENT = 0x10;

    private BlufiFrame() {
    }

    /** One message as frames of at most limit bytes, numbered from seq. */
    public static List<byte[]> encode(int type, int subtype, int control, int seq, byte[] data, int limit) {
        List<byte[]> frames = new ArrayList<>();
        int room = Math.min(limit - 4, 255);
        int off = 0;
        do {
            int left = data.length - off;
            boolean fragment = left > room;
            int n = fragment ? room - 2 : left;
            byte[] f = new byte[4 + (fragment ? 2 : 0) + n];
            f[0] = (byte) (subtype << 2 | type);
            f[1] = (byte) (fragment ? control | FC_FRAGMENT : control);
            f[2] = (byte) seq++;
            f[3] = (byte) (f.length - 4);
            if (fragment) {
                f[4] = (byte) left;
                f[5] = (byte) (left >> 8);
            }
            System.arraycopy(data, off, f, f.length - n, n);
            frames.add(f);
            off += n;
        } while (off < data.length);
        return frames;
    }

    /** The seq a device ACK frame acknowledges, or -1 for any other frame. */
    public static int ackedSeq(byte[] frame) {
        return frame.length >= 5 && frame[0] == (CTRL_ACK << 2 | TYPE_CTRL) ? frame[4] & 0xFF : -1;
    }
}
