/*
 * Holds the navigation graph's resource ID, which is distinct from R$id.nav_graph.
 */
package com.torvafen.chunshui;

public final class R$navigation {
    public static final int nav_graph = 0x7f100000;

    private R$navigation() {
    }
}
