package com.fenlerel.zhengli.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.fenlerel.zhengli.listener.WifiListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

//实质上这就是一个用于通信的一个函数
public class SocketUtil {
    private String ip = "192.168.4.1";//定义IP地址
    private int port = 2001;//定义端口号2001
    private Socket socket = null;
    private volatile boolean isFinishing;
    private PrintWriter mPrintWriter;
    private  static  volatile SocketUtil socketUtil = null;

    public static SocketUtil getInstance() {
        if (socketUtil == null){
            synchronized (SocketUtil.class){
                if (socketUtil == null){
                    socketUtil = new SocketUtil();
                }
            }
        }
        return  socketUtil;
    }

    private WifiListener wifiListener;

    public void setWifiListener(WifiListener wifiListener) {
        this.wifiListener = wifiListener;
    }

    /**
     * State codes: 0 connected, 1 reply without "fail", 2 reply containing "fail", 3 I/O error
     * while connecting, 4 any other connect error. Every code except 0 and 1 goes to fail(state).
     */
    private void notifyListener(int state) {
        if (wifiListener != null) {
            if (state == 0) {
                wifiListener.start();
            } else if (state == 1) {
                wifiListener.success();
            } else {
                wifiListener.fail(state);
            }
        }
    }

    /**
     * Blocks the calling thread. It retries until a socket opens, then reads until close() is
     * called or the device closes the connection, so it must run off the main thread.
     */
    public void connect() {
        while (socket == null) {
            try {
                socket = new Socket(System.getProperty("zhengli.tcp_host", ip), Integer.getInteger("zhengli.tcp_port", port));
                OutputStream outputStream = socket.getOutputStream();
                // Auto-flush is on, so each println in sendMessage goes out immediately.
                mPrintWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)), true);
                // a new connection reads until the next close()
                isFinishing = false;
                notifyListener(0);
            } catch (IOException e) {
                notifyListener(3);
                Log.d("Alex","连接服务异常: " + e.toString());
                // Waits one second between attempts after an I/O error; other exceptions retry at
                // once.
                SystemClock.sleep(1000);
            }catch (Exception e){
                e.printStackTrace();
                notifyListener(4);
                Log.d("Alex","接收消息异常: " + e.toString());
            }
        }
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // A read waits at most 100 ms, so isFinishing is rechecked without spinning.
            socket.setSoTimeout(100);
            while (!isFinishing) {
                // Waits for a first byte, then takes the rest that has arrived; the end of the
                // stream (the device closed the connection) ends the loop as close() does.
                int first;
                try {
                    first = socket.getInputStream().read();
                } catch (SocketTimeoutException e) {
                    continue;
                }
                if (first == -1) {
                    break;
                }
                int available= socket.getInputStream().available();
                byte[] received = new byte[available + 1];
                received[0] = (byte) first;
                socket.getInputStream().read(received, 1, available);
                String reply = new String(received);
                Log.d("Alex","连接=========："+ reply+"  o==="+reply.contains("fail"));
                // Any chunk containing "fail" counts as failure; every other non-empty chunk
                // counts as success.
                if(reply.contains("fail") ) {
                    notifyListener(2);
                    Log.d("Alex","连接失败："+reply);
                }else {
                    notifyListener(1);
                    Log.d("Alex","连接成功："+reply);
                }


            }

            // Reached after close() sets isFinishing or the device closes the connection. Closes
            // the writer, the reader and the socket, in that order.
            mPrintWriter.close();
            br.close();
            socket.close();
            Log.d("Alex","关闭连接："+"");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("Alex","接收消息异常: " + e.toString());
        }catch (Exception e){
            e.printStackTrace();
            Log.d("Alex","接收消息异常: " + e.toString());
        }
        // whether reading ended or failed, a later connect() opens a new socket
        socket = null;
     
    }

    public void close() {
        isFinishing = true;
    }

    public void sendMessage(final String msg) {
        // Dropped when empty or before connect() has created the writer.
        if (!TextUtils.isEmpty(msg)) {
            if (mPrintWriter != null) {
                mPrintWriter.println(msg);
            }
        }
    }
    public  static  String stringToUnicode(String string) {

        StringBuffer unicode = new StringBuffer();

        for (int i = 0; i < string.length(); i++) {
// 取出每一个字符
            char c = string.charAt(i);
// 转换为unicode
            unicode.append("\\u" + Integer.toHexString(c));

        }

        return unicode.toString();

    }

}
