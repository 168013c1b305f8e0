/*
 * Holds the IDs of the custom view attributes declared for this module. The same numbers appear as
 * entries of the R$styleable arrays, so a view can read these attributes by their position in
 * those arrays.
 */
package com.torvafen.common;

public final class R$attr {
    /**
     * The value 2130968701 is also entry 0 of R$styleable.NiceImageView, so it is read through
     * NiceImageView_border_color, not through this field directly.
     */
    public static final int border_color = 2130968701;
    public static final int border_width = 2130968702;
    public static final int corner_bottom_left_radius = 2130968904;
    public static final int corner_bottom_right_radius = 2130968905;
    public static final int corner_radius = 2130968906;
    public static final int corner_top_left_radius = 2130968907;
    public static final int corner_top_right_radius = 2130968908;
    /**
     * These four gradient IDs make up R$styleable.GradientTextView in numeric order;
     * gradient_start_color sits at index 2 and gradient_end_color at index 1.
     */
    public static final int gradient_bold = 2130969103;
    public static final int gradient_end_color = 2130969104;
    public static final int gradient_start_color = 2130969105;
    public static final int gradient_text = 2130969106;
    public static final int inner_border_color = 2130969155;
    public static final int inner_border_width = 2130969156;
    public static final int is_circle = 2130969162;
    public static final int is_cover_src = 2130969163;
    /**
     * 2130969325 is the last entry of R$styleable.NiceImageView and is reached through index 11.
     */
    public static final int mask_color = 2130969325;

    private R$attr() {
    }
}
