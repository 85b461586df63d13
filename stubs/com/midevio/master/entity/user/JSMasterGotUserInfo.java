/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.entity.user;

public class JSMasterGotUserInfo {
    private final String userName;
    private final String token;
    private final String timestamp;

    public JSMasterGotUserInfo(String userName, String token, String timestamp) {
        this.userName = userName;
        this.token = token;
        this.timestamp = timestamp;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
