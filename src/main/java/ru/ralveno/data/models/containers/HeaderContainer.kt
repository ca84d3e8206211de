/*
 * Holds an integer title id and a HeaderType, parcelled as an int followed by the enum's name,
 * with value equality on both fields.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable

class HeaderContainer(val titleId: Int,
                      val type: HeaderType) : BaseContainer() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleId)
        // Because the enum goes by name, createFromParcel's valueOf throws
        // IllegalArgumentException for any name no longer in HeaderType.
        dest.writeString(type.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderContainer) return false
        return titleId == other.titleId && type == other.type
    }

    override fun hashCode(): Int {
        // For example, a titleId of 2 gives 62 plus the enum's hash code.
        return 31 * titleId + type.hashCode()
    }

    override fun toString(): String {
        return "HeaderContainer(titleId=$titleId, type=$type)"
    }


    companion object CREATOR : Parcelable.Creator<HeaderContainer> {
        override fun createFromParcel(parcel: Parcel): HeaderContainer {
            return HeaderContainer(parcel.readInt(), HeaderType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<HeaderContainer?> {
            return arrayOfNulls(size)
        }
    }
}
