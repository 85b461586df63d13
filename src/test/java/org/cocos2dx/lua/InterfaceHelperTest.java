/*
 * Exercises interfaceHelper's device and bridge calls against Robolectric shadows. It covers
 * clipboard writes and reads, including a read from another thread; the device, SDK and game info
 * JSON; network type mapping; notch reporting; battery level; memory, OS and display queries; the
 * signature hash; and the Lua callback id. Each test starts the game first, so
 * interfaceHelper.init has received the activity.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.GarreRen.interfaceHelper;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.FutureTask;

public class InterfaceHelperTest extends GameTestBase {

    @Test
    public void clipboardIsSetAndReadForLua() throws Exception {
        AppActivity game = startGame();
        interfaceHelper.SetClipboardStr("邀请码 42");
        // Runs any main-looper work queued by the set call before the clip is read back.
        idle();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clipboard.setPrimaryClip(ClipData.newPlainText("text", "copied"));
        assertEquals("copied", interfaceHelper.GetClipboardStr());

        clipboard.setPrimaryClip(ClipData.newPlainText("text", "copied again"));
        // The read is repeated from a separate thread. await keeps running the main looper while
        // it polls, so the call can finish even if it depends on the main thread.
        FutureTask<String> fromGameThread = new FutureTask<>(interfaceHelper::GetClipboardStr);
        new Thread(fromGameThread).start();
        await(fromGameThread::isDone);
        assertEquals("copied again", fromGameThread.get());
    }

    @Test
    @Config(qualifiers = "mcc460-mnc01")
    public void infoPacksCarryTheirKeys() throws Exception {
        startGame();
        JSONObject device = new JSONObject(interfaceHelper.getDeviceInfo());
        assertEquals("46001", device.getString("network_code"));
        assertEquals(Build.MODEL, device.getString("model"));
        // These keys are checked only for presence, not for value.
        for (String key : new String[] {"network_type", "device_id", "os", "phoneNumber", "notchsupport", "isSimulator"}) {
            assertTrue(key, device.has(key));
        }
        assertEquals("159", new JSONObject(interfaceHelper.GetSDKInfo()).getString("sdkChannelId"));
        JSONObject game = new JSONObject(interfaceHelper.GetGameInfo());
        assertEquals(interfaceHelper.GAME_ID, game.getString("gameid"));
        assertEquals(interfaceHelper.PACKAGE_ID, game.getString("packageid"));
    }

    @Test
    public void networkTypeFollowsTheActiveConnection() {
        AppActivity game = startGame();
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each connection maps to the NetworkType name and code: WiFi 1, mobile WWAN4G 2, none
        // Unknown 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WiFi", interfaceHelper.getDeviceNetworkType());
        assertEquals(1, interfaceHelper.GetNetWorkConnectingState());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WWAN4G", interfaceHelper.getDeviceNetworkType());
        assertEquals(2, interfaceHelper.GetNetWorkConnectingState());

        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("Unknown", interfaceHelper.getDeviceNetworkType());
        assertEquals(0, interfaceHelper.GetNetWorkConnectingState());
    }

    @Test
    public void notchModelsAreReportedOnceTheWindowIsUp() throws Exception {
        ShadowBuild.setModel("SM-G9708");
        // The model is set before the game starts, and idle lets the window come up before the
        // notch value is read.
        startGame();
        idle();
        assertEquals("80.0", new JSONObject(interfaceHelper.getDeviceInfo()).getString("notchsupport"));
        // Matching is case-sensitive, so the lower-case spelling of the same model is not
        // recognised.
        assertFalse("models match exactly", interfaceHelper.isOtherL("sm-g9708"));
    }

    @Test
    public void batteryLevelComesFromTheSystemsBroadcast() {
        AppActivity game = startGame();
        // Reads zero before any broadcast, because clearStatics resets the stored level.
        assertEquals(0, interfaceHelper.GetBattery());
        game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        idle();
        assertEquals(90, interfaceHelper.GetBattery());
    }

    @Test
    public void deviceQueries() {
        AppActivity game = startGame();
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3 << 30 bytes is 3 GiB. The expected 3072 shows the available size is reported in
        // megabytes (3*2^30 / 2^20).
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        assertEquals("460001234567890", interfaceHelper.getIMSI());
        assertEquals(3072f, interfaceHelper.GetAvailMemorySize(), 0f);
        assertTrue(interfaceHelper.GetMemorySize() > 0);
        assertEquals("Android " + Build.VERSION.RELEASE, interfaceHelper.getDeviceOSName());
        // Resolution is the width in pixels, an asterisk, then the height in pixels.
        assertEquals(game.getResources().getDisplayMetrics().widthPixels + "*"
                + game.getResources().getDisplayMetrics().heightPixels, interfaceHelper.getDeviceResolution());
    }

    @Test
    public void signatureIsTheMd5OfTheFirstCertificate() {
        AppActivity game = startGame();
        // With no signatures, the result is the four-letter string "null", not a Java null.
        assertEquals("null", interfaceHelper.GetSignature());
        // Signature("0102") is built from hex text, giving the two bytes 01 02 whose MD5 is
        // checked below.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        // md5 of the bytes 01 02
        assertEquals("0cb988d042a7f28dd5fe2b55b3f5ac7a", interfaceHelper.GetSignature());
    }

    @Test
    public void callbackLuaSetsTheFunctionThatLaterCallsUse() {
        startGame();
        // Registering id 7 with an empty string sends "7 {}" to Lua, and sendCallbackExit then
        // reuses that id for its exitgame message.
        interfaceHelper.callbackLua("", 7);
        interfaceHelper.sendCallbackExit();
        assertEquals("7 {}", lua().get(0));
        assertEquals("7 {\"type\":\"exitgame\"}", lua().get(1));
    }
}
