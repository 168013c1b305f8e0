/*
 * Holds the integer IDs of theme and text-appearance styles. Themes are applied with setTheme or a
 * dialog's theme argument, which must run before the content view is inflated, and the textStyle_
 * entries are meant for text appearance or a view's style.
 */
package com.torvafen.common;

public final class R$style {
    /**
     * A theme ID passed to setTheme after setContentView does not restyle views that already
     * exist.
     */
    public static final int FullTheme = 2132017438;
    public static final int NotTitleTheme = 2132017458;
    public static final int SplashTheme = 2132017546;
    public static final int Theme_Chunshui = 2132017686;
    public static final int textStyle_16_black = 2132018242;
    public static final int textStyle_16_white = 2132018245;
    public static final int textStyle_18_black = 2132018246;
    public static final int textStyle_18_white = 2132018247;
    public static final int textStyle_20_black = 2132018248;

    private R$style() {
    }
}
