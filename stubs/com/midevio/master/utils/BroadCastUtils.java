/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.utils;

import android.content.Context;

public class BroadCastUtils {
    public static void destoryBroadcast(Context context) {
        LogUtil.i("destoryBroadcast");
    }
}
