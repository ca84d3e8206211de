/*
 * Holds one person's surname, name and patronymic plus an original surname and name, all nullable
 * strings, and carries them between Android components as a Parcelable. Equality and hashing use
 * all five fields. Parceling in both directions goes through the helper class that the
 * @ParcelablePlease annotation processor generates, so the field layout is defined in one place.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill

import android.os.Parcel
import android.os.Parcelable
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease

@ParcelablePlease
class NameAutoFillViewModel : Parcelable {

    var surname: String? = null

    var name: String? = null

    var patronymic: String? = null

    var originalSurname: String? = null

    var originalName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameAutoFillViewModel) return false

        if (surname != other.surname) return false
        if (name != other.name) return false
        if (patronymic != other.patronymic) return false
        if (originalSurname != other.originalSurname) return false
        if (originalName != other.originalName) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, so equal objects get equal hashes; a null field
        // counts as 0, so an all-null instance hashes to 0.
        var result = surname?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (patronymic?.hashCode() ?: 0)
        result = 31 * result + (originalSurname?.hashCode() ?: 0)
        result = 31 * result + (originalName?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        NameAutoFillViewModelParcelablePlease.writeToParcel(this, dest, flags)
    }

    companion object {

        @JvmField
        var CREATOR: Parcelable.Creator<NameAutoFillViewModel> = object : Parcelable.Creator<NameAutoFillViewModel> {

            override fun createFromParcel(source: Parcel): NameAutoFillViewModel {
                // Starts with an empty instance because the helper fills in the fields of an
                // existing target.
                val target = NameAutoFillViewModel()
                NameAutoFillViewModelParcelablePlease.readFromParcel(target, source)
                return target
            }

            override fun newArray(size: Int): Array<NameAutoFillViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
