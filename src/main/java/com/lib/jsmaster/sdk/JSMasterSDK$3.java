package com.lib.jsmaster.sdk;

import android.app.Activity;

import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.entity.JSMasterErrorInfo;
import com.midevio.master.entity.user.JSMasterGotUserInfo;
import com.midevio.master.utils.LogUtil;
import com.lib.jsmaster.utils.FloatView;

/**
 * Handles the login result, holding the outer SDK, the game's login callback and the activity.
 */
class JSMasterSDK$3 implements JSMasterCallBack<JSMasterGotUserInfo> {
    final /* synthetic */ JSMasterSDK this$0;
    final /* synthetic */ Activity val$context;
    final /* synthetic */ JSMasterCallBack val$loginCallBack;

    JSMasterSDK$3(JSMasterSDK sdk, JSMasterCallBack loginCallBack, Activity context) {
        this.this$0 = sdk;
        this.val$loginCallBack = loginCallBack;
        this.val$context = context;
    }

    @Override
    public void onSuccess(JSMasterGotUserInfo userInfo) {
        // The user info is handed to the SDK before the login callback runs.
        this.this$0.mUserInfo = userInfo;
        // With no login callback, isLogin is left unchanged, but the float view is still created.
        if (this.val$loginCallBack != null) {
            JSMasterApplication.isLogin = true;
            this.val$loginCallBack.onSuccess(userInfo);
        }

        LogUtil.e("test登录成功");
        FloatView.getInstance(this.val$context).createFloatView(new JSMasterSDK$3$1(this, userInfo));
    }

    @Override
    public void onFailed(JSMasterErrorInfo masterErrorInfo) {
        if (this.val$loginCallBack != null) {
            this.val$loginCallBack.onFailed(masterErrorInfo);
        }

    }
}
