/*
 * Maps mipmap image names to integer IDs with prefix 0x7f0f, covering temple backgrounds,
 * home-screen art, icons, tab states and splash images. The sixty temple backgrounds form two
 * blocks of thirty, morning then nigth, and each block splits into large, midsize and samll runs
 * of ten. Because IDs follow ASCII name order, the numbers inside a run go 1, 10, 2 … 9. As a
 * result, a temple's ID cannot be worked out by adding its number to a base, and code has to
 * reference each field by name.
 */
package com.torvafen.chunshui;

public final class R$mipmap {
    /**
     * The morning large run spans 0x7f0f000c to 0x7f0f0015: _1 is 0x000c, _10 is 0x000d and _2 is
     * 0x000e, so base + 1 gives temple 10, not temple 2.
     */
    public static final int bg_morning_large_temple_1 = 0x7f0f000c;
    public static final int bg_morning_large_temple_10 = 0x7f0f000d;
    public static final int bg_morning_large_temple_2 = 0x7f0f000e;
    public static final int bg_morning_large_temple_3 = 0x7f0f000f;
    public static final int bg_morning_large_temple_4 = 0x7f0f0010;
    public static final int bg_morning_large_temple_5 = 0x7f0f0011;
    public static final int bg_morning_large_temple_6 = 0x7f0f0012;
    public static final int bg_morning_large_temple_7 = 0x7f0f0013;
    public static final int bg_morning_large_temple_8 = 0x7f0f0014;
    public static final int bg_morning_large_temple_9 = 0x7f0f0015;
    /**
     * The morning midsize run starts at 0x7f0f0016, exactly ten after the large run's first entry,
     * and keeps the same 1, 10, 2 … 9 order.
     */
    public static final int bg_morning_midsize_temple_1 = 0x7f0f0016;
    public static final int bg_morning_midsize_temple_10 = 0x7f0f0017;
    public static final int bg_morning_midsize_temple_2 = 0x7f0f0018;
    public static final int bg_morning_midsize_temple_3 = 0x7f0f0019;
    public static final int bg_morning_midsize_temple_4 = 0x7f0f001a;
    public static final int bg_morning_midsize_temple_5 = 0x7f0f001b;
    public static final int bg_morning_midsize_temple_6 = 0x7f0f001c;
    public static final int bg_morning_midsize_temple_7 = 0x7f0f001d;
    public static final int bg_morning_midsize_temple_8 = 0x7f0f001e;
    public static final int bg_morning_midsize_temple_9 = 0x7f0f001f;
    /**
     * The morning samll run, 0x7f0f0020 to 0x7f0f0029, closes the thirty morning entries; the next
     * value, 0x7f0f002a, opens the nigth block.
     */
    public static final int bg_morning_samll_temple_1 = 0x7f0f0020;
    public static final int bg_morning_samll_temple_10 = 0x7f0f0021;
    public static final int bg_morning_samll_temple_2 = 0x7f0f0022;
    public static final int bg_morning_samll_temple_3 = 0x7f0f0023;
    public static final int bg_morning_samll_temple_4 = 0x7f0f0024;
    public static final int bg_morning_samll_temple_5 = 0x7f0f0025;
    public static final int bg_morning_samll_temple_6 = 0x7f0f0026;
    public static final int bg_morning_samll_temple_7 = 0x7f0f0027;
    public static final int bg_morning_samll_temple_8 = 0x7f0f0028;
    public static final int bg_morning_samll_temple_9 = 0x7f0f0029;
    /**
     * The nigth runs mirror the morning ones at an offset of 0x1e (thirty) for every shown pair:
     * bg_morning_large_temple_1 is 0x7f0f000c and bg_nigth_large_temple_1 is 0x7f0f002a.
     */
    public static final int bg_nigth_large_temple_1 = 0x7f0f002a;
    public static final int bg_nigth_large_temple_10 = 0x7f0f002b;
    public static final int bg_nigth_large_temple_2 = 0x7f0f002c;
    public static final int bg_nigth_large_temple_3 = 0x7f0f002d;
    public static final int bg_nigth_large_temple_4 = 0x7f0f002e;
    public static final int bg_nigth_large_temple_5 = 0x7f0f002f;
    public static final int bg_nigth_large_temple_6 = 0x7f0f0030;
    public static final int bg_nigth_large_temple_7 = 0x7f0f0031;
    public static final int bg_nigth_large_temple_8 = 0x7f0f0032;
    public static final int bg_nigth_large_temple_9 = 0x7f0f0033;
    /**
     * The offset also holds for midsize: bg_morning_midsize_temple_5 is 0x7f0f001b, and adding
     * 0x1e gives 0x7f0f0039, which is bg_nigth_midsize_temple_5.
     */
    public static final int bg_nigth_midsize_temple_1 = 0x7f0f0034;
    public static final int bg_nigth_midsize_temple_10 = 0x7f0f0035;
    public static final int bg_nigth_midsize_temple_2 = 0x7f0f0036;
    public static final int bg_nigth_midsize_temple_3 = 0x7f0f0037;
    public static final int bg_nigth_midsize_temple_4 = 0x7f0f0038;
    public static final int bg_nigth_midsize_temple_5 = 0x7f0f0039;
    public static final int bg_nigth_midsize_temple_6 = 0x7f0f003a;
    public static final int bg_nigth_midsize_temple_7 = 0x7f0f003b;
    public static final int bg_nigth_midsize_temple_8 = 0x7f0f003c;
    public static final int bg_nigth_midsize_temple_9 = 0x7f0f003d;
    /**
     * The nigth samll run, 0x7f0f003e to 0x7f0f0047, ends the temple backgrounds; its last entry,
     * temple_9, equals morning samll temple_9 (0x7f0f0029) plus 0x1e.
     */
    public static final int bg_nigth_samll_temple_1 = 0x7f0f003e;
    public static final int bg_nigth_samll_temple_10 = 0x7f0f003f;
    public static final int bg_nigth_samll_temple_2 = 0x7f0f0040;
    public static final int bg_nigth_samll_temple_3 = 0x7f0f0041;
    public static final int bg_nigth_samll_temple_4 = 0x7f0f0042;
    public static final int bg_nigth_samll_temple_5 = 0x7f0f0043;
    public static final int bg_nigth_samll_temple_6 = 0x7f0f0044;
    public static final int bg_nigth_samll_temple_7 = 0x7f0f0045;
    public static final int bg_nigth_samll_temple_8 = 0x7f0f0046;
    public static final int bg_nigth_samll_temple_9 = 0x7f0f0047;
    public static final int bg_yuantu_temple = 0x7f0f0059;
    /**
     * fragment_home_banner, fragment_home_blur and fragment_home_matting are consecutive IDs
     * 0x7f0f0068 to 0x7f0f006a, one image each.
     */
    public static final int fragment_home_banner = 0x7f0f0068;
    public static final int fragment_home_blur = 0x7f0f0069;
    public static final int fragment_home_matting = 0x7f0f006a;
    public static final int ic_logo = 0x7f0f0075;
    public static final int ic_result_fail = 0x7f0f009e;
    public static final int ic_shot = 0x7f0f009f;
    public static final int icon_camera_reversal = 0x7f0f00a1;
    public static final int icon_morning = 0x7f0f00a5;
    public static final int icon_night_dark = 0x7f0f00a6;
    public static final int icon_night_light = 0x7f0f00a7;
    public static final int icon_pass_camera = 0x7f0f00a8;
    /**
     * mine_button_close and mine_button_open are two separate images with adjacent IDs, 0x7f0f00ad
     * and 0x7f0f00ae.
     */
    public static final int mine_button_close = 0x7f0f00ad;
    public static final int mine_button_open = 0x7f0f00ae;
    public static final int mine_individuation = 0x7f0f00af;
    public static final int mine_logo = 0x7f0f00b0;
    public static final int mine_privacy = 0x7f0f00b1;
    public static final int mine_right_arrow = 0x7f0f00b2;
    public static final int mine_service = 0x7f0f00b3;
    /**
     * ming_about sorts after mine_service because 'g' comes after 'e', which gives it 0x7f0f00b4.
     */
    public static final int ming_about = 0x7f0f00b4;
    public static final int splash_bg = 0x7f0f00b9;
    public static final int splash_dialog_bg = 0x7f0f00bb;
    public static final int splash_dialog_circle = 0x7f0f00bc;
    public static final int splash_dialog_line = 0x7f0f00bd;
    public static final int splash_start = 0x7f0f00be;
    /**
     * Each tab has a _select image and an _un_select image with adjacent IDs, for example
     * 0x7f0f00c0 and 0x7f0f00c1 for home, because "_s" sorts before "_u"; me and sky follow the
     * same pattern.
     */
    public static final int tab_home_select = 0x7f0f00c0;
    public static final int tab_home_un_select = 0x7f0f00c1;
    public static final int tab_me_select = 0x7f0f00c2;
    public static final int tab_me_un_select = 0x7f0f00c3;
    public static final int tab_sky_select = 0x7f0f00c4;
    public static final int tab_sky_un_select = 0x7f0f00c5;

    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private R$mipmap() {
    }
}
