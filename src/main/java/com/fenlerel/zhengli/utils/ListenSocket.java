package com.fenlerel.zhengli.utils;

/**
 * The provisioning screens keep a field of this type but never create one; the device's replies
 * are read by TcpClient.
 */
public class ListenSocket {
}
