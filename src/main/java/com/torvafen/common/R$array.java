/*
 * Holds the integer ID of one Android array resource, which the Resources array getters use to
 * fetch the whole array.
 */
package com.torvafen.common;

public final class R$array {
    public static final int TDDisPresetProperties = 2130903040;

    private R$array() {
    }
}
