/*
 * Mutable red, green and blue channels, each stored as a Long.
 */
package com.torvafen.app_real.real.model

data class rgbModel(
    var r: Long,
    var g: Long,
    var b: Long
)
