/*
 * Outcome of a backend call: Success holds nullable data, Error an exception.
 */
package com.torvafen.common.api.base

sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
