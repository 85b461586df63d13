/*
 * Hosts the game. onCreate prepares the agreement preferences, gives interfaceHelper this activity
 * and a main-looper handler, then creates and starts the XSDK singleton. Messages that reach the
 * handler become XSDK calls chosen by their what code, with arguments read from the message's JSON
 * text. Every lifecycle, result, permission, configuration, save-state and focus callback runs the
 * framework's version first and then passes the same arguments to the matching XSDK method. The
 * back key goes only to XSDK.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.GarreRen.interfaceHelper;
import org.cocos2dx.lua.rateapi.MasPreApi;
import org.cocos2dx.lua.xsdk.XSDK;
import org.json.JSONObject;

// 游戏主界面：初始化 interfaceHelper 与 XSDK，处理 Lua 发来的消息，并把生命周期转给 XSDK
public class AppActivity extends Activity {

    private XSDK xsdk;

    /**
     * The handler is bound to the main looper, so the XSDK calls it makes run on the UI thread
     * whichever thread sent the message. It reads xsdk, which onCreate assigns before the looper
     * can deliver anything queued during onCreate.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The text is parsed for every code. Null or malformed text becomes an empty object,
            // and the opt getters then return "" or 0 for each missing key.
            JSONObject json = parse((String) msg.obj);
            // Codes 4 to 8 map to logout, login, role info, payment and sharing. Any other code is
            // ignored after parsing.
            switch (msg.what) {
                case 4:
                    xsdk.logout();
                    break;
                case 5:
                    xsdk.login();
                    break;
                case 6:
                    // The argument order must match submitGameRoleInfo's parameters. roleCTime is
                    // read as a long and the ids and levels as ints.
                    xsdk.submitGameRoleInfo(json.optString("type"), json.optInt("zoneId"),
                            json.optString("zoneName"), json.optInt("balance"), json.optInt("roleId"),
                            json.optString("roleName"), json.optString("extendedParameter"),
                            json.optInt("vipLevel"), json.optInt("roleLevel"), json.optLong("roleCTime"));
                    break;
                case 7:
                    // The key serverid is all lower case, unlike zoneId and roleId. A key that Lua
                    // spells differently arrives as 0 or an empty string.
                    xsdk.sdkPay(json.optInt("payId"), json.optInt("amount"), json.optString("orderNo"),
                            json.optInt("serverid"), json.optInt("productId"), json.optString("desc"),
                            json.optInt("roleId"), json.optString("roleName"), json.optInt("roleLevel"),
                            json.optInt("vipLevel"), json.optInt("balance"), json.optInt("count"),
                            json.optString("zoneName"), json.optString("cpExtend"));
                    break;
                case 8:
                    xsdk.shareGame(json.optString("description"), json.optString("imagepath"));
                    break;
            }
        }
    };

    // 消息内容为 Lua 传来的 JSON；登录、登出没有内容
    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MasPreApi is initialised before anything else because its getter and setter dereference
        // the preferences that init sets.
        MasPreApi.getInstance().init(this);
        interfaceHelper.init(this);
        interfaceHelper.SetHandler(handler);
        xsdk = XSDK.getInstance(this);
        xsdk.xOncreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        xsdk.xOnstart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        xsdk.xonRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        xsdk.xOresume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        xsdk.xOpause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        xsdk.xOnstop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xsdk.xOnDestory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        xsdk.xOnNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        xsdk.xonActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        xsdk.xonConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        xsdk.xonRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        xsdk.xonSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        xsdk.xonWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the framework does not finish the activity.
        // ExitTest shows this path running the channel's exit, then its destroy, then ending the
        // process with status 0.
        xsdk.xOnbackpress();
    }
}
