/*
 * Holds the int identifiers of the app's string resources, which code passes to getString or to
 * text setters so the shown text comes from the resource table rather than from literals. All
 * members are static compile-time constants, and the private constructor prevents instances.
 */
package com.torvafen.app_real;

public final class R$string {
    /**
     * These ints are keys, not text. Concatenating one into a string gives its digits, such as
     * 2131951643, rather than the text it names.
     */
    public static final int about_title = 2131951643;
    public static final int activity_about = 2131951644;
    public static final int app_about_content_label = 2131951646;
    public static final int app_name = 2131951647;
    public static final int app_version_label = 2131951648;
    public static final int bought_order_activity = 2131951659;
    public static final int dialog_real_new_people_cancel = 2131951676;
    public static final int dialog_real_new_people_content = 2131951677;
    public static final int dialog_real_new_people_try = 2131951678;
    public static final int fragment_min_about = 2131951693;
    public static final int fragment_min_privacy = 2131951694;
    public static final int fragment_min_service = 2131951695;
    public static final int label_morning = 2131951710;
    public static final int label_night = 2131951711;
    public static final int look_large_photo = 2131951713;
    public static final int man = 2131951725;
    public static final int mine_about = 2131951746;
    public static final int mine_policy = 2131951748;
    public static final int mine_service_terms = 2131951749;
    public static final int more_temple_label = 2131951750;
    public static final int navigation_home_title = 2131951809;
    public static final int navigation_my_title = 2131951811;
    public static final int new_home = 2131951812;
    public static final int new_pay_activity = 2131951813;
    /**
     * new_process_activity_first, _second and _third sort as first, second, third, so they get
     * 2131951814 to 2131951816 in that order. Here name order happens to match reading order.
     */
    public static final int new_process_activity_first = 2131951814;
    public static final int new_process_activity_second = 2131951815;
    public static final int new_process_activity_third = 2131951816;
    public static final int new_splash_activity_first = 2131951817;
    public static final int process_done = 2131951847;
    public static final int process_next = 2131951848;
    public static final int process_right_done = 2131951849;
    public static final int real_func_effects = 2131951928;
    public static final int result_title_cartoon_face = 2131951930;
    public static final int result_title_color = 2131951931;
    public static final int result_title_template = 2131951932;
    public static final int save = 2131951936;
    public static final int sel_age_label = 2131951938;
    public static final int sky_temple_title = 2131951941;
    public static final int splash_dialog_loading = 2131951948;
    public static final int start_apply = 2131951967;
    public static final int temple_title = 2131951971;
    public static final int woman = 2131952033;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$string() {
    }
}
