/*
 * Holds the one menu resource ID, prefixed 0x7f0e.
 */
package com.torvafen.chunshui;

public final class R$menu {
    public static final int bottom_nav_menu = 0x7f0e0000;

    private R$menu() {
    }
}
