package ru.ralveno.api.entity

/**
 * <p>
 * OTP Exception
 */
data class OtpException(
    val otpVerificationModel: OtpVerificationModel
) : Throwable()
