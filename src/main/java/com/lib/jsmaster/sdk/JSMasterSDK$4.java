/*
 * Runs when the user confirms the pay dialog. It asks the SDK to create an order with the channel
 * name, the stored user's token, the game's pay info and an empty extra-parameter map, and
 * JSMasterSDK$4$1 handles the result.
 */
package com.lib.jsmaster.sdk;

import android.content.Context;

import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.entity.pay.JSMasterCpPayInfo;
import com.lib.jsmaster.utils.PayDialogCallBack;

import java.util.HashMap;

class JSMasterSDK$4 implements PayDialogCallBack {
    final JSMasterSDK sdk;
    final Context context;
    final JSMasterCpPayInfo masterCpPayInfo;
    final JSMasterCallBack masterPayCallBack;

    JSMasterSDK$4(JSMasterSDK sdk, Context context, JSMasterCpPayInfo masterCpPayInfo, JSMasterCallBack masterPayCallBack) {
        this.sdk = sdk;
        this.context = context;
        this.masterCpPayInfo = masterCpPayInfo;
        this.masterPayCallBack = masterPayCallBack;
    }

    @Override
    public void onSure() {
        HashMap<String, Object> paymap = new HashMap<String, Object>();
        // Needs a completed login first, because the token is read from sdk.mUserInfo, which the
        // login success paths set.
        this.sdk.onGotOrderInfo(this.context, this.sdk.getChannelName(), this.sdk.mUserInfo.getToken(), this.masterCpPayInfo, paymap, new JSMasterSDK$4$1(this));
    }
}
