/*
 * A progress dialog styled and laid out from app resources that shows itself on construction; the
 * caller must dismiss it.
 */
package org.cocos2dx.lua.xsdk;

import android.app.Dialog;
import android.content.Context;

import com.quavario.game.R;

// 登出等待框，创建即显示，由调用方关闭
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.progress_dialog);
        setContentView(R.layout.logout_progress_dialog);
        show();
    }
}
