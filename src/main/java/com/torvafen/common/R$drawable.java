/*
 * Holds the integer IDs of drawable resources, such as shapes, selectors and loading images. Views
 * load them with setImageResource or setBackgroundResource, and code can load them with
 * Context.getDrawable. The ID alone carries no image data; the framework inflates the resource
 * each time it is looked up this way.
 */
package com.torvafen.common;

public final class R$drawable {
    public static final int function_loading = 2131230854;
    public static final int loading = 2131230871;
    public static final int picture_waiting = 2131230950;
    public static final int progressbar_bg = 2131230951;
    public static final int progressbar_color = 2131230952;
    public static final int real_shape_dialog_button_cancel = 2131231017;
    public static final int real_shape_dialog_button_sure = 2131231018;
    public static final int real_shape_picture_grey_oval_normal = 2131231020;
    public static final int real_shape_picture_not_select = 2131231021;
    /**
     * The selector_ IDs name state-dependent drawables, so the image shown can change with the
     * view's state, for example when it is checked.
     */
    public static final int selector_picture_checkbox = 2131231022;
    public static final int selector_picture_preview = 2131231023;
    public static final int shape_button = 2131231029;
    public static final int shape_camera_button = 2131231030;
    public static final int shape_dialog_bg = 2131231031;
    public static final int shape_dialog_button_cancel = 2131231032;
    public static final int shape_dialog_button_sure = 2131231033;
    public static final int shape_lesson_progress_bar = 2131231034;
    public static final int shape_picture_corner = 2131231036;
    public static final int shape_picture_grey_oval_normal = 2131231037;
    public static final int shape_picture_not_select = 2131231038;
    public static final int shape_save_bg = 2131231046;
    public static final int shape_shadow = 2131231047;
    public static final int shape_toast_bg = 2131231048;

    private R$drawable() {
    }
}
