/*
 * Holds shared static string settings: a package name, app id and key, SDK version and platform
 * id.
 */
package com.obmebex.sdkall.sdk.helper;

public class MiHelper {
    /**
     * These fields are public and non-final, so any code can reassign them at runtime.
     */
    public static String pack = "com.wanjie.tulongz.mi";
    public static String appid = "YOUR_MI_APP_ID";
    public static String appkey = "YOUR_MI_APP_KEY";
    public static String SDK_VERSION = "3.2.8.2";
    public static String PLATFORM_ID = "000066";
}
