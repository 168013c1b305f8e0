/*
 * Read-only app settings: debug flag, server URL source and build flavor.
 */
package app.config;

/**
 * App全局配置
 */
public interface AppConfig {

    boolean isDebug();

    ServerUrlConfig getServerUrlConfig();

    /**
     * 获取当前app的flavor名称
     */
    String getFlavor();
}
