package com.fenlerel.zhengli.utils;

/**
 * EventBus message between the provisioning screens, e.g. "关闭Activity" closes them.
 */
public class MessageEvent {
    public String name;
}
