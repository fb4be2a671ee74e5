/*
 * Adapts OkHttp's WebSocketListener to WebSocketService.WebSocketCallback by forwarding the four
 * socket events; only the failure event keeps the socket and response arguments.
 */
package com.fenlerel.zhengli.utils;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketHandler extends WebSocketListener{
    private WebSocketService.WebSocketCallback webSocketCallback;

    /**
     * The callback is fixed here; if it is null every event is dropped.
     */
    public WebSocketHandler(WebSocketService.WebSocketCallback webSocketCallback) {
        this.webSocketCallback = webSocketCallback;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if(webSocketCallback != null)webSocketCallback.onOpen();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if(webSocketCallback != null)webSocketCallback.onMessage(text);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if(webSocketCallback != null)webSocketCallback.onClosed();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if(webSocketCallback != null)webSocketCallback.onFailure(webSocket, t, response);
    }
}
