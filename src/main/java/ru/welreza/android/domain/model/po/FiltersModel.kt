/*
 * Holds the postal service filters as one mutable list of entries that keeps its insertion order.
 * Each entry pairs a group (id, title, description, whether the title is shown, first or last in
 * its group) with one filter (id, title, description, sort weight) and its checked and enabled
 * state. Both classes are Serializable, so the whole model, list included, can be serialized.
 */
package ru.welreza.android.domain.model.po

import java.io.Serializable
import java.util.ArrayList

class FiltersModel : Serializable {

    /**
     * The reference is fixed; callers add, remove and reorder entries in place.
     */
    val filters: MutableList<PostServicesFilterEntity> = ArrayList()

    companion object

    /**
     * Several flags are var, so an entry's checked, enabled and end-of-group state and its
     * description can change after creation.
     */
    class PostServicesFilterEntity(
        private val filterGroupId: String,
        val titleGroup: String,
        val isShowTitleGroup: Boolean,
        val groupDescription: String = "",
        val filterId: String,
        val title: String,
        var filterDescription: String = "",
        val orderWeight: Int,
        val isStartGroup: Boolean,
        var isEndGroup: Boolean,
        var isChecked: Boolean = false,
        var isEnabled: Boolean = true
    ) : Serializable {
        /**
         * Every constructor property counts, the private filterGroupId and the mutable flags
         * included. Two entries with the same filterId but different isChecked are therefore not
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostServicesFilterEntity) return false

            if (filterGroupId != other.filterGroupId) return false
            if (titleGroup != other.titleGroup) return false
            if (isShowTitleGroup != other.isShowTitleGroup) return false
            if (groupDescription != other.groupDescription) return false
            if (filterId != other.filterId) return false
            if (title != other.title) return false
            if (filterDescription != other.filterDescription) return false
            if (orderWeight != other.orderWeight) return false
            if (isStartGroup != other.isStartGroup) return false
            if (isEndGroup != other.isEndGroup) return false
            if (isChecked != other.isChecked) return false
            if (isEnabled != other.isEnabled) return false

            return true
        }

        /**
         * The hash mixes the same twelve properties in the same order as equals. Changing
         * isChecked, isEnabled, isEndGroup or filterDescription changes the hash, so an entry held
         * in a hash set or used as a map key is no longer found under its old hash.
         */
        override fun hashCode(): Int {
            var result = filterGroupId.hashCode()
            result = 31 * result + titleGroup.hashCode()
            result = 31 * result + isShowTitleGroup.hashCode()
            result = 31 * result + groupDescription.hashCode()
            result = 31 * result + filterId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + filterDescription.hashCode()
            result = 31 * result + orderWeight.hashCode()
            result = 31 * result + isStartGroup.hashCode()
            result = 31 * result + isEndGroup.hashCode()
            result = 31 * result + isChecked.hashCode()
            result = 31 * result + isEnabled.hashCode()
            return result
        }

        /**
         * Boolean names are printed without their "is" prefix, for example checked=true.
         */
        override fun toString(): String {
            return "PostServicesFilterEntity(filterGroupId=$filterGroupId, " +
                "titleGroup=$titleGroup, showTitleGroup=$isShowTitleGroup, " +
                "groupDescription=$groupDescription, filterId=$filterId, " +
                "title=$title, filterDescription=$filterDescription, " +
                "orderWeight=$orderWeight, startGroup=$isStartGroup, " +
                "endGroup=$isEndGroup, checked=$isChecked, enabled=$isEnabled)"
        }
    }
}
