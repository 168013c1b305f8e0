package com.torvafen.common.webView;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WebViewInterceptRequestProxy$webViewResourceCacheDir$2 extends Lambda<File> implements Function0<File> {
	public static final WebViewInterceptRequestProxy$webViewResourceCacheDir$2 INSTANCE = new WebViewInterceptRequestProxy$webViewResourceCacheDir$2();
	
	public WebViewInterceptRequestProxy$webViewResourceCacheDir$2() {
		super(0);
	}
	
	@Override
	public final File invoke() {
		// Throws if init has not been called before the cache dir is first needed.
		Context context = WebViewInterceptRequestProxy.application;
		if (context == null) {
			Intrinsics.throwUninitializedPropertyAccessException("application");
			context = null;
		}
		
		File cacheDir = context.getCacheDir();
		// A subfolder of the app cache dir, which the system may clear when storage runs low.
		return new File(cacheDir, "RobustWebView");
	}
}
