/*
 * Unchecked exception whose message joins the uid and the timeout, which prints as null when
 * omitted.
 */
package ru.welreza.android.domain.exception

class FreeTextPushConfirmationSendException(uid: String, timeout: Long? = null) :
    RuntimeException("$uid timeout:$timeout")
