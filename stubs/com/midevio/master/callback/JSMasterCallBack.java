/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.callback;

import com.midevio.master.entity.JSMasterErrorInfo;

public interface JSMasterCallBack<T> {
    void onSuccess(T data);

    void onFailed(JSMasterErrorInfo errorInfo);
}
