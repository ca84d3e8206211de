package ru.welreza.payments.entities

/**
 * The error fields that every server answer may carry; a missing or zero code means success.
 */
open class BaseResponse(
    val errorCode: Int? = null,
    val errorTitle: String? = null,
    val errorMessage: String? = null
)
