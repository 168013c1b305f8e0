/*
 * Immutable home list entry; isSection() is true only when sectionTitle has non-whitespace text,
 * so the empty default means none.
 */
package com.torvafen.app_real.real.model

data class RealHomeModel(
    val title: String = "",
    val background: Int = 0,
    val backgroundTipBlur: Int = 0,
    val backgroundTipStr: String = "",
    val activity: Class<*>? = null,
    val sectionTitle: String = ""
) {

    fun isSection(): Boolean {
        return !sectionTitle.isBlank()
    }
}
