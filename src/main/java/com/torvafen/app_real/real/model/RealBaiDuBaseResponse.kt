/*
 * Generic wrapper holding error fields, log_id and timestamp; result is var, so it can be
 * replaced.
 */
package com.torvafen.app_real.real.model

data class RealBaiDuBaseResponse<T>(
    val error_code: Int,
    val error_msg: String,
    val log_id: Long,
    val timestamp: Long,
    var result: T
)
