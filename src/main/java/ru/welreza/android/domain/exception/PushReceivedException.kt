/*
 * Unchecked exception whose message is exactly the given uid.
 */
package ru.welreza.android.domain.exception

class PushReceivedException(uid: String) : RuntimeException(uid)
