/*
 * Gives each string resource an integer ID with prefix 0x7f13. Code passes the ID to a resource
 * lookup, which returns the text for the device's current locale, so the number stays the same
 * across translations.
 */
package com.torvafen.chunshui;

public final class R$string {
    public static final int app_name = 0x7f13001f;
    public static final int fragment_min_privacy = 0x7f13004e;
    public static final int fragment_min_service = 0x7f13004f;
    public static final int individuation_title = 0x7f130058;
    public static final int label_morning = 0x7f13005e;
    public static final int label_night = 0x7f13005f;
    public static final int mine_individuation = 0x7f130083;
    public static final int new_splash_activity_first = 0x7f1300c9;
    public static final int sky_temple_title = 0x7f130145;
    /**
     * agree, cancel, hello, hello_content, hello_tips and loading are six separate splash_dialog_
     * strings at consecutive IDs 0x7f130147 to 0x7f13014c.
     */
    public static final int splash_dialog_agree = 0x7f130147;
    public static final int splash_dialog_cancel = 0x7f130148;
    public static final int splash_dialog_hello = 0x7f130149;
    public static final int splash_dialog_hello_content = 0x7f13014a;
    public static final int splash_dialog_hello_tips = 0x7f13014b;
    public static final int splash_dialog_loading = 0x7f13014c;

    private R$string() {
    }
}
