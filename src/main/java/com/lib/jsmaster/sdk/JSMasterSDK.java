/*
 * Connects the game-facing master SDK base to the QYManager channel SDK. onCreate registers one
 * SDKListener, and every channel result comes back through it. The listener turns those results
 * into calls on the callbacks kept by login, logout, quit and setFloatViewSwitchAccountListener.
 * Login checks the channel credentials through onGotUserInfo and caches the user in mUserInfo.
 * Payment later uses that user's token to create an order with onGotOrderInfo before it calls
 * QYManager.pay. Init must report success before login does anything. Each callback must be stored
 * before the channel reports the event that uses it.
 */
package com.lib.jsmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.midevio.master.api.JSMasterBaseSDK;
import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.callback.JSMasterQuitCallBack;
import com.midevio.master.contacts.JSMasterGameAction;
import com.midevio.master.entity.JSMasterErrorInfo;
import com.midevio.master.entity.pay.JSMasterCpPayInfo;
import com.midevio.master.entity.pay.JSMasterGotPayInfo;
import com.midevio.master.entity.user.JSMasterGotUserInfo;
import com.midevio.master.entity.user.JSMasterPlatformSubUserInfo;
import com.midevio.master.utils.BroadCastUtils;
import com.midevio.master.utils.LogUtil;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.listener.SDKListener;

import java.util.HashMap;
import java.util.Map;

public class JSMasterSDK extends JSMasterBaseSDK {

    /**
     * Created on the first getInstance call.
     */
    private static JSMasterSDK masterSDK;
    /**
     * Returned by getChannelName and sent with every user-verification and order request.
     */
    private final String CHANNEL_NAME = "qianyou";
    /**
     * Overwritten with the server order id each time an order is created in channelPay.
     */
    private String orderId;
    private String userName;
    private long registerTime;
    private JSMasterCpPayInfo mPayInfo;
    private int pay_times = 0;
    /**
     * Package-private so the login handler JSMasterSDK$3 can set it. Pay reads its token.
     */
    JSMasterGotUserInfo mUserInfo;
    /**
     * quit stores this; onExit calls it.
     */
    private JSMasterQuitCallBack quitCallBack;
    /**
     * logout stores this; onLogout calls it.
     */
    private JSMasterCallBack<String> logoutCallBack;
    /**
     * setFloatViewSwitchAccountListener stores this; onLogout calls it.
     */
    private JSMasterCallBack<JSMasterGotUserInfo> floatCallBack;
    /**
     * Becomes true only when onInit gets code 0. While it is false, login never starts the channel
     * login.
     */
    private boolean isInit = false;

    public JSMasterSDK() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from building two instances.
     */
    public static JSMasterSDK getInstance() {
        if (masterSDK == null) {
            synchronized (JSMasterSDK.class) {
                if (masterSDK == null) {
                    masterSDK = new JSMasterSDK();
                }
            }
        }
        return masterSDK;
    }

    /**
     * Code 0 means success in every callback here. Any other code takes the failure or cancel
     * branch, or is only logged.
     */
    private SDKListener listener = new SDKListener() {
        @Override
        public void onInit(int code) {
            // A failed init leaves isInit false, so each later login call does nothing. The code
            // is logged in both cases.
            if (code == 0) {
                isInit = true;
            }
            Log.e("libMaster", "code:" + code);
        }

        @Override
        public void onLogin(Object result, int code) {
            if (code == 0) {

                // On success the result is a CallbackInfo. Its four fields go to the server for
                // verification, together with mActivity and the channel name.
                CallbackInfo callbackInfo = (CallbackInfo) result;
                Map<String, String> map = new HashMap<>();
                map.put("userId", callbackInfo.userId);
                map.put("platformId", callbackInfo.platformId);
                map.put("sign", callbackInfo.sign);
                map.put("timestamp", callbackInfo.timestamp);
                onGotUserInfo(mActivity, getChannelName(), map, new JSMasterCallBack<JSMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(JSMasterGotUserInfo csMasterGotUserInfo) {

                        // The user is cached before forwarding, so pay can read the token right
                        // after login.
                        mUserInfo = csMasterGotUserInfo;
                        loginCallBack.onSuccess(csMasterGotUserInfo);
                    }

                    @Override
                    public void onFailed(JSMasterErrorInfo masterErrorInfo) {

                        loginCallBack.onFailed(masterErrorInfo);
                    }
                });
            } else {

                // Any non-zero channel login code reaches the game as error -100103.
                loginCallBack.onFailed(new JSMasterErrorInfo(-100103, "登录失败"));
            }
        }

