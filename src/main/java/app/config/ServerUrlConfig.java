/*
 * Maps URL-type keys to endpoint URLs. The two test keys always give fixed dev-host pages. The
 * other known keys build on getBaseUrl, which picks the dev or www host from devMode and the
 * flavor held by the global StoreAccessor store. devMode is fixed at construction, while the
 * flavor is read again on every call.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import app.common.StoreAccessor;

public final class ServerUrlConfig {
    public static final Companion Companion = new Companion();

    public final boolean devMode;

    public ServerUrlConfig(boolean devMode) {
        this.devMode = devMode;
    }

    /**
     * An unrecognised key yields an empty string rather than an exception, so callers must check
     * for "" themselves.
     */
    public final String getUrl(String urlType) {
        Intrinsics.checkNotNullParameter(urlType, "urlType");
        switch (urlType) {
            case "url_test_vip_b":
                return "https://dev.app.example/h5_1/#/";
            case "url_test_vip_a":
                return "https://dev.app.example/h5/#/";
            case "url_vip_a":
                return this.getBaseUrl() + "h5/";
            case "url_vip_b":
                return this.getBaseUrl() + "h5_1/";
            case "base_url":
                return this.getBaseUrl();
            default:
                return "";
        }
    }

    public final String getBaseUrl() {
        String baseUrl;
        if (this.devMode) {
            baseUrl = "https://dev.app.example/";
        } else {
            // Only reached when devMode is false. Only one exact flavor value selects the www
            // host; its preview variant, any other value and null all fall through to the dev
            // host.
            String flavor = StoreAccessor.INSTANCE.getStore().getFlavor();
            if ("zhaolu_preview".equals(flavor)) {
                baseUrl = "https://dev.app.example/";
            } else if ("zhaolu".equals(flavor)) {
                baseUrl = "https://www.app.example/";
            } else {
                baseUrl = "https://dev.app.example/";
            }
        }

        return baseUrl;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
