/*
 * Pairs a has-poll flag with the poll itself, which may be null.
 */
package ru.welreza.android.data.entity.ud

import com.google.gson.annotations.SerializedName

internal data class PollsEntryResponse(
    @SerializedName("hasPoll")
    val hasPoll: Boolean,
    @SerializedName("poll")
    val poll: PollEntryResponse?
)
