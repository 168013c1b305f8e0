/*
 * Holds the single int identifier of the real_bottom_nav_menu menu resource.
 */
package com.torvafen.app_real;

public final class R$menu {
    public static final int real_bottom_nav_menu = 2131623937;

    private R$menu() {
    }
}
