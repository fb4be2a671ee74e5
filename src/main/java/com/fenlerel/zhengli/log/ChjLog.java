/*
 * Logging contract: init with an output directory, then debug and error strings.
 */
package com.fenlerel.zhengli.log;

public interface ChjLog {
    void init(String dir);
    void d(String str);
    void e(String str);
}
