/*
 * Unchecked exception whose message holds the uid and the timeout, printed as null when not given.
 */
package ru.welreza.android.domain.exception

class FreeTextPushConfirmationSendFailedException(uid: String, timeout: Long? = null) :
    RuntimeException("$uid timeout:$timeout")
