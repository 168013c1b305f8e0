/*
 * Holds the int identifiers of the app's color resources as constants, so callers pass one of
 * these ints to an Android color lookup rather than holding a color value themselves. The class
 * has no state or behavior beyond the constants, and a private constructor stops it from being
 * instantiated.
 */
package com.torvafen.app_real;

public final class R$color {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * Java copies the value into every class that reads it, so a changed value only takes effect
     * once those classes are recompiled.
     */
    public static final int black = 2131099681;
    public static final int blue = 2131099682;
    public static final int color_000000 = 2131099695;
    public static final int color_090B01 = 2131099696;
    public static final int color_0F84B76E = 2131099697;
    public static final int color_14B2BAC2 = 2131099698;
    public static final int color_1B1F1A = 2131099699;
    public static final int color_212121 = 2131099700;
    public static final int color_2B431B = 2131099701;
    /**
     * Values rise in the sorted order of the names but are not contiguous. 2131099701 is followed
     * by 2131099703, so a value cannot be derived from its neighbor by adding one.
     */
    public static final int color_3F3F3F = 2131099703;
    public static final int color_414141 = 2131099705;
    public static final int color_4D000000 = 2131099706;
    public static final int color_56783A = 2131099708;
    public static final int color_656565 = 2131099710;
    public static final int color_69FFFFFF = 2131099712;
    public static final int color_737672 = 2131099713;
    public static final int color_80000000 = 2131099714;
    public static final int color_A684B76E = 2131099720;
    public static final int color_ADF9FCF9 = 2131099722;
    public static final int color_BAFFFFFF = 2131099723;
    public static final int color_C0BFBF = 2131099724;
    public static final int color_C6F0B4 = 2131099725;
    public static final int color_CFE5C3 = 2131099727;
    public static final int color_D5D5D5 = 2131099728;
    public static final int color_DCDCDC = 2131099729;
    public static final int color_E0452B = 2131099730;
    public static final int color_ECFFE3 = 2131099733;
    public static final int color_ED7459 = 2131099734;
    public static final int color_EEEFF2 = 2131099735;
    public static final int color_F9FCF9 = 2131099738;
    public static final int color_FBFBFB = 2131099739;
    public static final int color_FF2D2D2D = 2131099744;
    public static final int color_FFBADCA7 = 2131099746;
    public static final int color_FFF9FCF9 = 2131099747;
    public static final int gray = 2131099797;
    public static final int green = 2131099798;
    public static final int purple_200 = 2131100345;
    public static final int purple_500 = 2131100346;
    public static final int purple_700 = 2131100347;
    public static final int teal_200 = 2131100360;
    public static final int teal_700 = 2131100361;
    public static final int white = 2131100381;

    /**
     * Private and empty so no instance can be made, since every member is static.
     */
    private R$color() {
    }
}
