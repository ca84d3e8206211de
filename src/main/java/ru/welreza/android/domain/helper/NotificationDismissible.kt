/*
 * Functional interface with one dismiss call, so a lambda can implement it.
 */
package ru.welreza.android.domain.helper

fun interface NotificationDismissible {
    fun dismiss()
}
