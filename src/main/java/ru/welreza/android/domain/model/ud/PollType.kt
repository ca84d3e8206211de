/*
 * Lists the two poll kinds a PollEntry can hold in its type.
 */
package ru.welreza.android.domain.model.ud

enum class PollType {
    CSI, NPS
}
