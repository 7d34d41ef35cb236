/*
 * Converts a "minutes:seconds" string into milliseconds.
 */
package com.jaltarel.he.utils;

public class TimeUtils {

    /**
     * 将时间（分:秒）转换为毫秒
     */
    public static long timeToMillisecond(String time) {
        long millisecond = 0;
        // time must not be null, because indexOf runs outside the try.
        if (time.indexOf(":") != -1) {
            String[] arr = time.split(":");
            try {
                int min = Integer.parseInt(arr[0]);
                int sec = Integer.parseInt(arr[1]);
                // "3:25" gives (3 * 60 + 25) * 1000 = 205000; a non-number or "3:" with no seconds
                // part throws and yields 0.
                millisecond = (min * 60 + sec) * 1000;
            } catch (Exception e) {
                // 格式不正确时返回0
            }
        }
        return millisecond;
    }
}
