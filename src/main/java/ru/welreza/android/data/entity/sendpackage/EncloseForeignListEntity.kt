/*
 * Groups enclosed items under one currencyId for Gson, using the keys currencyId and items.
 * Equality and hash cover both fields.
 */
package ru.welreza.android.data.entity.sendpackage

import com.google.gson.annotations.SerializedName

class EncloseForeignListEntity(
    @SerializedName("currencyId")
    private val currencyId: String,
    @SerializedName("items")
    private val items: ArrayList<EncloseForeignItemEntity> = ArrayList()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncloseForeignListEntity) return false

        if (currencyId != other.currencyId) return false
        // ArrayList equality is element-wise and ordered, so the same items in another order are
        // unequal. Each item uses its own equals.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currencyId.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "EncloseForeignListEntity(currencyId=$currencyId, items=$items)"
    }
}
