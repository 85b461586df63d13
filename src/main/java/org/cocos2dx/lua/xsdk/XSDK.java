/*
 * Connects the game's interfaceHelper to the JSMasterSDK account, payment and reporting SDK on
 * Android. A singleton, created by reflection from a manifest meta-data class name, forwards
 * Activity lifecycle events to the SDK and wraps its login, logout, pay, share and quit flows. SDK
 * callbacks write shared state (uid, token and the login flags), and later calls read it.
 * xOncreate must run first because every other method dereferences activity and masterSDK. Role
 * reports fetch a server signature over HTTP before the SDK is told, and crash-report user data is
 * tagged at init and on each role report.
 */
package org.cocos2dx.lua.xsdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.midevio.master.api.JSScreenCapturer;
import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.callback.JSMasterQuitCallBack;
import com.midevio.master.callback.JSMasterUpdateCallback;
import com.midevio.master.contacts.JSMasterGameAction;
import com.midevio.master.entity.JSMasterConfig;
import com.midevio.master.entity.JSMasterErrorInfo;
import com.midevio.master.entity.pay.JSMasterCpPayInfo;
import com.midevio.master.entity.user.JSMasterCpUserInfo;
import com.midevio.master.entity.user.JSMasterGotUserInfo;
import com.midevio.master.entity.user.JSMasterPlatformSubUserInfo;
import com.lib.jsmaster.sdk.JSMasterSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.privovo.gm.masterlib.MasterSDK;
import com.youme.voiceengine.mgr.YouMeManager;
import com.yunva.im.sdk.lib.YvLoginInit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.GarreRen.interfaceHelper;
import org.cocos2dx.lua.rateapi.MasPreApi;
import org.json.JSONException;
import org.json.JSONObject;

public class XSDK {
    private static String TAG = "WF5-->";
    private static XSDK instance;
    private JSMasterSDK masterSDK;
    private Activity activity = null;

    private boolean isLogin;
    private boolean isPermission;
    private String uid;
    private String token;

