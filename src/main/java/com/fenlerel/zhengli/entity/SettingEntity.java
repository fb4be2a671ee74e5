/*
 * Holds two private byte fields with no accessors or methods.
 */
package com.fenlerel.zhengli.entity;

public class SettingEntity {
    private byte bytes1;

    private byte bytes2;
}
