/*
 * Shows a bottom sheet with two share targets and reports which one was tapped. showDialog builds
 * a new Dialog from the dialog_share_pop_v layout, wires both icons to onClick, sizes the window
 * to the screen width and shows it. It then starts two animations: a small bob of the ll_up header
 * and a staggered rise-and-fade-in of each child of popListView. onClick dismisses the dialog and
 * passes "wx" or "pyq" to the listener from setOnDiaClickListener, which must be set before a tap
 * to receive it.
 */
package com.privovo.gm.masterlib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavario.game.R;

public class SharePopDialog implements
        View.OnClickListener {

    public interface OnDiaClickListener {
        void onDiaClick(String target);
    }

    private OnDiaClickListener onDiaClickListener;


    public void setOnDiaClickListener(OnDiaClickListener listener){
        this.onDiaClickListener = listener;
    }
    /**
     * These views are replaced on every showDialog call, so they refer to the most recently shown
     * dialog.
     */
    private Dialog dialog;
    private View dialogView;
    private ImageView im_wx;
    private ImageView im_pyq;

    private LinearLayout popListView;

    private RelativeLayout ll_up;

    /**
     * Duration in milliseconds shared by both animations.
     */
    private int animDuration = 500;
    public void showDialog(Activity activity) {

        dialog = new Dialog(activity, R.style.LoadDialog);

        // 填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(activity);
        dialogView = inflater.inflate(R.layout.dialog_share_pop_v, null);
        popListView=dialogView.findViewById(R.id.popListView);
        ll_up=dialogView.findViewById(R.id.ll_up);
        im_wx=popListView.findViewById(R.id.im_wx);
        im_wx.setOnClickListener(this);
        im_pyq=popListView.findViewById(R.id.im_pyq);
        im_pyq.setOnClickListener(this);

        // 将布局设置给Dialog
        dialog.setContentView(dialogView);
        // Cancelling by the back key or an outside touch dismisses the sheet without any listener
        // call.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // The width comes from the display metrics, so the sheet spans the full screen width
            // in pixels.
            lp.width =getScreenPixelsWidth(activity);
            dialogWindow.setWindowAnimations(R.style.popwindow_anim_style);
        }
        dialog.show();
        startAnimLayout();
        startAnim();
    }



    private void startAnimLayout() {
        // The value runs from 1 to 0 and back to 1, so translationY = 20*(1-value) moves the
        // header down to 20 px and back to 0; the overshoot can briefly carry it above its resting
        // place at the end.
        ValueAnimator translationAnim = ValueAnimator.ofFloat(1.0f,0.0f,1.0f);
        translationAnim.setDuration(animDuration);
        translationAnim.setInterpolator(new OvershootInterpolator());
        translationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value=(float)animation.getAnimatedValue();
                ll_up.setTranslationY(20*(1-value));
            }
        });
        translationAnim.start();

    }
    private void startAnim() {
        // 先复原每个子项的位置和透明度
        final int count = popListView.getChildCount();
        // Every child is first moved 600 px down and made transparent, so none shows at its
        // laid-out position before its own animator starts.
        for (int i = 0; i < count; i++) {
            final View childAt = popListView.getChildAt(i);
            childAt.setTranslationY(600);
            childAt.setAlpha(0);
        }
        long delay = 0;
        for (int i = 0; i < count; i++) {
            // 取出item依次开始动画
            final View child = popListView.getChildAt(i);
            // The value falls from 1 to 0: at 1 the child is 600 px down and invisible, at 0.5 it
            // is 300 px down at half alpha, and at 0 it sits in place, opaque.
            ValueAnimator alphaAnim = ValueAnimator.ofFloat(1.0f,0.0f);
            alphaAnim.setDuration(animDuration);
            alphaAnim.setInterpolator(new OvershootInterpolator());
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    child.setTranslationY(600 * value);
                    child.setAlpha(1-value);
                }
            });
            alphaAnim.setStartDelay(delay);
            alphaAnim.start();
            // Each child starts 100 ms after the previous one; with three children the last starts
            // at 200 ms and ends at 700 ms.
            delay += 100;
        }
    }

    @Override
    public void onClick(View view){
        // Views are matched by identity against the two icons, and the dialog is dismissed before
        // the callback so the sheet is gone when sharing starts.
        if(view==im_wx){

            dialog.dismiss();
            if(onDiaClickListener!=null) {
                onDiaClickListener.onDiaClick("wx");
            }
        }else if(view==im_pyq){

            dialog.dismiss();
            if(onDiaClickListener!=null) {
                onDiaClickListener.onDiaClick("pyq");
            }
        }
    }
    /**
     * 获取屏幕宽度（PX）
     */
    private int getScreenPixelsWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
