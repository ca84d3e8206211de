/*
 * Each mode carries a fixed code string, and Seen, with code "SEEN", is currently the only mode.
 */
package ru.welreza.android.domain.model.ns

sealed class ConfirmNotificationMode(val code: String) {
    object Seen : ConfirmNotificationMode("SEEN")
}
