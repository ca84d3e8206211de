/*
 * Extends the standard view saved state with a SparseArray of child view states, so that array can
 * travel through a Parcel.
 */
package ru.welreza.mobileapp.utils.state

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import kotlin.jvm.JvmField

open class ChildrenSavedState : View.BaseSavedState {

    var childViewStates: SparseArray<Parcelable>? = null

    constructor(parcelable: Parcelable?) : super(parcelable)

    /**
     * Reads the fields in the order writeToParcel wrote them: the parent state first, then the
     * child array.
     */
    constructor(inParcel: Parcel) : super(inParcel) {
        childViewStates =
            inParcel.readSparseArray(javaClass.classLoader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeSparseArray(childViewStates as SparseArray<Any>?)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable machinery looks it up
         * to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildrenSavedState> {
            override fun createFromParcel(source: Parcel): ChildrenSavedState {
                return ChildrenSavedState(source)
            }

            override fun newArray(size: Int) = arrayOfNulls<ChildrenSavedState>(size)
        }
    }
}
