/*
 * Holds one poll question as a Serializable value: id, title, CSI or NPS type, subtype, rating
 * bounds and a map of rates, all nullable and null by default. Equality and the hash use all seven
 * fields, including the private bounds, so two entries match only when every field matches.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable
import java.util.HashMap

class PollEntry(
    val id: String? = null,
    val title: String? = null,
    val type: PollType? = null,
    val subType: String? = null,
    private val minRate: Int? = null,
    private val maxRate: Int? = null,
    val rates: HashMap<*, *>? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollEntry) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (subType != other.subType) return false
        if (minRate != other.minRate) return false
        if (maxRate != other.maxRate) return false
        // HashMap equality compares key-value pairs, so insertion order does not matter.
        if (rates != other.rates) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the id hash, or 0 when null, then folds in each later field by multiplying
        // by 31 and adding its hash; reordering the fields changes the result.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (minRate?.hashCode() ?: 0)
        result = 31 * result + (maxRate?.hashCode() ?: 0)
        result = 31 * result + (rates?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PollEntry(id=$id, title=$title, type=$type, subType=$subType, minRate=$minRate, maxRate=$maxRate, rates=$rates)"
}
