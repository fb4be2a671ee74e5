/*
 * Builds a string of length random digits, each 0-9, so leading zeros are kept; a length of 0
 * gives an empty string.
 */
package com.fenlerel.zhengli.utils;

import java.util.concurrent.ThreadLocalRandom;

/** Random digit strings. */
public class RandomUtils {
    public static String getRandomNumbers(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ThreadLocalRandom.current().nextInt(10));
        }
        return sb.toString();
    }
}
