/*
 * A box given by top, left, width and height, plus a score; all are non-null Doubles.
 */
package com.torvafen.app_real.real.model

data class PersonInfo(
    val height: Double,
    val left: Double,
    val score: Double,
    val top: Double,
    val width: Double
)
