/*
 * Runs one connected client's exchange on its own thread. It reads the socket line by line, prints
 * each line, and sends it back prefixed with the current date and a colon. It stops when readLine
 * returns null, which happens once the client closes its output. It then closes the reader, the
 * writer and the socket.
 */
package com.fenlerel.zhengli.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Date;

//当有客户端接入时开启的线程,实现接收客户端信息并发回客户端
class ServerThread extends Thread {

//    该线程需要服务器的套接字
    private Socket sk;
    /**
     * The thread takes ownership of the socket and closes it when run finishes.
     */
    ServerThread(Socket sk){
        this.sk = sk;
    }
    @Override
    public void run(){
        BufferedReader br = null;
        PrintWriter pw =null;
        try{
            br =new BufferedReader(new InputStreamReader(sk.getInputStream()));
            // Autoflush is true, so each println reaches the client at once rather than waiting in
            // the buffer.
            pw =new PrintWriter(new BufferedWriter(new OutputStreamWriter(sk.getOutputStream())),true);
//            获取客户端发过来的数据
            String str = null;
//            读到null为结尾
            while(true){
                str=br.readLine();
                System.out.println(str);
                // A null line means the peer has closed its side, and this is the only way out of
                // the loop. An I/O error ends it through the catch instead.
                if(str == null)
                    break;
                //给客户端发送一个时间和收到的内容
                pw.println(new Date().toString() + ":" + str);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The close steps share one try, so if an earlier close throws, the later ones are
            // skipped.
            try{
                if(br!=null)
                    br.close();
                if(pw != null)
                    pw.close();
                if(sk != null)
                    sk.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
