package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StoreAccessor;

public final class ServerUrlConfig {
    public static final Companion Companion =
            new Companion((DefaultConstructorMarker) null);

    public final boolean devMode;

    public ServerUrlConfig(boolean devMode) {
        this.devMode = devMode;
    }

    /**
     * An unknown type returns an empty string, never null. The two test keys ignore both devMode
     * and the flavor.
     */
    public final String getUrl(String urlType) {
        Intrinsics.checkNotNullParameter(urlType, "urlType");
        String url;
        switch (urlType) {
            case "url_test_vip_b":
                return "https://dev.app.example/h5_1/#/";
            case "url_test_vip_a":
                return "https://dev.app.example/h5/#/";
            case "url_vip_a":
                // The VIP paths are appended directly, so every base URL must end with a slash.
                url = this.getBaseUrl() + "h5/";
                return url;
            case "url_vip_b":
                url = this.getBaseUrl() + "h5_1/";
                return url;
            case "base_url":
                return this.getBaseUrl();
            default:
                return "";
        }
    }

    public final String getBaseUrl() {
        String baseUrl;
        // devMode takes precedence over the flavor.
        if (this.devMode) {
            baseUrl = "https://dev.app.example/";
        } else {
            // Outside devMode only the "zhaolu" flavor gets the production host; every other
            // flavor, including the preview one, gets the dev host.
            String flavor = StoreAccessor.INSTANCE.getStore().getFlavor();
            if (Intrinsics.areEqual(flavor, "zhaolu_preview")) {
                baseUrl = "https://dev.app.example/";
            } else if (Intrinsics.areEqual(flavor, "zhaolu")) {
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
