/*
 * Maps each drawable resource name to its integer ID, all prefixed 0x7f08. Because the fields are
 * compile-time constants, callers embed the numbers and must be rebuilt if they change.
 */
package com.torvafen.chunshui;

public final class R$drawable {
    public static final int ic_launcher_background = 0x7f08008a;
    public static final int icon_home = 0x7f080094;
    public static final int icon_mine = 0x7f080095;
    public static final int icon_sky = 0x7f080096;
    public static final int shape_btn_bg = 0x7f080133;
    public static final int shape_btn_bg_line = 0x7f080134;
    public static final int shape_toast_bg = 0x7f080148;
    public static final int shape_transparent80_bg = 0x7f080149;

    private R$drawable() {
    }
}
