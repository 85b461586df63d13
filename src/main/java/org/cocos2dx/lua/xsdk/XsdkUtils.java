/*
 * Stateless static helpers: emulator detection from Build fields, notch detection from window
 * insets, an MD5 hex fingerprint of the signing certificate, and JSON-to-query-string conversion.
 * Failures come back as false, null or an empty string rather than as exceptions.
 */
package org.cocos2dx.lua.xsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.view.WindowInsets;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Iterator;

public class XsdkUtils {

    // 根据 Build 信息判断是否为模拟器
    public static boolean isSimulator() {
        // A match on any single marker is enough, so any device whose Build fields contain one of
        // these markers counts as a simulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    // 是否为刘海屏：窗口根视图的 insets 带有 DisplayCutout
    public static boolean hasNotchInScreen(Activity activity) {
        // DisplayCutout exists only from API 28 (P), so older devices always report no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // getRootWindowInsets is null until the decor view is attached to a window, so calling
        // this before the window is up returns false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    // 应用签名第一张证书的 MD5（十六进制小写），读取失败返回 null
    public static String getSignature(Context context, String packageName) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // Only the first certificate is hashed. A missing package or an empty signature array
            // throws, and the catch turns that into null.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned, so -1 prints as ff rather than as a
                // sign-extended value. Each byte gives exactly two digits, 32 in all for MD5.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    // JSON 对象转为 GET 参数：k=v&k=v，值做 URL 编码
    public static String jsonToGet(String json) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject object = new JSONObject(json);
            // Pairs follow the order that object.keys() yields. Values are URL-encoded but keys
            // are not.
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // optString renders non-string values as text, so {"a":"x y","n":1} gives
                // a=x+y&n=1, because URLEncoder writes a space as +.
                sb.append(key).append('=').append(URLEncoder.encode(object.optString(key), "UTF-8"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // Invalid JSON fails before any pair is appended, so the result is then an empty
            // string.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
