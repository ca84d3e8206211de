/*
 * Holds one enclosed item's name, count and whole-number cost for Gson, defaulting to an empty
 * name and zeros. equals, hashCode and toString cover all three fields.
 */
package ru.welreza.android.data.entity.sendpackage

import com.google.gson.annotations.SerializedName

class EncloseItemEntity(
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("count")
    private val count: Int = 0,
    @SerializedName("cost")
    private val cost: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncloseItemEntity) return false

        if (name != other.name) return false
        if (count != other.count) return false
        if (cost != other.cost) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows the 31-multiplier pattern. An empty name with count 0 and cost 0 gives
        // 31*(31*0+0)+0 = 0.
        var result = name.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + cost.hashCode()
        return result
    }

    override fun toString(): String {
        return "EncloseItemEntity(name=$name, count=$count, cost=$cost)"
    }
}
