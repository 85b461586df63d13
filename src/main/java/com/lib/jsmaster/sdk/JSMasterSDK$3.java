/*
 * Handles the user-info result of a login. On success it stores the user in the SDK's mUserInfo,
 * marks JSMasterApplication.isLogin and forwards the result only when a caller callback was given,
 * then builds the float view with a JSMasterSDK$3$1 holding this handler and the user. On failure
 * it only forwards the error, and only when a callback exists.
 */
package com.lib.jsmaster.sdk;

import android.app.Activity;

import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.entity.JSMasterErrorInfo;
import com.midevio.master.entity.user.JSMasterGotUserInfo;
import com.midevio.master.utils.LogUtil;
import com.lib.jsmaster.utils.FloatView;

class JSMasterSDK$3 implements JSMasterCallBack<JSMasterGotUserInfo> {
    final JSMasterSDK sdk;
    final Activity context;
    final JSMasterCallBack loginCallBack;

    JSMasterSDK$3(JSMasterSDK sdk, JSMasterCallBack loginCallBack, Activity context) {
        this.sdk = sdk;
        this.loginCallBack = loginCallBack;
        this.context = context;
    }

    @Override
    public void onSuccess(JSMasterGotUserInfo userInfo) {
        this.sdk.mUserInfo = userInfo;
        if (this.loginCallBack != null) {
            JSMasterApplication.isLogin = true;
            this.loginCallBack.onSuccess(userInfo);
        }

        LogUtil.e("test登录成功");
        // The float view is created on every success, even when loginCallBack is null and isLogin
        // stays unchanged.
        FloatView.getInstance(this.context).createFloatView(new JSMasterSDK$3$1(this, userInfo));
    }

    @Override
    public void onFailed(JSMasterErrorInfo masterErrorInfo) {
        if (this.loginCallBack != null) {
            this.loginCallBack.onFailed(masterErrorInfo);
        }

    }
}
