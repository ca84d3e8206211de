/*
 * Saved state that carries a SparseArray of child view states next to the parent's state, written
 * after the superclass fields and read back in the same order.
 */
package ru.welreza.mobileapp.widget

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import kotlin.jvm.JvmField

open class ChildrenSavedState : View.BaseSavedState {

    var childStates: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable?) : super(superState)
    constructor(source: Parcel) : super(source) {
        // Uses this class's loader so that custom Parcelable child states can be unmarshalled; a
        // null array round-trips as null.
        childStates = source.readSparseArray(javaClass.getClassLoader())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeSparseArray(childStates as SparseArray<Any>?)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChildrenSavedState> = object : Parcelable.Creator<ChildrenSavedState> {
            override fun createFromParcel(source: Parcel) = ChildrenSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<ChildrenSavedState>(size)
        }
    }
}
