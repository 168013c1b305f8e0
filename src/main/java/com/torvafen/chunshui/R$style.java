/*
 * Maps the app's theme and style names to integer IDs that all share the 0x7f14 prefix.
 */
package com.torvafen.chunshui;

public final class R$style {
    public static final int FullTheme = 0x7f14011e;
    public static final int NotTitleTheme = 0x7f140132;
    public static final int SplashTheme = 0x7f14018a;
    public static final int Theme_Chunshui = 0x7f140216;

    private R$style() {
    }
}
