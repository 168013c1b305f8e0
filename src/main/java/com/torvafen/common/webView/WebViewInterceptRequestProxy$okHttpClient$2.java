package com.torvafen.common.webView;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

final class WebViewInterceptRequestProxy$okHttpClient$2 extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
	public static final WebViewInterceptRequestProxy$okHttpClient$2 INSTANCE = new WebViewInterceptRequestProxy$okHttpClient$2();
	
	public WebViewInterceptRequestProxy$okHttpClient$2() {
		super(0);
	}
	
	@Override
	public final OkHttpClient invoke() {
		WebViewInterceptRequestProxy proxy = WebViewInterceptRequestProxy.INSTANCE;
		// 600 × 1024 × 1024 = 629,145,600 bytes of on-disk cache.
		Cache cache = new Cache(proxy.getWebViewResourceCacheDir(), (long)600 * 1024L * 1024L);
		OkHttpClient.Builder builder = (new OkHttpClient.Builder())
				.cache(cache)
				.followRedirects(false)
				.followSslRedirects(false);
		WebViewInterceptRequestProxy interceptorProxy = WebViewInterceptRequestProxy.INSTANCE;
		Application application = WebViewInterceptRequestProxy.application;
		if (application == null) {
			Intrinsics.throwUninitializedPropertyAccessException("application");
			application = null;
		}
		
		// Application interceptors run in the order added, so Chucker wraps the cache interceptor
		// and records the rewritten Cache-Control.
		return builder.addInterceptor(interceptorProxy.getChuckerInterceptor(application))
				.addInterceptor(proxy.getWebViewCacheInterceptor())
				.build();
	}
}
