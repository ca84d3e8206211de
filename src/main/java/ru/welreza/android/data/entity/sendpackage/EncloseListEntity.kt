/*
 * Wraps a list of enclosed items under the Gson key items, empty by default. Equality and hash
 * delegate to the list, so item order matters.
 */
package ru.welreza.android.data.entity.sendpackage

import com.google.gson.annotations.SerializedName

class EncloseListEntity(
    @SerializedName("items")
    private val items: ArrayList<EncloseItemEntity> = ArrayList()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncloseListEntity) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "EncloseListEntity(items=$items)"
    }
}
