/*
 * Holds the int identifier of the real_nav_graph navigation resource, which is distinct from the
 * same-named ID in R$id.
 */
package com.torvafen.app_real;

public final class R$navigation {
    public static final int real_nav_graph = 2131755009;

    private R$navigation() {
    }
}