        @Override
        public void onLogout(int code) {
            // Non-zero logout codes are dropped, so neither callback fires.
            if (code == 0) {
                // A channel logout reaches the game through the float-view switch-account callback
                // as an expired user, code -1000103, then through the logout callback.
                floatCallBack.onFailed(new JSMasterErrorInfo(-1000103, "用户失效"));
                logoutCallBack.onSuccess("");
            }
        }

        @Override
        public void onExit(int code) {
            // On code 0 the channel SDK is destroyed before the game is told to quit. Any other
            // code counts as a cancelled exit.
            if (code == 0) {
                QYManager.getInstace().sdkDestroy();
                quitCallBack.quit();
            } else {
                quitCallBack.cancel();
            }
        }

        @Override
        public void onPay(int code) {
            // The pay outcome is only logged. In this class payCallBack is called only when order
            // creation fails in channelPay.
            Log.e("libMaster", "code:" + code);
        }
    };

    @Override
    public void initGameActivity(Activity activity) {
        super.initGameActivity(activity);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Uses mActivity, not the context argument. The init result arrives in listener.onInit.
        SdkInitInfo initInfo = new SdkInitInfo();
        initInfo.setmCtx(mActivity);
        QYManager.getInstace().init(initInfo, listener);
    }

    @Override
    public String getUsername() {
        // No user name is available from this channel.
        return null;
    }

    @Override
    public void login(Context context, JSMasterCallBack<JSMasterGotUserInfo> callBack) {
        super.login(context, callBack);
        // Before init succeeds, this class neither starts a login nor calls the callback.
        if (isInit) {
            QYManager.getInstace().login();
        }

    }

    @Override
    public void doPayBySDK(Context context, final JSMasterCpPayInfo masterCpPayInfo, JSMasterCallBack<Bundle> masterPayCallBack) {
        // When timeOut(startTime) is false, the request is only logged and masterPayCallBack is
        // never called.
        if (timeOut(startTime)) {
            super.doPayBySDK(context, masterCpPayInfo, masterPayCallBack);
            channelPay(masterCpPayInfo);
        } else {
            Log.e("libMaster", "支付操作频繁");
        }


    }

    /**
     * Creates the server order first, then copies its id, extra data and notify URL, plus the
     * game's role and product data, into a QYPayInfo and starts the channel payment.
     */
    private void channelPay(final JSMasterCpPayInfo masterCpPayInfo) {
        final Map<String, Object> paymap = new HashMap<>();
        onGotOrderInfo(mActivity, getChannelName(), mUserInfo.getToken(), masterCpPayInfo, paymap, new JSMasterCallBack<JSMasterGotPayInfo>() {
            @Override
            public void onSuccess(JSMasterGotPayInfo csMasterGotPayInfo) {
                LogUtil.e("libMaster", "生成订单成功");
                orderId = csMasterGotPayInfo.getOrderId();
                QYPayInfo paymentInfo = new QYPayInfo();
                paymentInfo.setCallBackStr(csMasterGotPayInfo.getExtra());
                paymentInfo.setCpOrderId(csMasterGotPayInfo.getOrderId());
                // Game gold and product name both take the product name without a count.
                paymentInfo.setGameGold(masterCpPayInfo.getProductNameNoCount());
                paymentInfo.setMoreCharge(0);
                paymentInfo.setPayType(1);
                paymentInfo.setProductName(masterCpPayInfo.getProductNameNoCount());
                paymentInfo.setRate(masterCpPayInfo.getRatio());
                paymentInfo.setRoleId(masterCpPayInfo.getCpUserInfo().getRoleId());
                paymentInfo.setRoleName(masterCpPayInfo.getCpUserInfo().getRoleName());
                paymentInfo.setMoney(Integer.valueOf(masterCpPayInfo.getAmount()));
                paymentInfo.setExStr("ext");
                paymentInfo.setNoticeUrl(csMasterGotPayInfo.getNotify_url());
                QYManager.getInstace().pay(paymentInfo);
            }

            @Override
            public void onFailed(JSMasterErrorInfo masterErrorInfo) {
                // An order-creation failure goes to the base class's payCallBack, and no channel
                // payment starts.
                payCallBack.onFailed(masterErrorInfo);
            }
        });
    }

    @Override
    public String[] getConfigKeys() {
        // This channel declares no config keys.
        return new String[0];
    }

    @Override
    public void submitUserInfo(Context context, JSMasterGameAction action, JSMasterPlatformSubUserInfo userInfo) {
        super.submitUserInfo(context, action, userInfo);
        RoleInfos roleInfo = new RoleInfos();
        // Create role, enter server and level-up map to info types 0, 1 and 2. Any other action
        // keeps the RoleInfos default type but still sends the fields below.
        if (action == JSMasterGameAction.CREATE_ROLE) {
            roleInfo.setInfoType(0);
        } else if (action == JSMasterGameAction.ENTER_SERVER) {
            roleInfo.setInfoType(1);
        } else if (action == JSMasterGameAction.LEVEL_UP) {
            roleInfo.setInfoType(2);
            // The level-up time goes in seconds as a string. For example 12345678 ms becomes
            // "12345".
            roleInfo.setRoleUpLevelTime(System.currentTimeMillis() / 1000 + "");
        }
        roleInfo.setRoleId(userInfo.getRoleId());
        roleInfo.setRoleLevel(userInfo.getGameLevel());
        roleInfo.setServerId(userInfo.getZoneId());
        roleInfo.setRoleName(userInfo.getRoleName());
        roleInfo.setServerName(userInfo.getZoneName());
        roleInfo.setCreateRoleTime(userInfo.getRoleCTime() + "");
        // A null or empty balance is sent as "0".
        if (TextUtils.isEmpty(userInfo.getBalance())){
            roleInfo.setBalance("0");
        }else{
            roleInfo.setBalance(userInfo.getBalance());
        }
        roleInfo.setPartyName(userInfo.getGuildName());
        QYManager.getInstace().sdkRoleInfo(roleInfo);
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    @Override
    public void setFloatViewSwitchAccountListener(Context context, JSMasterCallBack<JSMasterGotUserInfo> callBack) {
        super.setFloatViewSwitchAccountListener(context, callBack);
        // Stored so onLogout can report the channel logout as an expired user.
        this.floatCallBack = callBack;

    }

    @Override
    public void quit(Context context, JSMasterQuitCallBack quitCallBack) {
        LogUtil.i("==========quit==========");
        // Stored before sdkExit because the exit result arrives later in onExit, which reads this
        // field.
        this.quitCallBack = quitCallBack;
        QYManager.getInstace().sdkExit();
    }

    @Override
    public void logout(Context context, JSMasterCallBack<String> callBack) {
        LogUtil.i("==========logout==========");
        // Stored before the channel logout because onLogout reads it.
        this.logoutCallBack = callBack;
        QYManager.getInstace().logout();
    }

    @Override
    public String getPlatformVersion() {
        return "v1.1.6";
    }

    @Override
    public void onStart(Context context) {
        super.onStart(context);
        // The lifecycle events here and below are forwarded with mActivity, not with the context
        // argument.
        QYManager.getInstace().onStart(mActivity);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
        QYManager.getInstace().onPause(mActivity);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        QYManager.getInstace().onResume(mActivity);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
        QYManager.getInstace().onNewIntent(mActivity, intent);
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
        QYManager.getInstace().onStop(mActivity);
    }

    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
        super.onConfigurationChanged(context, newConfig);
    }

    @Override
    public void onSaveInstanceState(Context context, Bundle outState) {
        super.onSaveInstanceState(context, outState);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        QYManager.getInstace().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void destroySDK(Context context) {
        super.destroySDK(context);
        // Only broadcasts are torn down here. QYManager is destroyed in onExit.
        BroadCastUtils.destoryBroadcast(mActivity);
    }

    @Override
    public boolean hadPlatformQuitUI() {
        // The channel supplies the quit UI: quit hands the confirmation to sdkExit, and the answer
        // comes back through onExit.
        return true;
    }
}
