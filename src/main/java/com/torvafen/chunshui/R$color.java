/*
 * Maps each color resource name to the integer ID that code passes to resource lookups instead of
 * a color value. Every constant here shares the 0x7f06 prefix, so only the low 16 bits tell
 * entries apart.
 */
package com.torvafen.chunshui;

public final class R$color {
    public static final int black = 0x7f060021;
    public static final int color_14B2BAC2 = 0x7f060032;
    public static final int color_212121 = 0x7f060034;
    public static final int color_69FFFFFF = 0x7f060040;
    public static final int color_80000000 = 0x7f060042;
    public static final int color_BAFFFFFF = 0x7f06004b;
    public static final int color_FBFBFB = 0x7f06005b;
    public static final int color_FF2D2D2D = 0x7f060060;
    public static final int color_FFFFAD4A = 0x7f060065;
    public static final int purple_200 = 0x7f0602b9;
    public static final int purple_500 = 0x7f0602ba;
    public static final int purple_700 = 0x7f0602bb;
    public static final int teal_200 = 0x7f0602c8;
    public static final int teal_700 = 0x7f0602c9;
    public static final int white = 0x7f0602dd;

    private R$color() {
    }
}
