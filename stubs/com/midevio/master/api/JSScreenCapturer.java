/*
 * Stand-in for the publisher's master SDK (not available here): only the members this project calls.
 */
package com.midevio.master.api;

import android.graphics.Bitmap;

public interface JSScreenCapturer {
    Bitmap caputureImage();
}
