/*
 * Drives the game interactively. main runs run() through JUnitCore so that RobolectricTestRunner
 * supplies the Android environment, then exits with 0 if it passed and 1 otherwise. After each
 * input command, run() drains the main looper and reports what changed on standard output as lines
 * starting with "> ": newly started activities, a newly showing dialog and new toasts. The two
 * fields remember what has already been reported across commands.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import org.GarreRen.interfaceHelper;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import signserver.SignServer;

/**
 * The start: Robolectric does the Android host's part. Starts the sign-server stand-in, launches
 * SplashActivity as the launcher would, follows it into AppActivity, then reads Lua's calls from
 * standard input, one a line: "NAME ARG..." calls interfaceHelper.NAME; "back", "click ID",
 * "install PACKAGE", "battery LEVEL" and "wait MS" act on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    /**
     * Counts the toasts already printed, so that only toasts past this index are printed after a
     * command.
     */
    private int toastsShown;
    /**
     * The dialog last reported. It is compared by identity, so a dialog is printed once, when it
     * is first seen showing.
     */
    private Dialog dialogShown;

    public static void main(String[] args) {
        List<Failure> failures = new JUnitCore().run(GameLauncher.class).getFailures();
        failures.forEach(failure -> System.out.println(failure.getTrace()));
        // Exit status is 0 with no failures and 1 otherwise.
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Robolectric's log output goes to standard output, interleaved with the "> " report
        // lines.
        ShadowLog.stream = System.out;
        // Code that reads the process id gets the JVM's real pid.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // Port 0 lets the system choose a free port, and the URL below is built from the port
        // actually bound.
        HttpServer server = SignServer.start(0);
        interfaceHelper.sign_url = "http://127.0.0.1:" + server.getAddress().getPort() + SignServer.PATH;
        Application app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher entry, as the home screen would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("> shown: " + splash.getLocalClassName());
        // Runs main-looper work due within two seconds, after which the splash screen is expected
        // to have requested its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        print(next);
        // Robolectric only records started intents, so AppActivity is built here from the intent
        // the splash screen started.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        System.out.println("> shown: " + game.getLocalClassName());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits into at most two parts: the command word and the rest, which keeps any inner
            // spaces. For example, "battery 45" gives ["battery","45"]. A blank line gives "" and
            // does nothing.
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "":
                    break;
                case "back":
                    game.onBackPressed();
                    break;
                case "click":
                    // Resolves the id name to a resource id and clicks that view in the most
                    // recent dialog.
                    int id = app.getResources().getIdentifier(rest, "id", app.getPackageName());
                    ShadowDialog.getLatestDialog().findViewById(id).performClick();
                    break;
                case "install":
                    // Registers the package, so a later getPackageInfo for that name succeeds, as
                    // PlatformUtil.isInstallApp checks.
                    PackageInfo info = new PackageInfo();
                    info.packageName = rest;
                    shadowOf(app.getPackageManager()).installPackage(info);
                    break;
                case "battery":
                    // With scale 100, BatteryBroadcastReceiver stores the level unchanged, e.g.
                    // "battery 45" stores 45.
                    app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                            .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(rest))
                            .putExtra(BatteryManager.EXTRA_SCALE, 100));
                    break;
                case "wait":
                    // Sleeps in real time so background threads make progress, then advances the
                    // looper clock by the same amount so delayed main-thread work becomes due.
                    Thread.sleep(Long.parseLong(rest));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(rest)));
                    break;
                default:
                    callLua(words[0], rest);
            }
            // Runs whatever the command posted before anything is reported.
            shadowOf(Looper.getMainLooper()).idle();
            // Prints every intent started since the last command, not just one.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                print(started);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Reports only when a different dialog instance is now showing.
            if (dialog != dialogShown && dialog.isShowing()) {
                dialogShown = dialog;
                System.out.println("> shown: " + dialog.getClass().getSimpleName());
            }
            List<Toast> toasts = shadowOf(app).getShownToasts();
            for (; toastsShown < toasts.size(); toastsShown++) {
                System.out.println("> toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        server.stop(0);
    }

    /** Calls interfaceHelper as the engine's Lua bridge would, converting each word to its parameter type. */
    private static void callLua(String name, String rest) throws Exception {
        // getMethods lists public methods, including inherited ones. Overloads are tried in that
        // order, and the first whose parameter count matches the words is invoked.
        for (Method method : interfaceHelper.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name)) {
                continue;
            }
            // A one-parameter method gets the whole rest, spaces included, so "SetClipboardStr a
            // b" passes "a b". With no parameters, an empty rest gives no words. Otherwise the
            // rest is split on whitespace.
            String[] words = types.length == 1 ? new String[] {rest} : rest.isEmpty() ? new String[0] : rest.split("\\s+");
            if (words.length != types.length) {
                continue;
            }
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // int, boolean and float words are converted and other types get the raw string. A
                // bad number throws NumberFormatException out of run. Boolean.valueOf gives false
                // for anything but "true" in any case.
                values[i] = types[i] == int.class ? Integer.valueOf(words[i])
                        : types[i] == boolean.class ? Boolean.valueOf(words[i])
                        : types[i] == float.class ? Float.valueOf(words[i]) : words[i];
            }
            try {
                Object result = method.invoke(null, values);
                System.out.println("> " + name + (method.getReturnType() == void.class ? "" : " = " + result));
            } catch (InvocationTargetException e) {
                System.out.println("> " + name + " threw " + e.getCause());
            }
            return;
        }
        // Reached when no method has both this name and this word count.
        System.out.println("> no interfaceHelper method " + name + " for: " + rest);
    }

    private static void print(Intent intent) {
        System.out.println("> started: " + intent + " extras=" + (intent.getExtras() == null ? "{}" : intent.getExtras().toString()));
    }
}