    private String defaultTitle = "帮助";
    //权限弹框内容 可根据游戏实际情况自定义
    private String defaultContent = "当前应用缺少必要权限。\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。";
    //权限弹框按钮 可根据游戏实际情况自定义
    private String defaultCancel = "取消";
    private String defaultEnsure = "设置";
    private String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Creates the single instance lazily by instantiating the class named in the XDW_SDK meta-data
     * entry, so the concrete type can be XSDK or a subclass with a public no-argument constructor.
     * If the lookup or instantiation throws, the trace is printed, instance stays null and null is
     * returned. The next call then tries again.
     */
    public static XSDK getInstance(Context _context) {
        if (instance == null) {
            try {
                instance = (XSDK) Class.forName(getClassName(_context)).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Stores the activity and SDK reference that all later calls use. The update check always
     * starts, and its result is only logged. Full setup through sdkInit runs here only when
     * MasPreApi says the agreement was accepted on an earlier run; otherwise it waits for the
     * first login().
     */
    public void xOncreate(Activity _activity) {
        activity = _activity;
        masterSDK = JSMasterSDK.getInstance();

        //版本检查
        masterSDK.onCheckUpdate(activity, new JSMasterUpdateCallback() {
            @Override
            public void checkFinish(boolean isNewVersion) {
                if (isNewVersion) {
                    Log.e("tag", "有更新");
                } else {
                    Log.e("tag", "没更新");
                }
            }
        });

        if (MasPreApi.getInstance().getAgreementOk()) {
            sdkInit();
        }

    }

    /**
     * Starts the crash reporter with the application context and tags it with launch fields and
     * the store, game and package identifiers from interfaceHelper. submitGameRoleInfo later
     * overwrites the "type" value with "uproleInfo". Reached only from the end of sdkInit, after
     * activity is set.
     */
    private void initBugly() {
        //初始化
        CrashReport.initCrashReport(activity.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //初始化数据
        CrashReport.putUserData(activity, "type", "start");
        CrashReport.putUserData(activity, "terrace", "314");
        CrashReport.putUserData(activity, "STORE_PLATFORM", interfaceHelper.STORE_PLATFORM + "");
        CrashReport.putUserData(activity, "STORE_IDENTIFIER", interfaceHelper.STORE_IDENTIFIER);
        CrashReport.putUserData(activity, "GAME_ID", interfaceHelper.GAME_ID);
        CrashReport.putUserData(activity, "PACKAGE_ID", interfaceHelper.PACKAGE_ID);
    }

    /**
     * Sets landscape mode with the app-list authorization prompt off, initializes the SDK first at
     * application level and then for the activity, registers switchCallback for floating-view
     * account switches, and installs a screen capturer. initTag is set last, so if any earlier
     * step throws, the next login() runs sdkInit again.
     */
    private void sdkInit() {
        JSMasterConfig mSDKConfig = new JSMasterConfig();

        mSDKConfig.setLandscape(true); //设置横屏

        mSDKConfig.setOpenAccredit(false);//是否开启应用列表授权弹窗
        //SDK初始化
        JSMasterSDK.getInstance().initApplication(activity.getApplicationContext(), mSDKConfig);
        //Activity初始化
        masterSDK.initGameActivity(activity);
        masterSDK.onCreate(activity);
        //设置切换账号监听
        masterSDK.setFloatViewSwitchAccountListener(activity, switchCallback);
        //悬浮窗截图
        masterSDK.setScreenCapturer(new JSScreenCapturer(){
            @Override
            public Bitmap caputureImage(){
                // Builds the decor view's drawing cache and copies it into a new bitmap of the
                // view's measured size. The cache is then disabled and destroyed, and the copy is
                // what gets returned.
                View screenView = activity.getWindow().getDecorView();
                screenView.setDrawingCacheEnabled(true);
                screenView.buildDrawingCache();
                //获取屏幕整张图片
                Bitmap ImgCapture = screenView.getDrawingCache();
                int width = screenView.getMeasuredWidth();
                int height = screenView.getMeasuredHeight();
                Bitmap bitmap = Bitmap.createBitmap(ImgCapture, 0, 0, width, height);
                //禁用DrawingCach
                screenView.setDrawingCacheEnabled(false);
                screenView.destroyDrawingCache();
                return bitmap;
            }
        });
        initBugly();
        initTag = true;
    }

    /**
     * Uses the SDK's own quit UI when it has one; otherwise it shows a local confirm dialog.
     * Confirming destroys the SDK and ends the process with System.exit(0). Cancelling leaves
     * everything as it was.
     */
    public void xOnbackpress() {
        if (masterSDK.hadPlatformQuitUI()) {
            masterSDK.quit(this.activity, new JSMasterQuitCallBack() {
                @Override
                public void quit() {
                    masterSDK.destroySDK(activity);
                    System.exit(0);
                    XSDK.this.activity.finish();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            new AlertDialog.Builder(this.activity).setTitle("确认退出游戏？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            masterSDK.destroySDK(activity);
                            System.exit(0);
                            XSDK.this.activity.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }

    /**
     * Same quit flow as xOnbackpress, exposed as a separate entry point for the game to call
     * directly.
     */
    public void exitSDK() {
        if (masterSDK.hadPlatformQuitUI()) {
            masterSDK.quit(activity, new JSMasterQuitCallBack() {
                @Override
                public void quit() {
                    masterSDK.destroySDK(activity);
                    System.exit(0);
                    XSDK.this.activity.finish();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            new AlertDialog.Builder(activity).setTitle("确认退出游戏？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            masterSDK.destroySDK(activity);
                            System.exit(0);
                            XSDK.this.activity.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }

    /**
     * Calling login counts as accepting the agreement. The flag is saved first, so later launches
     * initialize in xOncreate. If the SDK is set up and a session is already held from an earlier
     * login or account switch, the cached uid and token go straight back to the game with no SDK
     * UI. Otherwise the SDK login opens and loginCallBack delivers the result.
     */
    public void login() {

        Log.e("ZZZ", "login");
        MasPreApi.getInstance().setAgreementOk(true);
        if (initTag) {
            if (isLogin) {
                interfaceHelper.sendCallbackLogin(uid, token);
            } else {
                masterSDK.login(activity, loginCallBack);
            }
        } else {
            // First login since the agreement was accepted: setup runs now, immediately before the
            // SDK login screen opens.
            sdkInit();
            masterSDK.login(activity, loginCallBack);
        }
    }

    /**
     * True once sdkInit has completed; login() reads it to decide whether setup is still pending.
     */
    private boolean initTag = false;


    /**
     * type selects the SDK report. "levelup" and "entergame" each fetch a cpSign from
     * interfaceHelper.sign_url and then submit the role with LEVEL_UP or ENTER_SERVER. Any other
     * value, "selectrole" included, only updates crash-report data. The SDK submit happens on the
     * HTTP callback thread after this method returns. It is skipped without notice when the
     * request fails or the body lacks "cpSign".
     */
    public void submitGameRoleInfo(String type, int zoneId, final String zoneName, int balance, int roleId, String roleName, String extendedParameter, int vipLevel, int roleLevel, Long roleCTime) {


        // Seconds since the epoch. The same value goes into the signature request and the builder,
        // so the signed query and the submitted info carry one timestamp.
        final Long CpTimestamp = System.currentTimeMillis() / 1000;
        // Power, profession, guild, gender and recharge amounts are filled with fixed
        // placeholders; only account, role, zone, balance and VIP come from the caller.
        JSMasterPlatformSubUserInfo.Builder builder = new JSMasterPlatformSubUserInfo.Builder();
        builder
                .setPower(0)//【必传】战力（整形）

                .setProfessionId(0)//【必传】职业ID（整形）

                .setProfession("无")//【必传】职业名称（字符串）

                .setGuildName("无")//【可不传】帮会名称（字符串）

                .setGuildId(0)//【可不传】帮会ID（整形）

                .setGuildTitleId(0)//【可不传】帮会称号ID（整形）

                .setGuildTitleName("无")//【可不传】帮会称号名称（字符串）

                .setGender("无")//【必传】角色性别（字符串）

                .setUserName(uid)//【必传】用例的账号名称（字符串）

                .setRoleName(roleName)//【必传】角色名称（字符串）

                .setRoleId("" + roleId)//【必传】角色ID（字符串）

                .setGameLevel("" + roleLevel)//【必传】角色等级（字符串）

                .setZoneId("" + zoneId)//【必传】分区ID（字符串）

                .setZoneName(zoneName)//【必传】分区名称（字符串）

                .setBalance(balance + "")//【必传】分区下的用户余额

                .setVipLevel("" + vipLevel)//【必传】分区下的用户VIP等级

                .setFirstRechargeAmount("0")//【必传】(字符串)

                .setTotalRechargeAmount("0")//【必传】(字符串)

                .setCpTimestamp(CpTimestamp)//【必传】CP计算的签名的时间搓（整形）
        ;
        // A fixed one-entry friends list is attached on every call, whatever the caller passes.
        ArrayList<Map<String, Object>> FriendsList = new ArrayList<>();
        Map<String, Object> FriendsMap = new HashMap<>();
        FriendsMap.put("roleid", "123456790");
        FriendsMap.put("intimacy", 0);
        FriendsMap.put("nexusid", 0);
        FriendsMap.put("nexusname", "爱慕");
        FriendsList.add(FriendsMap);
        builder.setFriendsList(FriendsList);//【可不传】角色好友列表

        // Query fields for the signature request. If put throws, the trace is printed, the
        // remaining keys are left out and the request is still built.
        JSONObject reqjson = new JSONObject();
        try {
            reqjson.put("ZoneId", zoneId).put("RoleId", roleId + "").put("GameLevel", roleLevel).put("VipLevel", vipLevel).put("RoleCTime", roleCTime).put("cpTimestamp", CpTimestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //获取签名
        String url = interfaceHelper.sign_url + "?" + XsdkUtils.jsonToGet(reqjson.toString());

        // A fresh client and one Call per report. An OkHttp Call may be enqueued only once, and
        // the "levelup" and "entergame" branches compare type against different strings, so at
        // most one of them runs.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);


        if (type.equals("levelup")) {
            try {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body is read as text and checked for the key name before
                            // parsing. Unparseable JSON or a missing field lands in the empty
                            // catch, and nothing is submitted.
                            String msg = response.body().string();
                            if (msg.contains("cpSign")) {
                                JSONObject jsonObject = new JSONObject(msg);
                                String cpSign = jsonObject.getString("cpSign");
                                // builder is finished only inside the callback, because cpSign
                                // exists only after the response arrives.
                                builder.setCpSign(cpSign);//【必传】CP签名

                                masterSDK.submitUserInfo(activity, JSMasterGameAction.LEVEL_UP, builder.build());
                            }
                        } catch (Exception e) {
                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (type.equals("entergame")) {
            // Entering a game also initializes the two voice and IM libraries with the
            // Application, before the signature request is sent.
            YvLoginInit.initApplicationOnCreate(activity.getApplication(), "YOUR_YUNVA_APP_ID");
            YouMeManager.Init(activity);


            try {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String msg = response.body().string();
                            if (msg.contains("cpSign")) {
                                JSONObject jsonObject = new JSONObject(msg);
                                String cpSign = jsonObject.getString("cpSign");
                                builder.setCpSign(cpSign);//【必传】CP签名

                                masterSDK.submitUserInfo(activity, JSMasterGameAction.ENTER_SERVER, builder.build());
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (type.equals("selectrole")) {

        }


        // Summary of the reported role, stored below as the RoleInfo crash-report field.
        JSONObject roleInfoJson = new JSONObject();
        try {
            roleInfoJson.put("up_type", type);
            roleInfoJson.put("up_serverid", zoneId);
            roleInfoJson.put("up_servername", zoneName);
            roleInfoJson.put("up_roleid", roleId);
            roleInfoJson.put("up_rolename", roleName);
            roleInfoJson.put("up_rolelevel", roleLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replaces the launch-time crash-report tags, adding the uid and this role, so later crash
        // reports carry the most recent role.
        CrashReport.putUserData(activity, "type", "uproleInfo");
        CrashReport.putUserData(activity, "terrace", "314");
        CrashReport.putUserData(activity, "STORE_PLATFORM", interfaceHelper.STORE_PLATFORM + "");
        CrashReport.putUserData(activity, "STORE_IDENTIFIER", interfaceHelper.STORE_IDENTIFIER);
        CrashReport.putUserData(activity, "PACKAGE_ID", interfaceHelper.PACKAGE_ID);
        CrashReport.putUserData(activity, "UID", uid);
        CrashReport.putUserData(activity, "RoleInfo", roleInfoJson.toString());

    }

    /**
     * Builds a payment request and opens the SDK's pay flow. The success and failure callbacks are
     * empty, so no pay result is relayed to the game from here.
     */
    public void sdkPay(int payId, int amount, String orderNo, int serverid, int productId, String desc, int roleId, String roleName, int roleLevel, int vipLevel, int balance, int count, String zoneName, String cpExtend) {

        long timestamp = System.currentTimeMillis() / 1000;

        // Server id, account, channel id and the caller's cpExtend, sent to the SDK as a JSON
        // string in extraData.
        JSONObject dataJson = null;
        try {
            dataJson = new JSONObject();
            dataJson.put("sid", serverid);
            dataJson.put("account", uid);
            dataJson.put("sdk_channel_id", interfaceHelper.sdkChannelId);
            dataJson.put("cpextend", cpExtend);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String extraData = dataJson.toString();
//        传递玩家信息
        JSMasterCpPayInfo payInfo = new JSMasterCpPayInfo();
        JSMasterCpUserInfo.Builder builder = new JSMasterCpUserInfo.Builder();
        // Account and role fields mirror those sent in submitGameRoleInfo, with serverid used as
        // the zone id.
        builder.setRoleName(roleName)//角色名称
                .setRoleId("" + roleId)//角色ID
                .setUserName(uid)//账号名称
                .setGameLevel(roleLevel + "")//角色等级
                .setVipLevel(vipLevel + "")//角色VIP等级
                .setZoneId(serverid + "")//分区ID
                .setZoneName(zoneName)//分区名称
                .setBalance("" + balance);//分区下账户余额
        payInfo.setCpUserInfo(builder.build());

        payInfo.setAmount("" + amount);  //金额
        // Exchange ratio per the setter's own comment: with 500, an amount of 6 corresponds to 6 ×
        // 500 = 3000 in-game units.
        payInfo.setRatio(500);         // 兑换比例 整数比如；1元兑换100，则传100
        payInfo.setProductName(desc);   //商品名称
        payInfo.setProductId("" + productId);     //SDK商品ID()
        payInfo.setAppName("王者霸业");       //游戏名称
        payInfo.setZoneId(serverid + "");          //分区ID
        payInfo.setZoneName(zoneName);      //分区名称
        payInfo.setTerminalId("biaozhifu");    //渠道ID  标记符
        payInfo.setExtraData(extraData);        //cp 扩展JSON数据
        payInfo.setProductNameNoCount("金钻");  //商品名称（字符串）不带数量
        // Item count is passed separately from the product name set above, which excludes the
        // quantity.
        payInfo.setCount(count);         //数量（整形 只传数字）
        masterSDK.doPayBySDK(activity, payInfo, new JSMasterCallBack<Bundle>() {
            @Override
            public void onSuccess(Bundle data) {

            }

            @Override
            public void onFailed(JSMasterErrorInfo info) {

            }
        });

    }

    /**
     * Reads the meta-data key XDW_SDK through XPackageMetaData. A NameNotFoundException propagates
     * to getInstance, which catches it.
     */
    private static String getClassName(Context context) throws PackageManager.NameNotFoundException {
        return XPackageMetaData.getString(context, "XDW_SDK");
    }

    /**
     * While true, the next switch outcome (a success, or a failure with code -1000103) sends the
     * game a logout callback and resets this flag.
     */
    boolean logoutPending = false;
    /**
     * Runs when the user switches account from the floating view. Success sets istagConfig,
     * flushes any pending logout, and then stores the new uid and token, or clears isLogin if no
     * user name came back. It never calls sendCallbackLogin, so the game sees the new account only
     * on its next login(), which returns the cached values.
     */
    private JSMasterCallBack<JSMasterGotUserInfo> switchCallback = new JSMasterCallBack<JSMasterGotUserInfo>() {
        @Override
        public void onSuccess(JSMasterGotUserInfo userInfo) {

            istagConfig = true;
            if (logoutPending) {
                interfaceHelper.sendCallbackLogout();
                logoutPending = false;
            }
            if (userInfo.getUserName() != null) {
                isLogin = true;
                uid = userInfo.getUserName();

                Log.e("ZZZ", "悬浮窗切换账号回调---getUserName--" + userInfo.getUserName());
                token = userInfo.getToken() + "," + userInfo.getTimestamp();

            } else {
                isLogin = false;
            }
            islogout = true;


        }

        @Override
        public void onFailed(JSMasterErrorInfo error) {
            // Only this error code, marked in the code as logged out, changes state; any other
            // failure is ignored.
            if (error.getErrorCode() == -1000103) { //已登出
                isLogin = false;
                islogout = true;
                if (logoutPending) {
                    interfaceHelper.sendCallbackLogout();
                    logoutPending = false;
                }
            }

        }
    };

    boolean islogout = false;
    boolean istagConfig = false;

    /**
     * True once any login or account switch has succeeded. Nothing in this class sets it back to
     * false, so it stays true after logout.
     */
    public boolean istag() {
        return istagConfig;
    }

    /**
     * Success caches uid and token, with the token formed as token plus "," plus timestamp (for
     * example "abc,42"), and reports them to the game at once. Failure only clears isLogin and
     * sends the game nothing.
     */
    private JSMasterCallBack<JSMasterGotUserInfo> loginCallBack
            = new JSMasterCallBack<JSMasterGotUserInfo>() {

        @Override
        public void onSuccess(JSMasterGotUserInfo userInfo) {
//login success
            isLogin = true;
            istagConfig = true;
            uid = userInfo.getUserName();//获取accountId
            token = userInfo.getToken() + "," + userInfo.getTimestamp();//获取登录的token

            Log.e(TAG, " 登录成功回调-----uid ===" + uid);


            interfaceHelper.sendCallbackLogin(uid, token);

        }

        @Override
        public void onFailed(JSMasterErrorInfo error) {
//login fail
            isLogin = false;

        }
    };

    /**
     * On success the state is cleared at once, but the game's logout callback waits 1500 ms. The
     * TimerTask dismisses the LoadingDialog and sends the callback on the timer's own thread, then
     * cancels the timer so its thread ends. On failure only isLogin is cleared.
     */
    public void logout() {

        masterSDK.logout(activity, new JSMasterCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                isLogin = false;
                islogout = true;

                final LoadingDialog loadingDialog = new LoadingDialog(activity);
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        loadingDialog.dismiss();
                        interfaceHelper.sendCallbackLogout();
                        timer.cancel();
                    }

                }, 1500);

            }

            @Override
            public void onFailed(JSMasterErrorInfo error) {
                isLogin = false;
                //登出失败
            }
        });

    }

    public void shareGame(String description, String imagepath) {
        // Only a completed share is reported to the game; a share that was not completed sends
        // nothing.
        MasterSDK.getInstance().shareGame(activity, description, imagepath, new MasterSDK.OnShareListener() {
            @Override
            public void onShare(boolean isShare) {
                if (isShare) {
                    interfaceHelper.sendCallbackShareGame();
                }
            }
        });
    }


    public void showUserCenter() {
    }


    /**
     * Lifecycle forwarders: each passes the stored activity and its arguments unchanged to the
     * matching masterSDK hook, so they work only after xOncreate has set both fields.
     */
    public void xOnDestory() {
        masterSDK.onDestroy(activity);
    }


    public void xOnNewIntent(Intent intent) {
        masterSDK.onNewIntent(activity, intent);

    }


    public void xOnstart() {
        masterSDK.onStart(activity);


    }


    public void xOnstop() {
        masterSDK.onStop(activity);
    }


    public void xOpause() {
        masterSDK.onPause(activity);

    }


    public void xOresume() {
        masterSDK.onResume(activity);

    }

    /**
     * Request and result codes reach the SDK untouched; the game's own codes pass through the same
     * call.
     */
    public void xonActivityResult(int requestCode, int resultCode, Intent data) {
        masterSDK.onActivityResult(activity, requestCode, resultCode, data);

    }


    public void xonConfigurationChanged(Configuration newConfig) {
        masterSDK.onConfigurationChanged(activity, newConfig);
    }


    public void xonRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        masterSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);

    }


    public void xonRestart() {
        masterSDK.onRestart(activity);

    }


    public void xonSaveInstanceState(Bundle outState) {
        masterSDK.onSaveInstanceState(activity, outState);

    }

    public void xonWindowFocusChanged(boolean hasFocus) {
        // Unlike the other forwarders, this hook takes no activity argument.
        masterSDK.onWindowFocusChanged(hasFocus);

    }

}
