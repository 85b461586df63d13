/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.api;

import android.app.Activity;
import android.os.Bundle;

public abstract class JSMasterActivity extends Activity {
    public abstract void onSplashBefore(Activity activity, Bundle savedInstanceState);

    public abstract void onSplashFinish();
}
