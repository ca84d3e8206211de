/*
 * Root open exception for the SDK's bank errors; each constructor forwards its arguments unchanged
 * to the matching Exception constructor, so subclasses can reuse every form.
 */
package ru.ralveno.sdk.domain.exceptions

open class BankBaseException : Exception {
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
