/*
 * A fullscreen launch screen that subclasses extend. It shows a splash image for two seconds and
 * then calls onSplashFinish, a hook this class calls but does not define. The layout, image and
 * view are looked up by name at runtime. When the layout or image is missing, the splash is
 * skipped. onSplashBefore runs before any layout is set.
 */
package com.lib.jsmaster.sdk;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.midevio.master.api.JSMasterActivity;

public abstract class JSMasterSplashActivity extends JSMasterActivity {

    public static JSMasterSplashActivity activity = null;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a single splash instance; any other instance finishes at once, so the splash and
        // its timer run only once. The static field is cleared when that instance is destroyed.
        if (activity == null || activity.equals(this)) {
            activity = this;
        } else {
            finish();
            return;
        }
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        onSplashBefore(this, savedInstanceState);
        int csmaster_splash_id = getResources().getIdentifier("csmaster_splash_9377", "layout", getPackageName());
        int bg_splash_id = getResources().getIdentifier("bg_master_splash_land", "drawable", getPackageName());
        // getIdentifier returns 0 when a name is missing. Either missing resource skips the splash
        // and finishes at once, with no delay.
        if (csmaster_splash_id == 0 || bg_splash_id == 0) {
            onSplashFinish();
            return;
        }
        setContentView(csmaster_splash_id);
        int iv_splash_id = getResources().getIdentifier("iv_splash", "id", getPackageName());
        imageView = findViewById(iv_splash_id);
        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), bg_splash_id));
        // Built on the thread running onCreate, so the delayed onSplashFinish also runs on that
        // thread after 2000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                onSplashFinish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only for the owning instance. A duplicate that finished early leaves
        // the stored splash in place.
        if (activity == this) {
            activity = null;
        }
    }
}
