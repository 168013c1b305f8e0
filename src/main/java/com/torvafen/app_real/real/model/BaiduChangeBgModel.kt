/*
 * Every field is nullable with a null default; person_info holds PersonInfo boxes alongside
 * person_num.
 */
package com.torvafen.app_real.real.model

data class BaiduChangeBgModel(
    val foreground: String?=null,
    val labelmap: String?=null,
    val log_id: Long?=null,
    val person_info: List<PersonInfo>?=null,
    val person_num: Int?=null,
    val scoremap: String?=null,
    val error_msg: String?=null,
    val error_code: Int?=null
)
