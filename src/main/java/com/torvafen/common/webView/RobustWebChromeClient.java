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
        String expression;
        // Falls back to the app logo when the browser has no default poster, so callers never get
        // null from this method.
        if (super.getDefaultVideoPoster() == null) {
            bitmap = BitmapFactory.decodeResource(CommonApplication.Companion.getContext().getResources(), R.mipmap.ic_logo);
            // This string is only the message shown if the null check below fails.
            expression = "{\n            BitmapFact\u2026ipmap.ic_logo);\n        }";
        } else {
            bitmap = super.getDefaultVideoPoster();
            expression = "{\n            super.getD\u2026tVideoPoster();\n        }";
        }
        Intrinsics.checkNotNullExpressionValue(bitmap, expression);
        return bitmap;
    }

}
