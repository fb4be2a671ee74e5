package com.fenlerel.zhengli.utils;

import java.io.ByteArrayOutputStream;

/**
 * Collects the pieces of one device reply.
 */
public class Rep {
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public void addData(byte[] bt) {
        data.write(bt, 0, bt.length);
    }

    public byte[] getData() {
        return data.toByteArray();
    }
}
