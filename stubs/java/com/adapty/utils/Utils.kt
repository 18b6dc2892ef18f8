/* Stand-in for the Adapty SDK's callbacks and result types (see com.adapty.Adapty). */
package com.adapty.utils

import com.adapty.errors.AdaptyError

/**
 * TimeInterval holds milliseconds, so 5.seconds gives TimeInterval(5000).
 */
enum class AdaptyLogLevel { ERROR, WARN, INFO, VERBOSE }

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

class TimeInterval(val millis: Long)

val Int.seconds: TimeInterval get() = TimeInterval(this * 1000L)
