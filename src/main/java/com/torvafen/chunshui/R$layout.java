/*
 * Gives each layout resource an integer ID with prefix 0x7f0c, the value code passes when
 * inflating a screen, list item, dialog or toast view. Names sort in ASCII order, so
 * activity_splash (0x7f0c0031) follows activity_photo_result_fail (0x7f0c0023).
 */
package com.torvafen.chunshui;

public final class R$layout {
    public static final int activity_camera = 0x7f0c001d;
    public static final int activity_individuation = 0x7f0c001e;
    public static final int activity_main = 0x7f0c001f;
    public static final int activity_photo_filter = 0x7f0c0021;
    /**
     * activity_photo_result and activity_photo_result_fail are separate layouts with their own
     * IDs, so updating one does not affect the other.
     */
    public static final int activity_photo_result = 0x7f0c0022;
    public static final int activity_photo_result_fail = 0x7f0c0023;
    public static final int activity_splash = 0x7f0c0031;
    public static final int activity_template_result = 0x7f0c0032;
    public static final int activity_temple_details = 0x7f0c0033;
    public static final int adapter_photo_filter = 0x7f0c0034;
    public static final int adapter_temple_item = 0x7f0c0035;
    public static final int adapter_viewpage_item = 0x7f0c0036;
    public static final int dialog_splash = 0x7f0c004c;
    public static final int fragment_home = 0x7f0c004d;
    public static final int fragment_mine = 0x7f0c004e;
    public static final int fragment_sky = 0x7f0c0051;
    public static final int layout_generate_picture_waiting = 0x7f0c005f;
    public static final int toast_layout = 0x7f0c00cd;

    private R$layout() {
    }
}
