/*
 * Stand-in for the "qianyou" channel SDK (not available here): only the members this project calls.
 */
package com.obmebex.sdkall.listener;

public interface SDKListener {
    void onInit(int code);

    void onLogin(Object result, int code);

    void onLogout(int code);

    void onExit(int code);

    void onPay(int code);
}
