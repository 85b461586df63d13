/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String msg) {
        Log.i("JSMaster", msg);
    }
}
