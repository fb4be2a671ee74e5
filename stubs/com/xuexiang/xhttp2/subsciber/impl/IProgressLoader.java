package com.xuexiang.xhttp2.subsciber.impl;

/** Stand-in for XHttp2's IProgressLoader: a loading indicator shown while a request runs. */
public interface IProgressLoader {
    boolean isLoading();

    void updateMessage(String msg);

    void showLoading();

    void dismissLoading();
}
