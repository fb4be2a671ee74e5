package com.xuexiang.xhttp2.exception;

import java.io.IOException;

import retrofit2.HttpException;

/** Stand-in for XHttp2's ApiException: a request failure with a code (HTTP status, or negative). */
public class ApiException extends Exception {
    /** Codes for failures without an HTTP status. */
    public static final int NETWORK_ERROR = -1, UNKNOWN_ERROR = -2;
    private final int mCode;

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        int code = e instanceof HttpException ? ((HttpException) e).code()
                : e instanceof IOException ? NETWORK_ERROR : UNKNOWN_ERROR;
        return new ApiException(e, code);
    }
}
