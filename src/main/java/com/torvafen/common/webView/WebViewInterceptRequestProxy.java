/*
 * Answers WebView (Tencent X5) subresource requests in one of three ways: from files bundled in
 * the app's assets, from a network fetch through a shared OkHttp client with a disk cache, or with
 * null so the WebView loads the resource itself. shouldInterceptRequest tries the matchers in a
 * fixed order, and the first one that accepts decides. A later matcher is not tried even if the
 * chosen asset load returns null. The static application field is set by init and read by the
 * asset loaders and both lazy initializers, so init must run before any request is intercepted.
 */
package com.torvafen.common.webView;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import app.common.DebugLog;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class WebViewInterceptRequestProxy {
	public static final WebViewInterceptRequestProxy INSTANCE = new WebViewInterceptRequestProxy();
	/**
	 * Stays null until init runs. Every reader then throws an uninitialized-property exception,
	 * which the asset loaders and getHttpResource catch and turn into null.
	 */
	static Application application;
	/**
	 * Both delegates use Kotlin's default synchronized lazy, so the cache directory and the client
	 * are each built once, on first use, and then shared by every later fetch.
	 */
	private static final Lazy<File> webViewResourceCacheDirDelegate = LazyKt.lazy(WebViewResourceCacheDirInitializer.INSTANCE);
	private static final Lazy<OkHttpClient> okHttpClientDelegate = LazyKt.lazy(OkHttpClientInitializer.INSTANCE);
	
	private WebViewInterceptRequestProxy() {
	}
	
	final File getWebViewResourceCacheDir() {
		return webViewResourceCacheDirDelegate.getValue();
	}
	
	private final OkHttpClient getOkHttpClient() {
		return okHttpClientDelegate.getValue();
	}
	
	/**
	 * Chucker records each call made by the client, keeping up to 250000 bytes of content, and is
	 * set to read response bodies itself.
	 */
	final Interceptor getChuckerInterceptor(Application application) {
		return (new ChuckerInterceptor.Builder(application))
				.collector(new ChuckerCollector(application))
				.maxContentLength(250000L)
				.alwaysReadResponseBody(true)
				.build();
	}
	
	final Interceptor getWebViewCacheInterceptor() {
		return WebViewInterceptRequestProxy::rewriteCacheHeaders;
	}
	
	// Replaces the server's caching headers so responses stay cached for a long time
	private static final Response rewriteCacheHeaders(Interceptor.Chain chain) throws java.io.IOException {
		Intrinsics.checkNotNullParameter(chain, "chain");
		// The request goes on unchanged; only headers of the response are replaced.
		Response originalResponse = chain.proceed(chain.request());
		return originalResponse.newBuilder().removeHeader("pragma").removeHeader("Cache-Control").header("Cache-Control", "max-age=31104000").build();
	}
	
	public final void init(Application application) {
		Intrinsics.checkNotNullParameter(application, "application");
		WebViewInterceptRequestProxy.application = application;
	}
	
	private final boolean toProxy(WebResourceRequest request) {
		Uri uri;
		if (request != null && !request.isForMainFrame()) {
			uri = request.getUrl();
			if (uri == null) {
				return false;
			}
		} else {
			return false;
		}
		
		if (!StringsKt.equals(request.getMethod(), "GET", true)) {
			return false;
		} else {
			String text;
			// The scheme comparison is case-sensitive, unlike the method and suffix tests.
			if (Intrinsics.areEqual(uri.getScheme(), "https") || Intrinsics.areEqual(uri.getScheme(), "http")) {
				text = uri.toString();
				if (StringsKt.endsWith(text, ".js", true) || StringsKt.endsWith(text, ".css", true) || StringsKt.endsWith(text, ".jpg", true) || StringsKt.endsWith(text, ".png", true) || StringsKt.endsWith(text, ".webp", true)) {
					return true;
				}
			}
			
			return false;
		}
		
	}
	
	/**
	 * Has the same guards as toProxy. It matches only when the URL contains "goumai_btn" with
	 * exact case and ends in .gif in any case.
	 */
	private final boolean toGifProxy(WebResourceRequest request) {
		Uri uri;
		if (request != null && !request.isForMainFrame()) {
			uri = request.getUrl();
			if (uri == null) {
				return false;
			}
		} else {
			return false;
		}
		
		if (!StringsKt.equals(request.getMethod(), "GET", true)) {
			return false;
		} else {
			String text;
			if (Intrinsics.areEqual(uri.getScheme(), "https") || Intrinsics.areEqual(uri.getScheme(), "http")) {
				text = uri.toString();
				if (StringsKt.contains(text, "goumai_btn", false) && StringsKt.endsWith(text, ".gif", true)) {
					return true;
				}
			}
			
			return false;
		}
		
	}
	/**
	 * Opens assetName from the app's assets as a GIF, but only when virtualUrl contains ".gif"
	 * with exact case. A URL ending in ".GIF" passes toGifProxy yet gets null here. Any failure,
	 * such as a missing asset or init not having run, is logged and yields null. The opened stream
	 * goes to the WebView unread.
	 */
	private final WebResourceResponse getAssetsImage(String virtualUrl, String assetName) {
		if (StringsKt.contains(virtualUrl, ".gif", false)) {
			try {
				Context context = application;
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("application");
				}
				
				InputStream stream = context.getAssets().open(assetName);
				return new WebResourceResponse("image/gif", "utf-8", stream);
			} catch (Throwable e) {
				DebugLog.instance.logError("Throwable: " + e);
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Works like toGifProxy, but the substring it looks for is urlName and the suffix is .jpg.
	 */
	private final boolean toJpgProxy(WebResourceRequest request,String urlName) {
		Uri uri;
		if (request != null && !request.isForMainFrame()) {
			uri = request.getUrl();
			if (uri == null) {
				return false;
			}
		} else {
			return false;
		}
		
		if (!StringsKt.equals(request.getMethod(), "GET", true)) {
			return false;
		} else {
			String text;
			if (Intrinsics.areEqual(uri.getScheme(), "https") || Intrinsics.areEqual(uri.getScheme(), "http")) {
				text = uri.toString();
				if (StringsKt.contains(text, urlName, false) && StringsKt.endsWith(text, ".jpg", true)) {
					return true;
				}
			}
			
			return false;
		}
		
	}
	
	/**
	 * Follows the same pattern as getAssetsImage, with a ".jpg" check and the type "image/jpg".
	 */
	private final WebResourceResponse getAssetsJpg(String virtualUrl, String assetName) {
		if (StringsKt.contains(virtualUrl, ".jpg", false)) {
			try {
				Context context = application;
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("application");
				}
				
				InputStream stream = context.getAssets().open(assetName);
				return new WebResourceResponse("image/jpg", "utf-8", stream);
			} catch (Throwable e) {
				DebugLog.instance.logError("Throwable: " + e);
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Works like toGifProxy, with the substring "chunk-vendors" and the suffix .js.
	 */
	private final boolean toJsProxy(WebResourceRequest request) {
		Uri uri;
		if (request != null && !request.isForMainFrame()) {
			uri = request.getUrl();
			if (uri == null) {
				return false;
			}
		} else {
			return false;
		}
		
		if (!StringsKt.equals(request.getMethod(), "GET", true)) {
			return false;
		} else {
			String text;
			if (Intrinsics.areEqual(uri.getScheme(), "https") || Intrinsics.areEqual(uri.getScheme(), "http")) {
				text = uri.toString();
				if (StringsKt.contains(text, "chunk-vendors", false) && StringsKt.endsWith(text, ".js", true)) {
					return true;
				}
			}
			
			return false;
		}
		
	}
	
	/**
	 * Follows the same pattern as getAssetsImage, with a ".js" check and the type
	 * "application/x-javascript".
	 */
	private final WebResourceResponse getAssetsJs(String virtualUrl, String assetName) {
		if (StringsKt.contains(virtualUrl, ".js", false)) {
			try {
				Context context = application;
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("application");
				}
				
				InputStream stream = context.getAssets().open(assetName);
				return new WebResourceResponse("application/x-javascript", "utf-8", stream);
			} catch (Throwable e) {
				DebugLog.instance.logError("Throwable: " + e);
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Works like toJpgProxy, with .mp4 as the required suffix.
	 */
	private final boolean toMp4Proxy(WebResourceRequest request,String urlName) {
		Uri uri;
		if (request != null && !request.isForMainFrame()) {
			uri = request.getUrl();
			if (uri == null) {
				return false;
			}
		} else {
			return false;
		}
		
		if (!StringsKt.equals(request.getMethod(), "GET", true)) {
			return false;
		} else {
			String text;
			if (Intrinsics.areEqual(uri.getScheme(), "https") || Intrinsics.areEqual(uri.getScheme(), "http")) {
				text = uri.toString();
				if (StringsKt.contains(text, urlName, false) && StringsKt.endsWith(text, ".mp4", true)) {
					return true;
				}
			}
			
			return false;
		}
		
	}
	
	/**
	 * Follows the same pattern as getAssetsImage, with a ".mp4" check and the type "video/mp4".
	 */
	private final WebResourceResponse getAssetsMp4(String virtualUrl, String assetName) {
		if (StringsKt.contains(virtualUrl, ".mp4", false)) {
			try {
				Context context = application;
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("application");
				}
				
				InputStream stream = context.getAssets().open(assetName);
				return new WebResourceResponse("video/mp4", "utf-8", stream);
			} catch (Throwable e) {
				DebugLog.instance.logError("Throwable: " + e);
				return null;
			}
		} else {
			return null;
		}
	}
	/**
	 * Replays the WebView request through the shared client with the same URL, method and headers
	 * and a null body, then converts the OkHttp response. Any exception, including a failing lazy
	 * initializer, is printed and turned into null, so the WebView then loads the resource itself.
	 */
	private final WebResourceResponse getHttpResource(WebResourceRequest webResourceRequest) {
		try {
			String url = webResourceRequest.getUrl().toString();
			Request.Builder urlBuilder = (new Request.Builder()).url(url);
			String method = webResourceRequest.getMethod();
			Request.Builder builder = urlBuilder.method(method, null);
			Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
			if (requestHeaders != null && !requestHeaders.isEmpty()) {
				Iterator<Map.Entry<String, String>> entryIterator = requestHeaders.entrySet().iterator();
				
				while(entryIterator.hasNext()) {
					Map.Entry<String, String> entry = entryIterator.next();
					String key = entry.getKey();
					String value = entry.getValue();
					builder.addHeader(key, value);
				}
			}
			
			// execute() blocks the calling thread until the response headers arrive.
			Response response = getOkHttpClient().newCall(builder.build()).execute();
			int code = response.code();
			// The client does not follow redirects, so a 3xx arrives here, as can a 304. Every
			// code except 200 closes the response and returns null.
			if (code != 200) {
				response.close();
				return null;
			} else {
				ResponseBody responseBody = response.body();
				if (responseBody != null) {
					MediaType contentType = responseBody.contentType();
					// The raw content-type header is preferred, and the body's parsed type is only
					// the fallback. mimeType stays null when both are absent.
					String mimeType = response.header("content-type",contentType != null ? contentType.toString() : null);
					// For example, "text/css; charset=ISO-8859-1" yields "ISO-8859-1", while
					// "image/png" with no charset falls back to "utf-8".
					String encoding = contentType != null && contentType.charset() != null ? contentType.charset().name() : "utf-8";
					LinkedHashMap<String, String> responseHeaders = new LinkedHashMap<>();
					Iterator<Pair<String, String>> headerIterator = response.headers().iterator();
					
					// If a header name repeats in the response, the map keeps only its last value.
					while(headerIterator.hasNext()) {
						Pair<String, String> pair = headerIterator.next();
						responseHeaders.put(pair.getFirst(), pair.getSecond());
					}

					String message = response.message();
					// HTTP/2 responses carry no reason phrase, so a blank one is replaced with
					// "OK" and a non-empty phrase is always set.
					if (StringsKt.isBlank(message)) {
						message = "OK";
					}

					// The body stream is not closed here; it stays open for the WebView to read.
					WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, encoding, responseBody.byteStream());
					webResourceResponse.setResponseHeaders(responseHeaders);
					webResourceResponse.setStatusCodeAndReasonPhrase(code, message);
					return webResourceResponse;
				} else {
					return null;
				}
			}
		} catch (Throwable error) {
			error.printStackTrace();
			return null;
		}
	}
	/**
	 * Entry point for the WebView client; it returns a response to serve, or null so the WebView
	 * loads normally. Order matters: an "ai_img" .jpg URL also satisfies toProxy, but the earlier
	 * branch wins. If that asset load fails, the result is null rather than a network fetch.
	 */
	public final WebResourceResponse shouldInterceptRequest(WebResourceRequest webResourceRequest) {
		WebResourceResponse response;
		if (toGifProxy(webResourceRequest) ) {
			// webResourceRequest is non-null here, because each matcher returns true only for a
			// non-null request.
			String url = webResourceRequest.getUrl().toString();
			response = getAssetsImage(url, "goumai_btn.gif");
		}else if (toJpgProxy(webResourceRequest,"ai_img") ) {
			String urlName = webResourceRequest.getUrl().toString();
			response = getAssetsJpg(urlName, "ai_img.jpg");
			
		}else if (toJpgProxy(webResourceRequest,"dong_img") ) {
			String urlName = webResourceRequest.getUrl().toString();
			response = getAssetsJpg(urlName, "dong_img.jpg");
			
		}else if (toMp4Proxy(webResourceRequest,"time_one") ) {
			String urlName = webResourceRequest.getUrl().toString();
			response = getAssetsMp4(urlName, "time_one.mp4");
		}else if (toMp4Proxy(webResourceRequest,"time_two") ) {
			String urlName = webResourceRequest.getUrl().toString();
			response = getAssetsMp4(urlName, "time_two.mp4");
		}else if (toProxy(webResourceRequest)) {
			response = getHttpResource(webResourceRequest);
		} else {
			response = null;
		}
		
		return response;
	}

	/**
	 * This is the Function0 passed to lazy. It resolves "RobustWebView" under the app's cache
	 * directory and throws if init has not run.
	 */
	private static final class WebViewResourceCacheDirInitializer extends Lambda<File> implements Function0<File> {
		public static final WebViewResourceCacheDirInitializer INSTANCE = new WebViewResourceCacheDirInitializer();
	
		public WebViewResourceCacheDirInitializer() {
			super(0);
		}
	
		@Override
		public final File invoke() {
			Context context = WebViewInterceptRequestProxy.application;
			if (context == null) {
				Intrinsics.throwUninitializedPropertyAccessException("application");
			}
		
			File cacheDir = context.getCacheDir();
			return new File(cacheDir, "RobustWebView");
		}
	}

	/**
	 * Builds the shared client with a 600 MiB disk cache (600 * 1024 * 1024 = 629145600 bytes) and
	 * no redirect following. It then adds Chucker, followed by the header-rewriting interceptor.
	 */
	private static final class OkHttpClientInitializer extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
		public static final OkHttpClientInitializer INSTANCE = new OkHttpClientInitializer();
	
		public OkHttpClientInitializer() {
			super(0);
		}
	
		@Override
		public final OkHttpClient invoke() {
			WebViewInterceptRequestProxy proxy = WebViewInterceptRequestProxy.INSTANCE;
			// Resolving the cache directory here forces the other lazy delegate to initialize
			// first.
			Cache cache = new Cache(proxy.getWebViewResourceCacheDir(), 600L * 1024L * 1024L);
			OkHttpClient.Builder builder = (new OkHttpClient.Builder())
					.cache(cache)
					.followRedirects(false)
					.followSslRedirects(false);
			Application application = WebViewInterceptRequestProxy.application;
			if (application == null) {
				Intrinsics.throwUninitializedPropertyAccessException("application");
			}
		
			return builder.addInterceptor(proxy.getChuckerInterceptor(application))
					.addInterceptor(proxy.getWebViewCacheInterceptor())
					.build();
		}
	}
}
