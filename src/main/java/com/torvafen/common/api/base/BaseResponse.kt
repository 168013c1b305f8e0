package com.torvafen.common.api.base

/** The backend's envelope: succ tells whether data holds the answer, msg says why not. */
class BaseResponse<T>(val succ: Boolean, val code: Int, val msg: String?, val data: T)
