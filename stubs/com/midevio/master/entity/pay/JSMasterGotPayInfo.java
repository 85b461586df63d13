/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.entity.pay;

public class JSMasterGotPayInfo {
    private final String orderId;
    private final String extra;
    private final String notifyUrl;

    public JSMasterGotPayInfo(String orderId, String extra, String notifyUrl) {
        this.orderId = orderId;
        this.extra = extra;
        this.notifyUrl = notifyUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getExtra() {
        return extra;
    }

    public String getNotify_url() {
        return notifyUrl;
    }
}
