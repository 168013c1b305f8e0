/*
 * Holds the integer IDs of three Android animation resources, which code passes to animation
 * loaders in place of the animation files themselves.
 */
package com.torvafen.common;

public final class R$anim {
    public static final int ainm_bottom_in = 2130771980;
    public static final int ainm_bottom_out = 2130771981;
    public static final int loading_ainm = 2130772037;

    private R$anim() {
    }
}
