/*
 * Talks to a device over one shared TCP socket. Its address is serverIp and serverPort unless the
 * zhengli.tcp_host and zhengli.tcp_port system properties are set. Each connect call opens the
 * socket on a new thread, reports onConnectSuccess and then reads in one of two modes chosen by
 * isData: startListening for fixed 512-byte data blocks, or runListening for text replies, which
 * stops at the first reply without "fail". The sendData overloads write text lines or
 * "mac:"-prefixed bytes from their own threads to whatever socket is current. Listeners,
 * dataRepDispFormat and mac are shared fields that the worker threads read, so set them before
 * connecting.
 */
package com.fenlerel.zhengli.utils;

import android.text.TextUtils;
import android.util.Log;

import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.listener.BlueToothListener;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.tool.Analysis;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class TcpClient {
    private static TcpClient instance;
    private Socket socket;
    private TcpClientListener listener;
    private String serverIp = "192.168.4.1";
    private int serverPort = 2001 ;
    /**
     * Set by either connect. It is the prefix of byte sends and is passed to
     * Utils.handleReceivedData for each block.
     */
    private  String mac = "";
    private Devices devices;
    private DataRepDispFormat dataRepDispFormat;
    private BlueToothListener blueToothListener;
    /**
     * Picks the read mode after connecting: false reads 512-byte blocks and true reads text
     * replies. Only setisData sets it true, and connect(Devices) resets it to false.
     */
    private   boolean isData = false;

    /**
     * Most callbacks run on worker threads. The only exception is the onConnectError for an empty
     * MAC, which runs on the caller's thread, so listeners that update views must post to the main
     * thread.
     */
    public interface TcpClientListener {
        void onConnectSuccess();
        void onConnectError(Exception e);
        void onSendDataError(Exception e);
        void onDataReceived(byte[] data, int bytesRead);
        void onDataReceiveError(Exception e);
    }
    private TcpClient() {
    }

    public static TcpClient getInstance() {
        if (instance == null) {
            synchronized (TcpClient.class) {
                if (instance == null) {
                    instance = new TcpClient();
                }
            }
        }
        return instance;
    }

    public void connect(Devices devices) {
        this.devices = devices;
        mac =  devices.getMacid();
        isData = false; // a device panel reads the binary stream, even after a Wi-Fi setup
        // An empty MAC is reported as an error, but the method still goes on to open the socket.
        if (TextUtils.isEmpty(mac)){
            if (listener != null){
                listener.onConnectError(new Exception("没有扫码过wifi"));
            }

        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket(System.getProperty("zhengli.tcp_host", serverIp), Integer.getInteger("zhengli.tcp_port", serverPort));
                    if (listener != null) {
                        listener.onConnectSuccess();
                    }
                    if (!isData){
                        startListening();
                    }else {
                        runListening(socket);
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onConnectError(e);
                    }
                }
            }
        }).start();
    }

    /**
     * Differs from connect(Devices) in two ways: devices is left as before, and isData is not
     * reset, so an earlier setisData(true) selects the text-reply reader.
     */
    public void connect(String mac) {
        this.mac = mac;
        if (TextUtils.isEmpty(mac)){
            if (listener != null){
                listener.onConnectError(new Exception("没有扫码过wifi"));
            }

        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The local s lets runListening tell its own socket apart from one that a
                    // later connect has put in the field.
                    Socket s = socket = new Socket(System.getProperty("zhengli.tcp_host", serverIp), Integer.getInteger("zhengli.tcp_port", serverPort));
                    if (listener != null) {
                        listener.onConnectSuccess();
                    }
                    if (!isData){
                        startListening();
                    }else {
                        runListening(s);
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onConnectError(e);
                    }
                }
            }
        }).start();
    }

    private void startListening()  {
        // the socket is closed once its stream ends or fails
        try (Socket s = socket) {
            DataInputStream inputStream = new DataInputStream(s.getInputStream());
            byte[] buffer = new byte[512];
            int bytesRead;
            // Example: if read returns 200 bytes, readFully waits for 312 more into positions 200
            // to 511. If the stream ends first, readFully throws EOFException, an IOException, and
            // the catch below runs.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // Each message is one 512-byte block, which may arrive in pieces: wait for the rest.
                inputStream.readFully(buffer, bytesRead, buffer.length - bytesRead);
                MyLog.d("数据字符串===="+ Analysis.bytesToHexString(buffer));

                // Every successful read reports the device online on channel 0; an I/O error
                // or the end of the stream reports it offline.
                if (blueToothListener != null){
                    blueToothListener.bluetoothNotify(0, true, "蓝牙在线");
                }

                // A block is decoded only when a TcpClientListener is set. Without one, blocks are
                // still read and reported online, but they are neither delivered nor passed to
                // Utils.handleReceivedData.
                if (listener != null) {
                    // 跳过前23个字节的报文头
                    byte[] bytes= new byte[489];
                    // A block is 512 bytes, and the first 23 are header. That leaves 512 - 23 = 489
                    // bytes, all of them this block's.
                    System.arraycopy(buffer, 23, bytes, 0, 489);



                    listener.onDataReceived(bytes, bytes.length);
                    // The device, format and Bluetooth listener are read from the fields for each
                    // block, so a setter called while connected affects the next block.
                    Utils.handleReceivedData(bytes, false, mac, devices, dataRepDispFormat,blueToothListener);
                }
            }
            if (blueToothListener != null){
                blueToothListener.bluetoothNotify(0, false, "蓝牙离线");
            }
        } catch (IOException e) {
            // A failed read, including a stream cut mid-block, sends the offline message and then
            // onDataReceiveError; the try statement closes the socket either way.
            if (blueToothListener != null){
                blueToothListener.bluetoothNotify(0, true, "蓝牙离线");
            }
            if (listener != null) {
                listener.onDataReceiveError(e);
            }
        }
    }
    /**
     * Shared by all runListening calls. It is set true on entry and false after the first reply
     * without "fail", which ends that loop.
     */
    boolean keepListening = true;
    private void runListening(Socket s)  {
       keepListening = true;
       try {
           // A read waits at most 100 ms, so the checks below come round again without spinning.
           s.setSoTimeout(100);
           // a reconnect replaces the socket, and this reader leaves the new one to its own reader
           while (keepListening && s == socket){
               // Waits for a first byte, then takes the rest that has arrived; the end of the
               // stream (the device closed the connection) ends the loop.
               int first;
               try {
                   first = s.getInputStream().read();
               } catch (SocketTimeoutException e) {
                   continue;
               }
               if (first == -1) {
                   break;
               }
               int available= s.getInputStream().available();
               byte[] received = new byte[available + 1];
               received[0] = (byte) first;
               s.getInputStream().read(received, 1, available);
               // Decoded with the platform default charset. Example: a reply containing "fail"
               // keeps the loop waiting, while "ok" stops it after one delivery.
               String reply = new String(received);
               if (!reply.equals("")){
                   Log.d("Alex","连接=========："+reply+"  o==="+reply.contains("fail"));
                   if(reply.contains("fail")) {
                       if (listener != null) {
                           listener.onSendDataError(new Exception("连接失败"));
                       }
                       Log.d("Alex","连接失败："+reply);
                   }else {
                       keepListening = false;
                       if (listener != null) {
                           // The raw reply goes out with bytesRead 0, whereas block mode passes
                           // the block length.
                           listener.onDataReceived(received, 0);
                       }
                       Log.d("Alex","连接成功："+reply);
                   }
               }
           }


           // The loop ends without closing s, so the socket stays open for sendData.
           Log.d("Alex","关闭连接："+"");
       } catch (IOException e) {
           e.printStackTrace();
           Log.d("Alex","接收消息异常: " + e.toString());
       }catch (Exception e){
           e.printStackTrace();
           Log.d("Alex","接收消息异常: " + e.toString());
       }

    }
    /**
     * Call this before connect(String) to get the text reader; connect(Devices) sets the flag back
     * to false.
     */
    public void setisData(boolean isValue){
        this.isData = isValue;
    }

    /**
     * Each call builds a new UTF-8 PrintWriter over the socket's stream on its own thread. With no
     * socket, the text is dropped and no callback fires.
     */
    public void sendData(final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket == null) {
                        return;
                    }
                    if (socket.getOutputStream() == null){
                        return;
                    }
                    PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)), true);
                    out.println(data);
                    out.flush();
                    // PrintWriter keeps write errors to itself
                    if (out.checkError()) {
                        throw new IOException("send failed");
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onSendDataError(e);
                    }
                }
            }
        }).start();
    }

    public void sendData(final byte[] data) {



        // An empty array sends nothing, not even the prefix.
        if (data.length == 0){
            return;
        }
        // 在数据前加上 "mac:" + mac 前缀
        byte[] key = ("mac:"+mac).getBytes();
        // copyOf makes an array of the full length with the key at the front, and arraycopy fills
        // the tail. Example: MAC "AB" and data {0x01, 0x02} give a 6-byte key and 8 bytes in all,
        // "mac:AB" then 0x01 0x02. The key uses the platform default charset.
        byte[] resultA = Arrays.copyOf(key, data.length + key.length);
        System.arraycopy(data, 0, resultA, key.length, data.length);

        MyLog.d("热点发送======="+ Analysis.bytesToHexString(resultA));
        MyLog.d("---热点发送===="+ new String(resultA,0,resultA.length));


        // Every send runs on its own thread, so two sends made close together may reach the socket
        // in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket == null) {
                        return;
                    }
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(resultA);
                    outputStream.flush();
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onSendDataError(e);
                    }
                }
            }
        }).start();
    }

    public void setListener(TcpClientListener listener) {
        this.listener = listener;
    }

    public void setDataRepDispFormat(DataRepDispFormat dataRepDispFormat) {
        this.dataRepDispFormat = dataRepDispFormat;
    }

    /**
     * Receives the online and offline messages, which use first argument 0, and is handed to
     * Utils.handleReceivedData with each block.
     */
    public void setBlueToothListener(BlueToothListener blueToothListener) {
        this.blueToothListener = blueToothListener;
    }
}
