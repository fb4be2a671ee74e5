/*
 * Implements ChjLog on the orhanobut Logger: init starts a background thread, builds a write
 * handler on its looper for the directory, and registers a CSV-formatted disk adapter; d and e
 * then go through Logger to every registered adapter.
 */
package com.fenlerel.zhengli.log;

import android.os.HandlerThread;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;

public class ChjLogHandle implements ChjLog {
    @Override
    public void init(String dir) {

        HandlerThread ht = new HandlerThread("AndroidFileLogger." + dir);
        ht.start();
        try {
            // The third argument is 5 * 1024 * 1024 = 5,242,880.
            ChjCXWriteHandler handler = new ChjCXWriteHandler(ht.getLooper(), dir, 5 * 1024 * 1024);
            ChjCXDiskLogStrategy diskLogStrategy = new ChjCXDiskLogStrategy(handler);
            CsvFormatStrategy csvFormatStrategy = CsvFormatStrategy.newBuilder()
                    .logStrategy(diskLogStrategy)
                    .build();

            // Each successful init adds another adapter, so calling init twice makes every line be
            // written by both.
            Logger.addLogAdapter(new DiskLogAdapter(csvFormatStrategy));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the started thread is quit so it does not linger, and no adapter is
            // registered.
            ht.quit();
        }
    }

    @Override
    public void d(String str) {
        Logger.d(str);
    }

    @Override
    public void e(String str) {
        Logger.e(str);
    }
}
