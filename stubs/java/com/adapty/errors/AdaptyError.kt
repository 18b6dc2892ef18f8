/* Stand-in for the Adapty SDK's error (see com.adapty.Adapty). */
package com.adapty.errors

enum class AdaptyErrorCode { NOT_ACTIVATED, NO_PAYWALL_FOUND, BILLING_UNAVAILABLE }

class AdaptyError(
    val adaptyErrorCode: AdaptyErrorCode,
    override val message: String,
    val originalError: Throwable? = null,
) : Exception(message, originalError)
