package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.lib.jsmaster.sdk.JSMasterSDK;
import com.lib.jsmaster.sdk.JSMasterSplashActivity;
import com.obmebex.sdkall.QYManager;
import com.sun.net.httpserver.HttpServer;

import org.GarreRen.BatteryBroadcastReceiver;
import org.GarreRen.interfaceHelper;
import org.cocos2dx.lua.xsdk.XSDK;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import signserver.SignServer;

/** Starts the game as the device would, with the sign-server stand-in, and reads what reached Lua. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected HttpServer signServer;

    @Before
    public void startSignServer() throws Exception {
        clearStatics();
        signServer = SignServer.start(0);
        interfaceHelper.sign_url = "http://127.0.0.1:" + signServer.getAddress().getPort() + SignServer.PATH;
    }

    /** Robolectric keeps static fields between tests: this makes each launch a new process's. */
    protected static void clearStatics() throws Exception {
        clear(XSDK.class, "instance", null);
        clear(JSMasterSDK.class, "masterSDK", null);
        clear(JSMasterSplashActivity.class, "activity", null);
        clear(interfaceHelper.class, "loginInfo", null);
        clear(interfaceHelper.class, "luacallFun_id", 0);
        clear(interfaceHelper.class, "notchsupport", 0f);
        clear(BatteryBroadcastReceiver.class, "batteryLevel", 0);
        clear(QYManager.class, "instance", null);
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
    }

    @After
    public void stopSignServer() {
        signServer.stop(0);
    }

    private static void clear(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static AppActivity startGame() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Signs in as Lua does after a fresh install: the first call also initialises the SDK. */
    protected static void login() {
        interfaceHelper.ShowLoginDialog("");
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the channel SDK was asked to do, by the call's name. */
    protected static List<String> channel(String call) {
        return log("QYManager").stream().filter(line -> line.startsWith(call + " ")).collect(Collectors.toList());
    }

    /** What reached Lua, as "functionId json". */
    protected static List<String> lua() {
        return log("Lua");
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }
}
