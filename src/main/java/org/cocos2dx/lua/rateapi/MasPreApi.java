/*
 * Keeps the user-agreement flag in private SharedPreferences through an eagerly created singleton.
 * init must run before either accessor, because both use the field it sets.
 */
package org.cocos2dx.lua.rateapi;

import android.content.Context;
import android.content.SharedPreferences;

// 用户协议同意状态，保存在 SharedPreferences 中，重启后仍然有效
public class MasPreApi {
    private static final String PREFS = "mas_pre";
    private static final String KEY_AGREEMENT = "agreement_ok";
    private static final MasPreApi instance = new MasPreApi();
    private SharedPreferences preferences;

    public static MasPreApi getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is used, so the stored preferences do not keep the activity
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getAgreementOk() {
        // Returns false until the flag is first set, as on a fresh install.
        return preferences.getBoolean(KEY_AGREEMENT, false);
    }

    public void setAgreementOk(boolean ok) {
        preferences.edit().putBoolean(KEY_AGREEMENT, ok).apply();
    }
}
