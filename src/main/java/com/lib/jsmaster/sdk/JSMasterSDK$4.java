package com.lib.jsmaster.sdk;

import android.content.Context;

import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.entity.pay.JSMasterCpPayInfo;
import com.lib.jsmaster.utils.PayDialogCallBack;

import java.util.HashMap;

/**
 * Runs when the user confirms the pay dialog. Only then is a server order requested, with the
 * SDK's current user token and an empty extra-parameter map.
 */
class JSMasterSDK$4 implements PayDialogCallBack {
    final /* synthetic */ JSMasterSDK this$0;
    final /* synthetic */ Context val$context;
    final /* synthetic */ JSMasterCpPayInfo val$masterCpPayInfo;
    final /* synthetic */ JSMasterCallBack val$masterPayCallBack;

    JSMasterSDK$4(JSMasterSDK sdk, Context context, JSMasterCpPayInfo masterCpPayInfo, JSMasterCallBack masterPayCallBack) {
        this.this$0 = sdk;
        this.val$context = context;
        this.val$masterCpPayInfo = masterCpPayInfo;
        this.val$masterPayCallBack = masterPayCallBack;
    }

    @Override
    public void onSure() {
        HashMap<String, Object> paymap = new HashMap<String, Object>();
        this.this$0.onGotOrderInfo(this.val$context, this.this$0.getChannelName(), this.this$0.mUserInfo.getToken(), this.val$masterCpPayInfo, paymap, new JSMasterSDK$4$1(this));
    }
}
