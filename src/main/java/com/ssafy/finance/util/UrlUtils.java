/*
 * Joins URL pieces in order, and takes the segment after the last slash, so "a/b/c" gives "c".
 */
package com.ssafy.finance.util;

public class UrlUtils {

    private UrlUtils() {}

    public static String build(String... args) {
        String url = "";
        for (String arg : args) {
            url += arg;
        }
        return url;
    }

    public static String methodExtract(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

}
