/*
 * Carries one enclosed item (name, count, cost, weight, country id and tnVadCode) that Gson maps
 * under the annotated keys, with tnVadCode sent as itemTNVAD. equals and hashCode cover all six
 * fields, so equal items match in sets and list comparisons.
 */
package ru.welreza.android.data.entity.sendpackage

import com.google.gson.annotations.SerializedName

class EncloseForeignItemEntity(
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("count")
    private val count: Int = 0,
    @SerializedName("cost")
    private val cost: Double = 0.0,
    @SerializedName("weight")
    private val weight: Double = 0.0,
    @SerializedName("countryId")
    private val countryId: Int?,
    @SerializedName("itemTNVAD")
    private val tnVadCode: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncloseForeignItemEntity) return false

        if (name != other.name) return false
        if (count != other.count) return false
        // Doubles are compared through compareTo rather than ==. hashCode below hashes the same
        // cost and weight values.
        if (cost.compareTo(other.cost) != 0) return false
        if (weight.compareTo(other.weight) != 0) return false
        if (countryId != other.countryId) return false
        if (tnVadCode != other.tnVadCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + weight.hashCode()
        // A null countryId or tnVadCode adds 0 to the hash. This fits equals, where two nulls
        // compare equal.
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (tnVadCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EncloseForeignItemEntity(name=$name, count=$count, cost=$cost, weight=$weight, countryId=$countryId, tnVadCode=$tnVadCode)"
    }
}
