package com.xuexiang.xpage.enums;

/** Stand-in for XPage's CoreAnim: page switch animations (only "none" is used). */
public enum CoreAnim {
    none
}
