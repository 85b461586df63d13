/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 * The publisher's server is not rebuilt: user verification and order creation are answered here.
 */
package com.midevio.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.callback.JSMasterQuitCallBack;
import com.midevio.master.callback.JSMasterUpdateCallback;
import com.midevio.master.contacts.JSMasterGameAction;
import com.midevio.master.entity.JSMasterConfig;
import com.midevio.master.entity.JSMasterErrorInfo;
import com.midevio.master.entity.pay.JSMasterCpPayInfo;
import com.midevio.master.entity.pay.JSMasterGotPayInfo;
import com.midevio.master.entity.user.JSMasterGotUserInfo;
import com.midevio.master.entity.user.JSMasterPlatformSubUserInfo;
import com.midevio.master.utils.LogUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class JSMasterBaseSDK {
    /** Shortest time between two payments. */
    private static final long PAY_INTERVAL_MS = 5000;
    private static final AtomicInteger orderSeq = new AtomicInteger();

    protected Activity mActivity;
    protected JSMasterCallBack<JSMasterGotUserInfo> loginCallBack;
    protected JSMasterCallBack<Bundle> payCallBack;
    protected long startTime;
    private JSMasterConfig config;
    private JSScreenCapturer screenCapturer;

    public abstract String getUsername();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();

    public abstract boolean hadPlatformQuitUI();

    public abstract void quit(Context context, JSMasterQuitCallBack quitCallBack);

    public abstract void logout(Context context, JSMasterCallBack<String> callBack);

    public void initApplication(Context context, JSMasterConfig config) {
        this.config = config;
    }

    public void initGameActivity(Activity activity) {
        mActivity = activity;
    }

    public void onCheckUpdate(Activity activity, JSMasterUpdateCallback callback) {
        callback.checkFinish(false);
    }

    public void setScreenCapturer(JSScreenCapturer screenCapturer) {
        this.screenCapturer = screenCapturer;
    }

    public void setFloatViewSwitchAccountListener(Context context, JSMasterCallBack<JSMasterGotUserInfo> callBack) {
    }

    public void login(Context context, JSMasterCallBack<JSMasterGotUserInfo> callBack) {
        loginCallBack = callBack;
    }

    public void doPayBySDK(Context context, JSMasterCpPayInfo payInfo, JSMasterCallBack<Bundle> callBack) {
        payCallBack = callBack;
        startTime = System.currentTimeMillis();
    }

    /** True once the pay interval has passed since the given start. */
    public boolean timeOut(long start) {
        return System.currentTimeMillis() - start >= PAY_INTERVAL_MS;
    }

    /** Verifies the channel's login result; the user name is its userId, the token its sign. */
    public void onGotUserInfo(Context context, String channel, Map<String, String> params,
                              JSMasterCallBack<JSMasterGotUserInfo> callBack) {
        String userId = params.get("userId");
        String sign = params.get("sign");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sign)) {
            callBack.onFailed(new JSMasterErrorInfo(-100102, "verify failed: " + channel));
            return;
        }
        callBack.onSuccess(new JSMasterGotUserInfo(userId, sign, params.get("timestamp")));
    }

    /** Creates an order for the payment and hands back its extra data. */
    public void onGotOrderInfo(Context context, String channel, String token, JSMasterCpPayInfo payInfo,
                               Map<String, Object> params, JSMasterCallBack<JSMasterGotPayInfo> callBack) {
        if (TextUtils.isEmpty(token)) {
            callBack.onFailed(new JSMasterErrorInfo(-100201, "no token"));
            return;
        }
        String orderId = channel + System.currentTimeMillis() + orderSeq.incrementAndGet();
        callBack.onSuccess(new JSMasterGotPayInfo(orderId, payInfo.getExtraData(), ""));
    }

    public void submitUserInfo(Context context, JSMasterGameAction action, JSMasterPlatformSubUserInfo userInfo) {
        LogUtil.i("submitUserInfo " + action);
    }

    public void onCreate(Context context) {
    }

    public void onStart(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onNewIntent(Context context, Intent intent) {
    }

    public void onStop(Context context) {
    }

    public void onRestart(Context context) {
    }

    public void onDestroy(Context context) {
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
    }

    public void onSaveInstanceState(Context context, Bundle outState) {
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void destroySDK(Context context) {
    }
}
