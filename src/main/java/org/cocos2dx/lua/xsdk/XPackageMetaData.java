/*
 * Reads a string from the application's manifest meta-data. It returns null when there is no
 * meta-data bundle or no string under the key, and lets NameNotFoundException propagate.
 */
package org.cocos2dx.lua.xsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class XPackageMetaData {
    // 读取 AndroidManifest.xml 中 application 的 meta-data
    public static String getString(Context context, String key) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? null : info.metaData.getString(key);
    }
}
