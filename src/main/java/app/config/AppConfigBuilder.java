/*
 * A mutable, chainable builder that also serves as the AppConfig it builds. Each with* setter
 * stores one value and returns this, so calls can be chained in any order; the non-null checks
 * throw at once on a null argument. flavor and buildType start as empty strings, debug starts
 * false and serverUrlConfig starts null. getChannel and getFlavor return the same field, and
 * isSandbox depends only on buildType.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfigBuilder implements AppConfig {

    public boolean debug;
    public ServerUrlConfig serverUrlConfig;

    public String flavor = "";
    public String buildType = "";

    /**
     * 获取当前app是否为debug模式
     */
    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public ServerUrlConfig getServerUrlConfig() {
        ServerUrlConfig config = serverUrlConfig;
        // If withServerUrlConfig was never called, this throws instead of returning null, so set
        // it before any caller reads it.
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serverUrlConfig");
        }

        return config;
    }

    /**
     * 获取当前app的flavor名称
     */
    @Override
    public String getFlavor() {
        return flavor;
    }

    /**
     * The channel the app was built for; it is the flavor.
     */
    public String getChannel() {
        return flavor;
    }

    /**
     * Payments go to the sandbox outside the release build.
     */
    public boolean isSandbox() {
        // Exact, case-sensitive match: the default empty buildType, "debug" or "Release" all count
        // as sandbox.
        return !"release".equals(buildType);
    }

    public final AppConfigBuilder withBuildType(String buildType) {
        Intrinsics.checkNotNullParameter(buildType, "buildType");
        this.buildType = buildType;
        return this;
    }

    public final AppConfigBuilder withFlavor(String flavor) {
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        this.flavor = flavor;
        return this;
    }

    public final AppConfigBuilder withDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public final AppConfigBuilder withServerUrlConfig(ServerUrlConfig serverUrlConfig) {
        Intrinsics.checkNotNullParameter(serverUrlConfig, "serverUrlConfig");
        this.serverUrlConfig = serverUrlConfig;
        return this;
    }
}
