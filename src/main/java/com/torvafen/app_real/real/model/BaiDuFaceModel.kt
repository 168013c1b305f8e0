/*
 * Immutable holder for a single merge_image string.
 */
package com.torvafen.app_real.real.model

data class BaiDuFaceModel(
    val merge_image: String
)
