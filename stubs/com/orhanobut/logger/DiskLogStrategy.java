package com.orhanobut.logger;

import android.os.Handler;

/** Stand-in for orhanobut Logger's DiskLogStrategy: hands each line to a (file-writing) Handler. */
public class DiskLogStrategy implements LogStrategy {
    private final Handler mHandler;

    public DiskLogStrategy(Handler handler) {
        mHandler = handler;
    }

    /** Sends the line as msg.obj, with the priority as msg.what. */
    @Override
    public void log(int priority, String tag, String message) {
        mHandler.sendMessage(mHandler.obtainMessage(priority, message));
    }
}
