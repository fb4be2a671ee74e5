package com.fenlerel.zhengli.utils;

import java.nio.charset.StandardCharsets;

/**
 * The pump protocol, app side. A command is ASCII "Cmd <verb>" closed by getEnd(); over TCP and the
 * relay the sender puts "mac:<macid>" in front. The pump answers with frames named by their first
 * 12 bytes (Utils.handleReceivedData); over TCP and the relay 23 header bytes come first, and over
 * TCP each message is one 512-byte block (header, frame, zero padding).
 *
 * command                                  pump                          answer
 * getOff()   Cmd RunSwOn END               starts (the start button)     Rep DispData
 * getOn()    Cmd RunSwOff END              stops (the stop button)       Rep DispData
 * getUp()    Cmd SpeedUp END               preset speed + 100 rpm        Rep DispData
 * getDown()  Cmd SpeedDown END             preset speed - 100 rpm        Rep DispData
 * getDispData() + status frame + getEnd()  preset speed := bytes 13-14   Rep DispData
 * getDispData() + getEnd()                 -                             Rep DispData
 * getDistData()  Cmd DistData END          -                             Rep DistData, 489 bytes, ending
 *                                          in type code (1-3), rated power W, max speed rpm (u16 BE)
 * getSetting()   Cmd RegiData END          -                             Rep RegiData: the register
 *                                                                        image, tag included, 329 bytes
 * getSavaStart() + image + getEnd()        stores the image              Rep DispData
 * modifyDeviceName(n)  Cmd NameData n END  renames itself                Rep NameData n
 * getCleanData() Cmd CleanData END         -                             Rep DispData
 * exitSetting()  Cmd ExitSet END           leaves the settings           -
 * getBLUReconnect()  Cmd BLUReconnect END  the app has left              -
 * The status frame's layout is in DataRepDispFormat. The start button, ic_home_start (shown while
 * stopped), sends getOff(); Devices1Activity sends that button "Cmd RunSwOn" itself.
 */
public class SendData {
    private static final String END = " END";

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] cmd(String verb) {
        return ascii("Cmd " + verb + END);
    }

    public static byte[] getEnd() {
        return ascii(END);
    }

    public static byte[] getOff() {
        return cmd("RunSwOn");
    }

    public static byte[] getOn() {
        return cmd("RunSwOff");
    }

    public static byte[] getUp() {
        return cmd("SpeedUp");
    }

    public static byte[] getDown() {
        return cmd("SpeedDown");
    }

    public static byte[] getDispData() {
        return ascii("Cmd DispData ");
    }

    public static byte[] getDistData() {
        return cmd("DistData");
    }

    public static byte[] getSetting() {
        return cmd("RegiData");
    }

    public static byte[] getSavaStart() {
        return ascii("Cmd RegiSave ");
    }

    public static byte[] modifyDeviceName(String name) {
        return cmd("NameData " + name);
    }

    public static byte[] getCleanData() {
        return cmd("CleanData");
    }

    public static byte[] exitSetting() {
        return cmd("ExitSet");
    }

    public static byte[] getBLUReconnect() {
        return cmd("BLUReconnect");
    }
}
