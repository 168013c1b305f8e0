/*
 * Every field defaults to null, so an instance can hold an image or an error.
 */
package com.torvafen.app_real.real.model

data class BaiduCartoonFaceModel(
    val log_id: Long?=null,
    val image: String?=null,
    val error_msg: String?=null,
    val error_code: Int?=null)
