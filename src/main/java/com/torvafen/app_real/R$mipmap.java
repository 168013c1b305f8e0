/*
 * Lists the int identifiers of the app's mipmap image resources, including numbered sample
 * pictures, background templates, hair and lip samples, and icons. Callers pass these values to
 * Android image lookups. The class has only static compile-time constants and a private
 * constructor, so nothing here changes at run time.
 */
package com.torvafen.app_real;

public final class R$mipmap {
    /**
     * Numbered series such as ai_man_1 to ai_man_6 have consecutive values, 2131689472 through
     * 2131689477. Code should still name each constant rather than add an offset to the first,
     * since other series in this class break that pattern.
     */
    public static final int ai_man_1 = 2131689472;
    public static final int ai_man_2 = 2131689473;
    public static final int ai_man_3 = 2131689474;
    public static final int ai_man_4 = 2131689475;
    public static final int ai_man_5 = 2131689476;
    public static final int ai_man_6 = 2131689477;
    public static final int ai_woman_1 = 2131689478;
    public static final int ai_woman_2 = 2131689479;
    public static final int ai_woman_3 = 2131689480;
    public static final int ai_woman_4 = 2131689481;
    public static final int ai_woman_5 = 2131689482;
    public static final int ai_woman_6 = 2131689483;
    /**
     * Within bg_template_be_ the values follow text order, not numeric order. be_1 is 2131689544,
     * be_10 to be_17 take 2131689545 to 2131689552, and be_2 only comes after them at 2131689553.
     * Adding 1 to be_1 therefore gives be_10, not be_2.
     */
    public static final int bg_template_be_1 = 2131689544;
    public static final int bg_template_be_10 = 2131689545;
    public static final int bg_template_be_11 = 2131689546;
    public static final int bg_template_be_12 = 2131689547;
    public static final int bg_template_be_13 = 2131689548;
    public static final int bg_template_be_14 = 2131689549;
    public static final int bg_template_be_15 = 2131689550;
    public static final int bg_template_be_16 = 2131689551;
    public static final int bg_template_be_17 = 2131689552;
    public static final int bg_template_be_2 = 2131689553;
    public static final int bg_template_be_3 = 2131689554;
    public static final int bg_template_be_4 = 2131689555;
    public static final int bg_template_be_5 = 2131689556;
    public static final int bg_template_be_6 = 2131689557;
    public static final int bg_template_be_7 = 2131689558;
    public static final int bg_template_be_8 = 2131689559;
    public static final int bg_template_be_9 = 2131689560;
    public static final int change_lips_base = 2131689562;
    public static final int change_lips_base_select = 2131689563;
    public static final int change_lips_select = 2131689564;
    /**
     * design_hair_man_tiny_1 to _5 run from 2131689565 to 2131689569, and the woman series
     * continues straight on at 2131689570. Because each suffix has a single digit, text order and
     * numeric order agree here.
     */
    public static final int design_hair_man_tiny_1 = 2131689565;
    public static final int design_hair_man_tiny_2 = 2131689566;
    public static final int design_hair_man_tiny_3 = 2131689567;
    public static final int design_hair_man_tiny_4 = 2131689568;
    public static final int design_hair_man_tiny_5 = 2131689569;
    public static final int design_hair_woman_tiny_1 = 2131689570;
    public static final int design_hair_woman_tiny_2 = 2131689571;
    public static final int design_hair_woman_tiny_3 = 2131689572;
    public static final int design_hair_woman_tiny_4 = 2131689573;
    public static final int design_hair_woman_tiny_5 = 2131689574;
    public static final int ic_arrow_left = 2131689581;
    public static final int ic_arrow_right = 2131689582;
    public static final int ic_black_back = 2131689583;
    public static final int ic_close = 2131689585;
    /**
     * The ic_num_ names sort alphabetically by the spelled word, so ic_num_eighteen at 2131689590
     * comes first and ic_num_thirty at 2131689595 comes last. The values do not rise with the
     * number each name spells.
     */
    public static final int ic_num_eighteen = 2131689590;
    public static final int ic_num_fifty = 2131689591;
    public static final int ic_num_forty = 2131689592;
    public static final int ic_num_sixty = 2131689593;
    public static final int ic_num_ten = 2131689594;
    public static final int ic_num_thirty = 2131689595;
    public static final int ic_real_about = 2131689597;
    public static final int ic_real_ai_change_face = 2131689598;
    public static final int ic_real_ai_change_face_tip = 2131689599;
    public static final int ic_real_anime_portrait = 2131689600;
    public static final int ic_real_anime_portrait_tip = 2131689601;
    public static final int ic_real_bought_record_bg = 2131689602;
    public static final int ic_real_camera_reversal = 2131689603;
    public static final int ic_real_change_background = 2131689604;
    public static final int ic_real_change_background_tip = 2131689605;
    public static final int ic_real_change_time = 2131689606;
    public static final int ic_real_change_time_tip = 2131689607;
    public static final int ic_real_contact = 2131689608;
    public static final int ic_real_copy = 2131689609;
    public static final int ic_real_func_tip = 2131689610;
    public static final int ic_real_home_banner = 2131689611;
    public static final int ic_real_home_no = 2131689612;
    public static final int ic_real_home_sel = 2131689613;
    public static final int ic_real_my_no = 2131689614;
    public static final int ic_real_my_sel = 2131689615;
    public static final int ic_real_new_people_bg = 2131689616;
    public static final int ic_real_new_people_vip = 2131689617;
    public static final int ic_real_order = 2131689618;
    public static final int ic_real_pass_camera = 2131689619;
    public static final int ic_real_pay_ali = 2131689620;
    public static final int ic_real_pay_wechat = 2131689621;
    public static final int ic_real_play = 2131689622;
    public static final int ic_real_policy = 2131689623;
    public static final int ic_real_refund = 2131689624;
    public static final int ic_real_refund_dealing = 2131689625;
    public static final int ic_real_service_terms = 2131689626;
    public static final int ic_real_vip_card = 2131689627;
    public static final int ic_real_vip_logo = 2131689628;
    public static final int ic_refund_tips = 2131689629;
    public static final int icon_left_label = 2131689635;
    public static final int icon_right_label = 2131689643;
    public static final int single_temple_left = 2131689655;
    public static final int single_temple_right = 2131689656;
    public static final int splash_camera_text = 2131689658;
    public static final int splash_top_bg = 2131689663;

    /**
     * Private so no instance of this constants-only holder can be made.
     */
    private R$mipmap() {
    }
}
