/*
 * Checks whether a package is installed by asking PackageManager for its info, treating
 * NameNotFoundException as not installed.
 */
package com.privovo.gm.masterlib;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlatformUtil {
    /**
     * Whether the package is installed on the device.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
