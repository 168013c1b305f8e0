/*
 * Lists the identifiers of the app's drawable resources as int constants, for use wherever Android
 * expects a drawable resource ID. Like the other resource holders in this package, it has only
 * static constants.
 */
package com.torvafen.app_real;

public final class R$drawable {
    public static final int btn_bg_blue = 2131230835;
    public static final int btn_bg_red = 2131230837;
    public static final int ic_real_home = 2131230866;
    public static final int ic_real_my = 2131230867;
    public static final int main_bottom = 2131230880;
    public static final int real_progressbar_bg = 2131231015;
    public static final int real_progressbar_color = 2131231016;
    public static final int real_shape_lesson_progress_bar = 2131231019;
    public static final int shape_22corners_ff84b76e = 2131231024;
    public static final int shape_60corners_ff84b76e = 2131231025;
    public static final int shape_bg_rect_10_white = 2131231026;
    public static final int shape_photo_filter_bg = 2131231035;
    public static final int shape_process_right_done = 2131231039;
    public static final int shape_real_background = 2131231040;
    public static final int shape_real_button_vip = 2131231041;
    public static final int shape_real_button_white = 2131231042;
    public static final int shape_real_new_people_dialog_btn = 2131231043;

    /**
     * Blocks instantiation of this constants-only holder, whose fields are all read statically.
     */
    private R$drawable() {
    }
}
