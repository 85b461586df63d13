/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.callback;

public interface JSMasterUpdateCallback {
    void checkFinish(boolean isNewVersion);
}
