/*
 * Generic envelope for server replies. The fields have no setters and are filled when the JSON
 * reply is deserialized; status is compared with 200 to decide success.
 */
package com.fenlerel.zhengli.core.http.entity;

/**
 * Server reply: {"status":200,"msg":"success","data":...}; status 200 means success.
 */
public class CustomApiResult<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString.
        return "CustomApiResult{status=" + status + ", msg='" + msg + "', data=" + data + '}';
    }
}
