/*
 * Final subtype of BankBaseException that callers can catch apart from other bank errors, since
 * the balance contract lists it separately; every constructor forwards unchanged.
 */
package ru.ralveno.sdk.domain.exceptions

class BankUnauthorizedException : BankBaseException {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
