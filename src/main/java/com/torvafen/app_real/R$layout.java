/*
 * Supplies the int identifiers of the app's layout resources, which are passed to an inflater or
 * setContentView to build activity, dialog, fragment and list-item views. It holds only static
 * constants and cannot be instantiated.
 */
package com.torvafen.app_real;

public final class R$layout {
    /**
     * Names carry a prefix for the kind of view they build, such as activity_, dialog_, fragment_,
     * item_ and include_. The value itself carries no such meaning and is only a lookup key.
     */
    public static final int activity_pay_webview = 2131492896;
    public static final int activity_process = 2131492901;
    public static final int activity_real_about = 2131492902;
    public static final int activity_real_big_image = 2131492903;
    public static final int activity_real_bought_order = 2131492904;
    public static final int activity_real_camera = 2131492905;
    public static final int activity_real_main = 2131492906;
    public static final int activity_real_payment = 2131492907;
    public static final int activity_real_photo_filter = 2131492908;
    public static final int activity_real_privacy = 2131492909;
    public static final int activity_real_result = 2131492910;
    public static final int activity_real_temple_list = 2131492911;
    public static final int activity_real_temple_single = 2131492912;
    public static final int dialog_real_new_people = 2131492939;
    public static final int fragment_real_home = 2131492943;
    public static final int fragment_real_mine = 2131492944;
    public static final int include_real_temple_layout = 2131492946;
    public static final int item_process_banner = 2131492947;
    public static final int item_real_adapter_photo_filter = 2131492948;
    public static final int item_real_background_template = 2131492949;
    public static final int item_real_home_banner = 2131492950;
    public static final int item_real_home_func = 2131492951;
    public static final int item_real_home_title = 2131492952;
    public static final int item_real_mine_bought_order = 2131492953;
    public static final int item_real_top_view = 2131492956;
    public static final int layout_real_generate_picture_waiting = 2131492960;

    /**
     * Keeps the class from being instantiated.
     */
    private R$layout() {
    }
}
