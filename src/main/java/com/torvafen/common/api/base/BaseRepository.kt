package com.torvafen.common.api.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a backend call off the main thread; an answer with succ false or a failed call is an Error. */
open class BaseRepository {
    /**
     * The request and its error handling both run on Dispatchers.IO, whatever thread the caller is
     * on.
     */
    suspend fun <T> call(requestBlock: suspend () -> BaseResponse<T>): Result<T> = withContext(Dispatchers.IO) {
        try {
            val response = requestBlock()
            // A null msg falls back to a fixed default message.
            if (response.succ) Result.Success(response.data) else Result.Error(Exception(response.msg ?: "请求失败"))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
