/*
 * Stand-in for the "qianyou" channel SDK (not available here): only the members this project calls.
 */
package com.obmebex.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {
    private Context mCtx;

    public Context getmCtx() {
        return mCtx;
    }

    public void setmCtx(Context mCtx) {
        this.mCtx = mCtx;
    }
}
