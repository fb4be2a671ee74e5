/*
 * Empty data class with no fields or methods.
 */
package com.fenlerel.zhengli.entity;

public class DataBean {
}
