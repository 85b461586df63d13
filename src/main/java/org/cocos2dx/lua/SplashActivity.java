/*
 * Shows the JSMaster splash screen. When it finishes, it starts AppActivity and finishes itself,
 * so the back key cannot return to it.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lib.jsmaster.sdk.JSMasterSplashActivity;

// 启动闪屏，结束后进入游戏
public class SplashActivity extends JSMasterSplashActivity {

    @Override
    public void onSplashBefore(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onSplashFinish() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
