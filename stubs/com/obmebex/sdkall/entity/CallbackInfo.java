/*
 * Stand-in for the "qianyou" channel SDK (not available here): only the members this project calls.
 */
package com.obmebex.sdkall.entity;

public class CallbackInfo {
    public String userId;
    public String platformId;
    public String sign;
    public String timestamp;
}
