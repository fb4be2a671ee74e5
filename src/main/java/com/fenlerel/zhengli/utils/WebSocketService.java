/*
 * Bound Android service that keeps an OkHttp WebSocket to an endpoint chosen by a device MAC and
 * sends device data over it as JSON. A client binds, gets the instance through LocalBinder, sets a
 * WebSocketCallback and then calls connectTo. Because connect wraps the callback current at that
 * moment in a new WebSocketHandler, the callback must be set before connecting to receive that
 * socket's events. The static mac is shared by every instance and read by connect, reconnect and
 * all the send methods.
 */
package com.fenlerel.zhengli.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.tool.Analysis;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

public class WebSocketService extends Service {

    public static final String TAG = "web_socket";
    /**
     * Static, overwritten by connectTo, and read by the send methods and by reconnect.
     */
    public static String mac = "02:00:00:00:00:01";
    private int reconnectTimeout = 5000;
    private boolean connected = false;

    /**
     * Created with the service, so delayed reconnects run on that thread's looper; onDestroy
     * clears them.
     */
    private Handler handler = new Handler();

    private WebSocket webSocket;
    private WebSocketHandler webSocketHandler;
    private WebSocketCallback webSocketCallback;

    @Override
    public IBinder onBind(Intent intent) {

        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void connectTo(String mac) {
        // The MAC is stored first so later sends and reconnects use the same address as this
        // connection.
        WebSocketService.mac = mac;
        webSocket = connect(mac);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a reconnect still waiting would open a socket that nothing closes
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) close();
    }




    private WebSocket connect(String mac) {
        // The system property zhengli.ws, when set, replaces Constants.WS as the base URL, and
        // "mac2:" plus the MAC is appended to it.
        String webSocketUrl = System.getProperty("zhengli.ws", Constants.WS) + "mac2:" + mac;
        Log.d(TAG, "connect " + webSocketUrl);
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(webSocketUrl).build();
        request.headers("Sec-WebSocket-Protocol");
        // Each connection gets a new handler holding the callback current at this moment.
        webSocketHandler = new WebSocketHandler(webSocketCallback);
        return client.newWebSocket(request, webSocketHandler);
    }

    public void send(String text) {
        Log.d(TAG, "send " + text);
        if (webSocket != null) webSocket.send(text);
    }

    public void send(byte[] data) {

        // The payload is "mac:" plus the MAC as bytes, followed by data, and the whole array is
        // hex-encoded into the data field. For example, with MAC "AA" and 4 data bytes, the array
        // is 6 + 4 = 10 bytes.
        byte[] macF = ("mac:"+mac).getBytes();
        byte[] bytes = Arrays.copyOf(macF,data.length + macF.length);
        System.arraycopy(data,0,bytes,macF.length,data.length);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac","mac2:"+mac);
        jsonObject.put("data",Analysis.bytesToHexString(bytes));
        // Logs bytes 296 and 297 of the combined array, whose offsets include the MAC prefix.
        if (bytes.length > 297) {
            byte[] b = new byte[2];
            b[0] = bytes[296];
            b[1] = bytes[297];
            MyLog.d("send__number" + Analysis.bytesToHexString(b));
        }

        MyLog.d("send__" + jsonObject.toString());

        if (webSocket != null) webSocket.send(jsonObject.toString());
    }

    public void send(byte[] text, String g_iRxData, String gv_s_writeLen) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac","mac2:"+mac);
        // data carries g_iRxData exactly as given, with no MAC prefix added.
        jsonObject.put("data",g_iRxData);

        Log.d(TAG, "send " + jsonObject.toString());
        if (webSocket != null) webSocket.send(jsonObject.toString());
    }

    public void close() {
         if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code. Clearing the fields turns later sends
            // into no-ops until the next connect.
            webSocket.close(1000, "manual close");
            webSocketHandler = null;
            webSocket = null;
        }
    }

    public void reconnect() {
        // Waits reconnectTimeout ms (5000, so 5 s) and then opens a new socket unless connected is
        // true.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "reconnect...");
                if(!connected)webSocket = connect(mac);
            }
        }, reconnectTimeout);
    }
    public void setWebSocketCallback(WebSocketCallback callback) {
        this.webSocketCallback = callback;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system restart the service after killing it, calling this again
        // with a null intent.
        return START_STICKY;
    }

    public interface WebSocketCallback {
        void onOpen();

        void onMessage(String message);

        void onClosed();

        void onFailure(WebSocket webSocket, Throwable t, Response response);
    }
}
