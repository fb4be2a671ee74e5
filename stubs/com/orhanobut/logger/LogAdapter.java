package com.orhanobut.logger;

/** Stand-in for orhanobut Logger's LogAdapter: one output that Logger fans messages out to. */
public interface LogAdapter {
    void log(int priority, String tag, String message);
}
