/*
 * Immutable holder pairing a numeric log_id with an image string.
 */
package com.torvafen.app_real.real.model

data class BaiDuCommonModel(
    val log_id: Long,
    val image: String
)
