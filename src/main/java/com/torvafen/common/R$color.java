/*
 * Holds the integer IDs of the module's color resources. Each field is a lookup key, not a color
 * value: code must pass it to a resolver such as Context.getColor or ContextCompat.getColor to get
 * the ARGB int. Nothing in this class runs; it only supplies the constants.
 */
package com.torvafen.common;

public final class R$color {
    /**
     * Passing one of these IDs straight to a method that expects a color, such as
     * setTextColor(int), draws whatever color the ID's number happens to encode instead of the
     * resource's color; resolve it first.
     */
    public static final int black = 2131099681;
    /**
     * Names of the form color_XXXX are only resource names; the color actually drawn is whatever
     * the resource file defines, so read that file rather than trusting the name.
     */
    public static final int color_0F84B76E = 2131099697;
    public static final int color_14B2BAC2 = 2131099698;
    public static final int color_212121 = 2131099700;
    public static final int color_2B431B = 2131099701;
    public static final int color_2D2D2D = 2131099702;
    public static final int color_3F3F3F = 2131099703;
    public static final int color_40FFFFFF = 2131099704;
    public static final int color_414141 = 2131099705;
    public static final int color_53575E = 2131099707;
    public static final int color_5D3417 = 2131099709;
    public static final int color_66FFFFFF = 2131099711;
    public static final int color_69FFFFFF = 2131099712;
    public static final int color_80000000 = 2131099714;
    public static final int color_8084B76E = 2131099715;
    public static final int color_80FFFFFF = 2131099716;
    public static final int color_84B76E = 2131099717;
    public static final int color_8BBF74 = 2131099718;
    public static final int color_9B9B9B = 2131099719;
    public static final int color_A8E090 = 2131099721;
    public static final int color_BAFFFFFF = 2131099723;
    public static final int color_C6F0B4 = 2131099725;
    public static final int color_C8F2B7 = 2131099726;
    public static final int color_D5D5D5 = 2131099728;
    public static final int color_E1F4DA = 2131099731;
    public static final int color_E9C2A5 = 2131099732;
    public static final int color_ECFFE3 = 2131099733;
    public static final int color_F0DDC3 = 2131099736;
    public static final int color_F5F5F5 = 2131099737;
    public static final int color_F9FCF9 = 2131099738;
    public static final int color_FBFBFB = 2131099739;
    public static final int color_FBFFF9 = 2131099740;
    public static final int color_FF000000 = 2131099741;
    public static final int color_FF1E1E1E = 2131099742;
    public static final int color_FF212121 = 2131099743;
    public static final int color_FF2D2D2D = 2131099744;
    public static final int color_FF3F3F3F = 2131099745;
    public static final int color_FFBADCA7 = 2131099746;
    public static final int color_FFFF891F = 2131099748;
    public static final int color_FFFFAD4A = 2131099749;
    public static final int color_FFFFAF67 = 2131099750;
    /**
     * The plain-named colors from here down are looked up the same way as the color_ entries above
     * them.
     */
    public static final int green = 2131099798;
    public static final int purple_200 = 2131100345;
    public static final int purple_500 = 2131100346;
    public static final int purple_700 = 2131100347;
    public static final int teal_200 = 2131100360;
    public static final int teal_700 = 2131100361;
    public static final int white = 2131100381;

    private R$color() {
    }
}
