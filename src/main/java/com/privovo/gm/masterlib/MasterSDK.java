/*
 * Shares a game image, link or text to WeChat chats or the timeline through one process-wide
 * instance. shareGame opens a SharePopDialog and waits for the user to tap a target. It then
 * checks that the WeChat package is installed and routes by the type string: "img" goes to
 * shareImgByFile, while "link" and "text" both go to shareText. Each route builds an explicit
 * ACTION_SEND intent aimed at a WeChat activity and starts it from the given context.
 */
package com.privovo.gm.masterlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class MasterSDK {

    public interface OnShareListener {
        void onShare(boolean isShare);
    }

    private OnShareListener onShareListener;

    /**
     * The listener notified inside this method is the parameter, which shadows the field set by
     * setOnShareListener. A null types throws once a target is tapped, and a type other than the
     * three known strings shares nothing.
     */
    public void shareGame(final Activity activity,final String types,final String info, OnShareListener onShareListener) {
        SharePopDialog sharePopDialog=new SharePopDialog();
        sharePopDialog.showDialog(activity);
        sharePopDialog.setOnDiaClickListener(new SharePopDialog.OnDiaClickListener() {

            @Override
            public void onDiaClick(String target) {
                // The listener hears true as soon as a target is tapped, before the install check,
                // so it is told of a share even when WeChat is missing or the image file does not
                // exist.
                if (onShareListener != null) {
                    onShareListener.onShare(true);
                }
                if (PlatformUtil.isInstallApp(activity, "com.tencent.mm")) {
                    // The three checks are separate ifs, but the values differ, so at most one
                    // branch runs; a null info skips the share without any message.
                    if(types.equals("img")) {
                        Log.e("ZZZ","info===="+info);
                        if(info!=null)
                            shareImgByFile(activity, info ,target);
                    }
                    if(types.equals("link")){
                        if(info!=null)
                            shareText(activity,info,target);
                    }
                    if(types.equals("text")){
                        if(info!=null)
                            shareText(activity,info,target);
                    }

                } else {
                    Toast.makeText(activity, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
                }
            }
        });
    }



    /**
     * 分享图片到微信好友或朋友圈
     */
    private void shareImgByFile(Context context, String imgPath,String target) {
        // A missing path logs and returns before any intent is built, so nothing opens.
        File file = new File(imgPath);
        if (!file.exists()) {
           Log.e("ZZZ","不存在===================");
            return;
        }
        // target comes from SharePopDialog and is "wx" for a chat or "pyq" for the timeline. Any
        // other value sends nothing.
        if(target.equals("wx")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            Uri uri;
            // A path that exists but is a directory gets no EXTRA_STREAM, so WeChat receives an
            // intent without an image.
            if (file.isFile() && file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            // NEW_TASK is needed because context may be a Context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The chat route wraps the intent in a chooser, which also needs NEW_TASK; the
            // timeline route below starts WeChat directly.
            context.startActivity(Intent.createChooser(intent, "Share").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if(target.equals("pyq")){
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            Uri uri;
            if (file.isFile() && file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 分享文本到微信好友
     */
    private void shareText(Context context, String text ,String target) {
        if(target.equals("wx")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            // The text goes into both EXTRA_TEXT and the "Kdescription" extra; a null or empty
            // text puts "" into the latter.
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra("Kdescription", TextUtils.isEmpty(text) ? "" : text);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if(target.equals("pyq")){
            // 朋友圈不处理文本分享
        }
    }

    private MasterSDK() {
    }

    /**
     * SingletonHolder is initialised on its first use here, so the single instance is created
     * lazily by JVM class initialisation, without explicit locking.
     */
    public static MasterSDK getInstance() {
        return SingletonHolder.instance;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public static class SingletonHolder {
        public final static MasterSDK instance = new MasterSDK();
    }
}
