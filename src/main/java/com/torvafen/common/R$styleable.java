/*
 * Groups the R$attr IDs each custom view reads, so that obtainStyledAttributes can return a
 * TypedArray whose positions match these arrays. Each array lists its attribute IDs in ascending
 * numeric order, and each index constant gives the position of one attribute in it.
 */
package com.torvafen.common;

public final class R$styleable {
    /**
     * Entries equal R$attr gradient_bold, gradient_end_color, gradient_start_color and
     * gradient_text, in that order, which is why the four index constants below run 0 to 3.
     */
    public static final int[] GradientTextView = {2130969103, 2130969104, 2130969105, 2130969106};
    /**
     * An index is only valid against a TypedArray that was obtained with the matching array;
     * reading GradientTextView_gradient_text, which is 3, against the NiceImageView array returns
     * its corner_bottom_right_radius value.
     */
    public static final int GradientTextView_gradient_bold = 0;
    public static final int GradientTextView_gradient_end_color = 1;
    public static final int GradientTextView_gradient_start_color = 2;
    public static final int GradientTextView_gradient_text = 3;
    /**
     * Twelve R$attr IDs: for example position 9 holds 2130969162, the value of R$attr.is_circle,
     * so NiceImageView_is_circle is 9.
     */
    public static final int[] NiceImageView = {2130968701, 2130968702, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130969155, 2130969156, 2130969162, 2130969163, 2130969325};
    public static final int NiceImageView_border_color = 0;
    public static final int NiceImageView_border_width = 1;
    public static final int NiceImageView_corner_bottom_left_radius = 2;
    public static final int NiceImageView_corner_bottom_right_radius = 3;
    public static final int NiceImageView_corner_radius = 4;
    public static final int NiceImageView_corner_top_left_radius = 5;
    public static final int NiceImageView_corner_top_right_radius = 6;
    public static final int NiceImageView_inner_border_color = 7;
    public static final int NiceImageView_inner_border_width = 8;
    /**
     * If an entry were added to or moved within the array above, every later index constant would
     * have to shift with it, or attributes would be read from the wrong slot.
     */
    public static final int NiceImageView_is_circle = 9;
    public static final int NiceImageView_is_cover_src = 10;
    /**
     * 11 is the last valid index here, matching R$attr.mask_color at the array's end.
     */
    public static final int NiceImageView_mask_color = 11;

    private R$styleable() {
    }
}
