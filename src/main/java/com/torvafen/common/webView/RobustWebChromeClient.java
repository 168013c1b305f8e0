/*
 * Supplies a video poster bitmap for the web view: the base client's poster when it returns one,
 * otherwise the app's ic_logo image decoded from resources.
 */
package com.torvafen.common.webView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torvafen.common.CommonApplication;
import com.torvafen.common.R;
import com.tencent.smtt.sdk.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public class RobustWebChromeClient extends WebChromeClient {
    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap;
        if (super.getDefaultVideoPoster() == null) {
            bitmap = BitmapFactory.decodeResource(CommonApplication.Companion.getContext().getResources(), R.mipmap.ic_logo);
        } else {
            bitmap = super.getDefaultVideoPoster();
        }
        // Rejects a null result, such as when the logo cannot be decoded.
        Intrinsics.checkNotNull(bitmap);
        return bitmap;
    }

}
