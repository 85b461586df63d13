/*
 * Bridges Lua game code and Android through static methods that read device, memory, battery,
 * clipboard and game identifiers and return plain values or JSON strings. SDK actions such as
 * login, logout, pay, share and game events are posted as Message codes to a Handler supplied
 * through SetHandler. Results go back to Lua through JavaCallLua, which queues the call onto the
 * GL thread and targets the function id last stored by callbackLua. init must run first, because
 * the clipboard, memory, notch and signature calls read _gameActivity, and the device queries use
 * the DeviceUtility singleton that init configures. All state lives in static fields shared by
 * every caller.
 */
package org.GarreRen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.xsdk.XsdkUtils;
import org.json.JSONObject;

public class interfaceHelper {
    // 异步传递消息句柄
    private static Handler handler;
    /**
     * Set by init; clipboard, memory, notch and signature methods dereference it.
     */
    private static Activity _gameActivity;
    /**
     * Holds the last login JSON from SetAccountInfo and stays null until the first login callback.
     */
    private static String loginInfo;

    /**
     * Written asynchronously by checkNotch on the UI thread, so a read made straight after init
     * may still see 0.
     */
    public static float notchsupport = 0.0f;


    private static ProgressDialog pd;

    /**
     * Registered in init; GetBattery reads the level through
     * BatteryBroadcastReceiver.getBatteryLevel rather than through this instance.
     */
    static BatteryBroadcastReceiver receiver = new BatteryBroadcastReceiver();
    static IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    /**
     * Caches the last value returned by GetBattery.
     */
    public static int batteryLevel = 0;

    private static boolean sInited = false;

    // 厂商平台代码，既厂商ID，即BP_STORE_PLATFORM
    public static int STORE_PLATFORM = 159;
    // 厂商平台游戏识别码，既厂商所要求的游戏ID标示，即BP_STORE_IDENTIFIER
    public static String STORE_IDENTIFIER = "YOUR_STORE_IDENTIFIER";
    // 游戏ID，开发者传递的BP_GAMEID
    public static String GAME_ID = "YOUR_GAME_ID";
    // 游戏包ID，开发者传递的BP_GAME_PACKAGEID
    public static String PACKAGE_ID = "1101";

    //服务器url
    public static String serverlist_url = "";
    //角色签名url
    public static String sign_url = "http://203.0.113.10/sign/main_sign.php";
    //appid
    public static String sdkAppId = "";
    //渠道id
    public static String sdkChannelId = "159";
    //md
    public static String sdkMdId = "";
    // 自定义lua回调函数id
    public static int  luacallFun_id = 0;
    // 剪切板内容
    public static String  m_clipboard_str = "";

    private static boolean initSdkBool = false;
    private static boolean loginBool = false;
    private static String TAG = "SDK";

    private static boolean payBool = false;
    private static boolean showBool = false;
    private static boolean hideBool = false;

    private static boolean loginOutBool = false;
    private static boolean loginOutExBool = false;

