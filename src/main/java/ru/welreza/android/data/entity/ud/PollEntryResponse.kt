/*
 * Gson-mapped single poll: its id, title, type, subtype, a rating range and a map of rate keys to
 * strings.
 */
package ru.welreza.android.data.entity.ud

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Every field is nullable, so any key missing from the JSON leaves that field null.
 */
internal data class PollEntryResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: PollTypeResponse? = null,
    @SerializedName("subType")
    val subType: String? = null,
    @SerializedName("minRate")
    val minRate: Int? = null,
    @SerializedName("maxRate")
    val maxRate: Int? = null,
    @SerializedName("rates")
    val rates: HashMap<String, String>? = null
)
