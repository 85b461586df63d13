/*
 * Stand-in for the "qianyou" channel SDK (not available here): only the members this project calls.
 * Sign-in is a guest account kept for the session; payments are logged and answered unpaid.
 */
package com.obmebex.sdkall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.sdk.helper.MiHelper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class QYManager {
    private static final String TAG = "QYManager";
    private static QYManager instance;
    private SdkInitInfo initInfo;
    private SDKListener listener;
    private String guestId;

    public static QYManager getInstace() {
        if (instance == null) {
            instance = new QYManager();
        }
        return instance;
    }

    public void init(SdkInitInfo initInfo, SDKListener listener) {
        this.initInfo = initInfo;
        this.listener = listener;
        listener.onInit(0);
    }

    /** Signs in as a guest; fails without a network connection. */
    public void login() {
        ConnectivityManager cm = (ConnectivityManager) initInfo.getmCtx().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Log.i(TAG, "login failed: no network");
            listener.onLogin(null, -1);
            return;
        }
        if (guestId == null) {
            guestId = "guest" + UUID.randomUUID().toString().substring(0, 8);
        }
        CallbackInfo info = new CallbackInfo();
        info.userId = guestId;
        info.platformId = MiHelper.PLATFORM_ID;
        info.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        info.sign = md5(info.userId + info.platformId + info.timestamp + MiHelper.appkey);
        Log.i(TAG, "login " + info.userId);
        listener.onLogin(info, 0);
    }

    public void logout() {
        Log.i(TAG, "logout");
        if (listener != null) {
            listener.onLogout(0);
        }
    }

    /** The exit dialog is confirmed at once; before init there is no dialog to answer. */
    public void sdkExit() {
        Log.i(TAG, "sdkExit");
        if (listener != null) {
            listener.onExit(0);
        }
    }

    /** Billing is not available here: every payment is answered unpaid. */
    public void pay(QYPayInfo payInfo) {
        Log.i(TAG, "pay " + payInfo);
        listener.onPay(-1);
    }

    public void sdkRoleInfo(RoleInfos roleInfos) {
        Log.i(TAG, "sdkRoleInfo " + roleInfos);
    }

    public void sdkDestroy() {
        Log.i(TAG, "sdkDestroy");
    }

    public void onStart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
