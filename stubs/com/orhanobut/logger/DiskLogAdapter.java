package com.orhanobut.logger;

/** Stand-in for orhanobut Logger's DiskLogAdapter: passes every message to its format strategy. */
public class DiskLogAdapter implements LogAdapter {
    private final FormatStrategy mFormat;

    public DiskLogAdapter(FormatStrategy format) {
        mFormat = format;
    }

    @Override
    public void log(int priority, String tag, String message) {
        mFormat.log(priority, tag, message);
    }
}
