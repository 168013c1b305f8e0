/*
 * Declares the callbacks for progress, title and page-finished events of a RobustWebView.
 * DefaultImpls supplies static bodies that only check their non-null arguments and do nothing
 * else.
 */
package com.torvafen.common.webView;

import kotlin.jvm.internal.Intrinsics;

public interface WebViewListener {
	public void onProgressChanged(RobustWebView webView, int progress);

	public void onReceivedTitle(RobustWebView webView, String title);

	public void onPageFinished(RobustWebView webView, String url);

	/**
	 * Each method takes the listener first, as the receiver, and ignores it.
	 */
	public static final class DefaultImpls {
		public static void onProgressChanged(WebViewListener listener, RobustWebView webView, int progress) {
			Intrinsics.checkNotNullParameter(webView, "webView");
		}

		public static void onReceivedTitle(WebViewListener listener, RobustWebView webView, String title) {
			Intrinsics.checkNotNullParameter(webView, "webView");
			Intrinsics.checkNotNullParameter(title, "title");
		}

		public static void onPageFinished(WebViewListener listener, RobustWebView webView, String url) {
			Intrinsics.checkNotNullParameter(webView, "webView");
			Intrinsics.checkNotNullParameter(url, "url");
		}
	}
}
