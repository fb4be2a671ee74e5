package com.orhanobut.logger;

/** Stand-in for orhanobut Logger's LogStrategy: where a formatted line goes. */
public interface LogStrategy {
    void log(int priority, String tag, String message);
}
