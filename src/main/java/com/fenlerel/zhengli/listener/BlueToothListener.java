/*
 * Bluetooth event callbacks: typed status with flag and text, raw string data, parsed display
 * records, and a toActity hook.
 */
package com.fenlerel.zhengli.listener;

import com.fenlerel.zhengli.utils.DataRepDispFormat;

public interface BlueToothListener {


    public void bluetoothNotify(int  eventype ,boolean statue,String text);
    public void bluetoothNotifyGv(String data);
    public void bluetoothNotifyData(DataRepDispFormat repDispData);
    public void toActity();


}
