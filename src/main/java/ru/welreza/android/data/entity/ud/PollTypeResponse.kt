/*
 * Lists the two poll kinds a poll entry's type can hold.
 */
package ru.welreza.android.data.entity.ud

internal enum class PollTypeResponse {
    CSI,
    NPS
}
