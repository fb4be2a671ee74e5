package com.fenlerel.zhengli.tool;

import java.nio.charset.Charset;

/**
 * Byte, hex and text conversions for the device frames. Hex is upper case without separators; a
 * boolean "hex" picks hex over text in the given charset.
 */
public class Analysis {
    private static final Charset GBK = Charset.forName("GBK");
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(DIGITS[b >> 4 & 0xF]).append(DIGITS[b & 0xF]);
        }
        return sb.toString();
    }

    /** Null when the text is not an even run of hex digits. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) (hi << 4 | lo);
        }
        return out;
    }

    public static String getByteToString(byte[] bytes, String charset, boolean hex) {
        return hex ? bytesToHexString(bytes) : new String(bytes, Charset.forName(charset));
    }

    public static byte[] getBytes(String text, String charset, boolean hex) {
        return hex ? hexStringToBytes(text) : text.getBytes(Charset.forName(charset));
    }

    /** GBK text to hex, or hex back to GBK text. */
    public static String changeHexString(boolean toHex, String text) {
        return toHex ? bytesToHexString(text.getBytes(GBK)) : new String(hexStringToBytes(text), GBK);
    }
}
