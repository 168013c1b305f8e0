/*
 * Holds the integer IDs of mipmap image resources. Code and layouts use them just like drawable
 * IDs, through setImageResource or Context.getDrawable, while density-specific folders supply the
 * image itself.
 */
package com.torvafen.common;

public final class R$mipmap {
    public static final int ic_arrow_left = 2131689581;
    public static final int ic_arrow_right = 2131689582;
    public static final int ic_black_back = 2131689583;
    public static final int ic_change_sky_now = 2131689584;
    public static final int ic_left_back_black = 2131689586;
    public static final int ic_loading_in = 2131689587;
    public static final int ic_loading_out = 2131689588;
    public static final int ic_logo = 2131689589;
    public static final int ic_orange_arrow_down = 2131689596;
    public static final int ic_whtie_back = 2131689632;
    public static final int icon_close = 2131689634;
    public static final int icon_photo_default = 2131689641;
    public static final int mine_bottom_bg = 2131689644;
    public static final int permission_dialog_bg = 2131689653;
    public static final int ps_select_check = 2131689654;
    public static final int splash_start = 2131689662;

    private R$mipmap() {
    }
}
