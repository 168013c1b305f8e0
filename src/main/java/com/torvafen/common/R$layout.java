/*
 * Holds the integer IDs of layout resources, which activities pass to setContentView and adapters
 * or dialogs pass to LayoutInflater.inflate. Paired names with and without the real_ prefix are
 * separate resources with separate IDs, so switching a screen between them means changing the
 * constant the code inflates. The view IDs looked up afterwards come from R$id.
 */
package com.torvafen.common;

public final class R$layout {
    public static final int activity_about = 2131492892;
    public static final int activity_privacy = 2131492900;
    public static final int dialog_loading = 2131492937;
    public static final int dialog_permission = 2131492938;
    public static final int layout_real_top_bar = 2131492961;
    public static final int layout_top_bar = 2131492962;
    /**
     * The ps_ layouts are inflated in place of a picture selector's own views, so they must define
     * every R$id view that the code inflating them looks up.
     */
    public static final int ps_custom_bottom_nav_bar = 2131493036;
    public static final int ps_custom_camera_layout = 2131493037;
    public static final int ps_custom_complete_selected_layout = 2131493038;
    public static final int ps_custom_fragment_selector = 2131493039;
    public static final int ps_custom_title_bar = 2131493041;
    public static final int ps_item_grid_image = 2131493048;
    public static final int real_ps_custom_complete_selected_layout = 2131493057;
    public static final int real_ps_custom_fragment_preview = 2131493058;
    public static final int real_ps_custom_fragment_selector = 2131493059;
    public static final int real_ps_custom_title_bar = 2131493060;
    public static final int real_ps_item_grid_image = 2131493061;
    public static final int real_toast_layout = 2131493062;
    public static final int toast_layout = 2131493069;

    private R$layout() {
    }
}
