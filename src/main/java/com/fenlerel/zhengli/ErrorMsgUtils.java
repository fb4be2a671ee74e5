/*
 * Maps numeric error codes to fixed message strings. getErrorMsg returns null for any code not put
 * in the static block.
 */
package com.fenlerel.zhengli;

import android.util.SparseArray;

public class ErrorMsgUtils {

    private static SparseArray<String> sErrorMsgMap = new SparseArray<>();

    static {
        sErrorMsgMap.put(10005,"用户不存在");
        sErrorMsgMap.put(99998,"短信发送失败");
    }

    public static String getErrorMsg(int code) {
        return sErrorMsgMap.get(code);
    }
}
