/*
 * Stand-in for the Yunva voice SDK (not available here): the call is only logged.
 */
package com.yunva.im.sdk.lib;

import android.app.Application;
import android.util.Log;

public class YvLoginInit {
    public static void initApplicationOnCreate(Application application, String appId) {
        Log.i("YvLoginInit", "initApplicationOnCreate " + appId);
    }
}
