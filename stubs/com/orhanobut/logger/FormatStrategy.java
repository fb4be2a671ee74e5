package com.orhanobut.logger;

/** Stand-in for orhanobut Logger's FormatStrategy: formats a message and passes it on. */
public interface FormatStrategy {
    void log(int priority, String tag, String message);
}
