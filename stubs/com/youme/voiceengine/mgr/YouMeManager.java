/*
 * Stand-in for the YouMe voice SDK (not available here): the call is only logged.
 */
package com.youme.voiceengine.mgr;

import android.content.Context;
import android.util.Log;

public class YouMeManager {
    public static void Init(Context context) {
        Log.i("YouMeManager", "Init");
    }
}
