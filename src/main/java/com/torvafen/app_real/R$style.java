/*
 * Lists the int identifiers of the app's style and theme resources, which are applied to
 * activities or views by ID.
 */
package com.torvafen.app_real;

public final class R$style {
    /**
     * Capitalized names such as FullTheme at 2132017438 sort before lowercase ones such as
     * bigBlackTxt at 2132018230, so the values follow the character-code order of the names.
     */
    public static final int FullTheme = 2132017438;
    public static final int NotTitleTheme = 2132017458;
    public static final int SplashTheme = 2132017546;
    public static final int Theme_Chunshui = 2132017686;
    public static final int bigBlackTxt = 2132018230;
    public static final int bigSelectedTxt = 2132018231;
    public static final int bigWhiteTxt = 2132018232;
    public static final int cornersGreenBtnStyle = 2132018234;
    public static final int normalBlackTxt = 2132018236;
    public static final int normalSelectedTxt = 2132018237;
    public static final int normalWhiteTxt = 2132018238;
    public static final int smallBlackTxt = 2132018239;
    public static final int smallNormalTxt = 2132018240;
    public static final int smallSelectedTxt = 2132018241;
    public static final int textStyle_16_black_ff14141 = 2132018243;
    public static final int textStyle_16_black_ff656565 = 2132018244;

    private R$style() {
    }
}
