/*
 * Declares an empty public class; it has no members at all.
 */
package com.fenlerel.zhengli.utils.update;

public class CustomUpdateParser {}