    /**
     * The field updates at once on the calling thread, while the system clipboard is written
     * later, when the posted runnable runs on the UI thread.
     */
    public static void SetClipboardStr(final String clipboard_str) {
        m_clipboard_str = clipboard_str;
        _gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) _gameActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", clipboard_str);
                if (clip != null) {
                    clipboard.setPrimaryClip(clip);
                }
            }
        });
    }
    /**
     * Blocks the caller until the UI-thread runnable has read the clipboard; an empty or non-text
     * clipboard leaves m_clipboard_str unchanged, so the previous value is returned.
     */
    public static String GetClipboardStr() {
        final CountDownLatch read = new CountDownLatch(1);
        _gameActivity.runOnUiThread(new Runnable() {
            public void run()
            {
                ClipboardManager clipboard = (ClipboardManager) _gameActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        m_clipboard_str = item.getText().toString();
                    }
                }
                // Counted down on every path, after the read, so await always returns once the
                // runnable has finished.
                read.countDown();
            }
        });
        // Off the UI thread, waits for the read posted there.
        try {
            read.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return m_clipboard_str;
    }

    // 初始化设备数据，并实例化DeviceUtility
    public static void init(Activity _currActivity) {
        // The activity must be stored first, because checkNotch and setActivity both read it; each call
        // to init registers the battery receiver again.
        _gameActivity = _currActivity;
        checkNotch();
        DeviceUtility.getInstance().setActivity(_gameActivity);
        _gameActivity.registerReceiver(receiver, filter);
    }


    //SDK登陆回调
    public static void sendCallbackLogin(String user_id,String token ){

        // Stores the login JSON as account info, then sends it to Lua; token_len is the length as
        // text, so token "abc" gives "3", and a null token throws before anything is sent.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("type","login");
        paramsMap.put("account",user_id);
        paramsMap.put("token",token);
        paramsMap.put("token_len",""+token.length());
        JSONObject json = new JSONObject(paramsMap);
        SetAccountInfo(json.toString());
        JavaCallLua(json.toString());
    }

    /**
     * Lua receives {"type":"loginout"} through the same callback id as the other events.
     */
    public static void sendCallbackLogout(){
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("type","loginout");
        JSONObject json = new JSONObject(paramsMap);
        JavaCallLua(json.toString());
    }

    public static void ShareGame(String shareInfo) {
        // Handler codes used here: 4 logout, 5 login dialog, 6 game event, 7 pay, 8 share;
        // sendMessage needs SetHandler to have run first.
        Message msg = new Message();
        msg.what = 8;
        msg.obj = shareInfo;
        handler.sendMessage(msg);
    }
    public static void sendCallbackShareGame(){
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("type","ShareGame");
        JSONObject json = new JSONObject(paramsMap);
        JavaCallLua(json.toString());
    }

    public static void sendCallbackExit(){
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("type","exitgame");
        JSONObject json = new JSONObject(paramsMap);
        JavaCallLua(json.toString());
    }

    public static void callbackLua(String tipInfo,int _luacallFun_id) {

        // Stores the callback id that every later JavaCallLua targets.
        luacallFun_id = _luacallFun_id;

        // Unlike JavaCallLua, this calls Lua with "{}" directly on the current thread instead of
        // queueing it on the GL thread.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luacallFun_id,"{}");

    }

    public static void ShowLoginDialog(String arg) {

        Message msg = new Message();
        msg.what =  5;
        handler.sendMessage(msg);
    }

    public static void LogoutAccount() {
        Message msg = new Message();
        msg.what =  4;
        handler.sendMessage(msg);
    }


    public static void ShowCenterDialog() {

    }

    public static void SetAccountInfo(String loginInfo) {

        // The parameter shadows the field, so the class name qualifies the assignment.
        interfaceHelper.loginInfo = loginInfo;
    }

    public static void listenloginOutEx()
    {
        loginOutBool = true;
    }

    public static void enterUserCenter() {
        loginOutExBool = true;
    }

    public static void showFloatButton(boolean isShow)
    {
        if(isShow)
        {
            showBool = true;
        }else{
            hideBool = true;
        }
    }

    public static String GetAccountInfo() throws Exception {
       return loginInfo;
    }


    public static int GetBattery(){
        // Refreshes the cached batteryLevel on each call.
        batteryLevel = BatteryBroadcastReceiver.getBatteryLevel();
        return batteryLevel;
    }

    public static void SetRoleInfo(String roleinfo){
    }

    public static void Pay(String payinfo) {
        Log.e(TAG, "Pay>>1");
        Log.e(TAG, "Pay>>"+payinfo);
        Message msg = new Message();
        msg.what =  7;
        msg.obj = payinfo;
        handler.sendMessage(msg);
    }

    public static void SetGameEvent(String gameData){
        Log.e(TAG, "SetGameEvent>>1");
        Log.e(TAG, "SetGameEvent>>"+gameData);
        Message msg = new Message();
        msg.what =  6;
        msg.obj = gameData;
        handler.sendMessage(msg);
    }

    public static String getDeviceInfo() {
        // 聚合当前设备信息，JSON封包
        Map<String, String> paramsMap = new HashMap<String, String>();
        // 硬件型号
        paramsMap.put("model", getDeviceModel());
        // 网络码
        paramsMap.put("network_code", getDeviceNetworkCode());
        // 网络类型
        paramsMap.put("network_type", getDeviceNetworkType());
        // 设备ID，预留使用
        paramsMap.put("device_id", "unknown");
        // 系统信息
        paramsMap.put("os", "android");
        paramsMap.put("phoneNumber","12345678910");
        paramsMap.put("notchsupport",""+notchsupport);
        // The map holds only strings, so the flag is sent as "1" or "0".
        if(XsdkUtils.isSimulator()) {
            paramsMap.put("isSimulator", "1");
        }else{
            paramsMap.put("isSimulator", "0");
        }
        JSONObject json = new JSONObject(paramsMap);
        System.out.println(json.toString());

        return json.toString();
    }


    public static long GetMemorySize(){
        long size = 0;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            // 第一行为MemTotal，单位kB，转为字节
            long memTotal = Integer.valueOf(localBufferedReader.readLine().split("\\s+")[1]) * 1024L;

            localBufferedReader.close();
            return memTotal;
        }catch (IOException e){
            // Only IOException leads here, returning 0; a non-numeric field throws
            // NumberFormatException to the caller instead.
            return size;
        }
    }

    public static float GetAvailMemorySize() {
        ActivityManager am = (ActivityManager) _gameActivity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Converts bytes to MiB, so 2147483648 bytes of available memory returns 2048.0.
        return  (mi.availMem / (1024.0f*1024.0f));
    }

    public static float GetAppUsedMemory() {
        float ratio = 1024.0f;
        ActivityManager am=(ActivityManager) _gameActivity.getSystemService(Context.ACTIVITY_SERVICE);
        int[] pids = new int[]{ Process.myPid() };//获取当前进程的id
        Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(pids);//根据进程的信息获取这个进程的内存信息
        // A single pid was queried, so index 0 is this process; the private dirty total is in kB,
        // and dividing by 1024 gives MB.
        int memSize = memoryInfo[0].getTotalPrivateDirty();
        return memSize/ratio;//转为M为单位

    }

    /**
     * Same fields as getDeviceInfo except that it adds the channel id and leaves out the phone,
     * notch and simulator entries.
     */
    public static String GetSDKInfo() throws Exception {
        // 聚合当前设备信息，JSON封包
        Map<String, String> paramsMap = new HashMap<String, String>();
        // 硬件型号
        paramsMap.put("model", getDeviceModel());
        // 网络码
        paramsMap.put("network_code", getDeviceNetworkCode());
        // 网络类型
        paramsMap.put("network_type", getDeviceNetworkType());
        // 设备ID，预留使用
        paramsMap.put("device_id", "unknown");
        // SDK渠道ID
        paramsMap.put("sdkChannelId", GetSDKChannelID());
        // 系统信息
        paramsMap.put("os", "android");
        JSONObject json = new JSONObject(paramsMap);
        System.out.println(json.toString());

        return json.toString();
    }

    public static int GetStorePlatform() {
        return STORE_PLATFORM;
    }

    public static String GetSDKChannelID() throws Exception{
        return sdkChannelId;
    }


    public static String GetStoreIdentifier()  throws Exception{
        return STORE_IDENTIFIER;
    }

    public static String GetGameInfo() {
        // 聚合游戏信息，JSON封包
        Map<String, String> paramsMap = new HashMap<String, String>();
        // 游戏ID
        paramsMap.put("gameid", GAME_ID);
        // 游戏包ID
        paramsMap.put("packageid", PACKAGE_ID);
        JSONObject json = new JSONObject(paramsMap);
        System.out.println(json.toString());

        return json.toString();
    }

    private static void checkNotch(){
        // Posting to the decor view defers the check until the view can be queried for cutout
        // information.
        _gameActivity.getWindow().getDecorView().post(new Runnable()
        {
            @Override
            public void run()
            {
                // 80 is stored when XsdkUtils reports a notch or the model appears in isOtherL;
                // otherwise 0.
                if(XsdkUtils.hasNotchInScreen(_gameActivity)||isOtherL(getDeviceModel())){
                    notchsupport=80;
                }else{
                    notchsupport=0;
                }
            }
        });
    }

    public static boolean isOtherL(String model){
        // Exact, case-sensitive matches against a fixed model list; any other model returns false.
        return model.equals("1872-A0")||
                model.equals("L58041") ||
                model.equals("FS8018") ||
                model.equals("XT1943-1")||
                model.equals("SM-G9708");
    }

    // 返回SIM卡 IMSI 码
    public static String getIMSI() {
        return DeviceUtility.getInstance().getIMSI();
    }

    // 判断用户是否已经登录
    public static boolean IsLogined() {
        // Always reports logged in, whatever the SDK state.
        return true;
    }

    // 设备硬件型号
    public static String getDeviceModel() {
        return DeviceUtility.getInstance().getModel();
    }

    // 获取网络码
    public static String getDeviceNetworkCode() {
        DeviceUtility utility = DeviceUtility.getInstance();

        // The MNC keeps its leading zero: MCC 460 with MNC 1 gives "46001".
        return String.format("%d%02d", utility.getMCC(),
                utility.getMNC());
    }

    // 获取网络类型
    public static String getDeviceNetworkType() {
        DeviceUtility utility = DeviceUtility.getInstance();

        // Sends the string form of the NetworkType computed from the active connection.
        return utility.getNetworkStatus().toString();
    }

    // 获取客户端网络连接状态
    public static int GetNetWorkConnectingState() {
        DeviceUtility utility = DeviceUtility.getInstance();
        // Same connection lookup as getDeviceNetworkType, but returns the enum's numeric value.
        return utility.getNetworkStatus().getValue();
    }

    // 获取操作系统名称
    public static String getDeviceOSName() {
        DeviceUtility utility = DeviceUtility.getInstance();

        return utility.getSystemName();
    }

    // 获取当前设备分辨率
    public static String getDeviceResolution() {
        DeviceUtility utility = DeviceUtility.getInstance();
        int[] identSize = utility.getResolution();

        if (identSize == null || identSize.length < 2) {
            return "0*0";
        } else {
            // Width comes first, so a 1080 by 2340 display gives "1080*2340".
            return String.format("%d*%d", identSize[0], identSize[1]);
        }
    }

    // 设置异步句柄
    public static void SetHandler(Handler _handler) {
        // ShareGame, ShowLoginDialog, LogoutAccount, Pay and SetGameEvent all send through this
        // handler.
        handler = _handler;
    }

    public static void JavaCallLua(final String tipInfo) {
        // luacallFun_id is read when the runnable runs on the GL thread, so a callbackLua call
        // made before then changes which Lua function receives tipInfo.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luacallFun_id,tipInfo);
            }
        });
    }

    public static String GetSignature()
    {
        // The string concatenation turns a null signature into "null" instead of returning null.
        return ""+XsdkUtils.getSignature(_gameActivity,_gameActivity.getPackageName());
    }

}
