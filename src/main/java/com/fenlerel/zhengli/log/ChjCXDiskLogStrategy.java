/*
 * Disk log strategy that hands every log line to a given Handler as a Message.
 */
package com.fenlerel.zhengli.log;

import android.os.Handler;

import com.orhanobut.logger.DiskLogStrategy;

public class ChjCXDiskLogStrategy extends DiskLogStrategy {

    private Handler handler;

    public ChjCXDiskLogStrategy(Handler handler) {
        super(handler);
        this.handler = handler;
    }


    @Override
    public void log(int level, String tag, String message) {
        // Level becomes Message.what and the text its obj; the tag is dropped, and handling runs
        // on the handler's looper thread.
        handler.sendMessage(handler.obtainMessage(level, message));
    }


}
