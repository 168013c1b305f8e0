/*
 * Lists the integer IDs that layouts give to views and navigation items, and that code uses to
 * look them up. Each is a compile-time constant with prefix 0x7f09, so referring code embeds the
 * number itself rather than reading the field, and a changed value means recompiling every caller.
 * Values rise with the names in ASCII order, where uppercase letters come before the underscore
 * and the underscore comes before lowercase letters.
 */
package com.torvafen.chunshui;

public final class R$id {
    public static final int bottom_navigation_view = 0x7f09008c;
    /**
     * cl_about, cl_individuation, cl_privacy and cl_service share their suffixes with the iv_ and
     * tv_ entries below, but each is a separate ID, so renaming one leaves the matching ones
     * untouched.
     */
    public static final int cl = 0x7f0900b4;
    public static final int cl_about = 0x7f0900b6;
    public static final int cl_individuation = 0x7f0900b7;
    public static final int cl_privacy = 0x7f0900b8;
    public static final int cl_service = 0x7f0900ba;
    public static final int cv_blur = 0x7f0900db;
    public static final int cv_matting = 0x7f0900dc;
    public static final int erl = 0x7f09010a;
    public static final int erlContainer = 0x7f09010b;
    public static final int erlSelBg = 0x7f09010c;
    public static final int fl_progressbar = 0x7f090122;
    public static final int homeFragment = 0x7f090142;
    public static final int ivCameraBtn = 0x7f09015a;
    public static final int ivFilterContent = 0x7f09015c;
    public static final int ivPhoto = 0x7f090161;
    public static final int ivResult = 0x7f090165;
    public static final int ivResultFail = 0x7f090166;
    public static final int ivReversalBtn = 0x7f090167;
    public static final int ivStylePhoto = 0x7f090168;
    public static final int ivTempleDetailsImg = 0x7f090169;
    public static final int ivTempleImg = 0x7f09016a;
    /**
     * ivTempleImg (0x7f09016a) sits just before iv_about (0x7f09016b) because 'T' sorts ahead of
     * '_'; the same rule puts tvTitle before tv_about.
     */
    public static final int iv_about = 0x7f09016b;
    public static final int iv_banner = 0x7f090171;
    public static final int iv_camera = 0x7f090173;
    public static final int iv_individuation = 0x7f090177;
    public static final int iv_logo = 0x7f090184;
    public static final int iv_privacy = 0x7f090189;
    public static final int iv_service = 0x7f09018e;
    public static final int iv_top = 0x7f09018f;
    public static final int mineFragment = 0x7f0901d2;
    /**
     * nav_graph here is 0x7f0901f6, while R$navigation.nav_graph is 0x7f100000; the names match
     * but the IDs and resource types differ, so one cannot stand in for the other.
     */
    public static final int nav_graph = 0x7f0901f6;
    public static final int nav_host_fragment = 0x7f0901f7;
    public static final int pb_progressbar = 0x7f090225;
    public static final int previewView = 0x7f090237;
    public static final int rvSelFilter = 0x7f090271;
    public static final int rvTemple = 0x7f090272;
    public static final int skyFragment = 0x7f090299;
    public static final int splash_container = 0x7f0902ab;
    public static final int topTitleBar = 0x7f0902ff;
    public static final int tvMes = 0x7f090324;
    public static final int tvMorning = 0x7f090326;
    public static final int tvName = 0x7f090327;
    public static final int tvNight = 0x7f090328;
    public static final int tvReplace = 0x7f09032a;
    public static final int tvSave = 0x7f09032b;
    public static final int tvSelectFromalbum = 0x7f09032c;
    public static final int tvStartShot = 0x7f09032d;
    public static final int tvTempleDetailsName = 0x7f09032f;
    public static final int tvTempleName = 0x7f090330;
    public static final int tvTitle = 0x7f090331;
    public static final int tv_about = 0x7f090334;
    public static final int tv_agree = 0x7f090335;
    public static final int tv_app_name = 0x7f090338;
    public static final int tv_camera_text = 0x7f09033c;
    public static final int tv_cancel = 0x7f09033d;
    public static final int tv_content = 0x7f09033e;
    public static final int tv_hello = 0x7f090347;
    public static final int tv_individuation = 0x7f090348;
    public static final int tv_privacy = 0x7f090351;
    public static final int tv_progress = 0x7f090352;
    public static final int tv_service = 0x7f090360;
    public static final int tv_tips = 0x7f090363;
    /**
     * vMorningSub and vNightSub follow the same naming as tvMorning and tvNight, yet all four are
     * independent IDs.
     */
    public static final int vMorningSub = 0x7f090372;
    public static final int vNightSub = 0x7f090373;
    public static final int vShadow = 0x7f090374;
    public static final int viewPager = 0x7f09037c;
    public static final int webview_container = 0x7f09038d;

    /**
     * A final class with a private constructor acts only as a namespace for constants and is never
     * instantiated or extended.
     */
    private R$id() {
    }
}
