/*
 * Appends each message's text on the looper's thread to the first logs_N.csv in the folder that is
 * missing or smaller than maxFileSize bytes, so the log rolls over into numbered files.
 */
package com.fenlerel.zhengli.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 日志写入: appends each message to logs_N.csv in the folder, starting a new file once one
 * reaches maxFileSize bytes.
 */
public class ChjCXWriteHandler extends Handler {

    private final String folder;
    private final int maxFileSize;

    public ChjCXWriteHandler(Looper looper, String folder, int maxFileSize) {
        super(looper);
        this.folder = folder;
        this.maxFileSize = maxFileSize;
    }

    @Override
    public void handleMessage(Message msg) {
        File dir = new File(folder);
        dir.mkdirs();
        int index = 0;
        File file = new File(dir, "logs_0.csv");
        // Size is checked before appending, so a file can end up over the limit by one message.
        // Example: with maxFileSize 1000, logs_0 at 1000 bytes and logs_1 at 400, the text goes to
        // logs_1.
        while (file.exists() && file.length() >= maxFileSize) {
            file = new File(dir, "logs_" + (++index) + ".csv");
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.append((String) msg.obj);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
