/*
 * Saved state for a view that keeps its own base state plus a SparseArray of its children's
 * states, keyed by view id as saveHierarchyState fills it. The Parcel constructor and
 * writeToParcel must stay in the same order: the super state first, then the array.
 */
package ru.welreza.core.ui

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

open class ChildrenSavedState : View.BaseSavedState {

    var childStates: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        // The class's own loader is passed so that Parcelable child states defined by the app can
        // be unparceled.
        @Suppress("UNCHECKED_CAST")
        childStates = source.readSparseArray<Parcelable>(javaClass.classLoader) as SparseArray<Parcelable>?
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        @Suppress("UNCHECKED_CAST")
        out.writeSparseArray(childStates as SparseArray<Any>?)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChildrenSavedState> = object : Parcelable.Creator<ChildrenSavedState> {
            override fun createFromParcel(source: Parcel): ChildrenSavedState {
                return ChildrenSavedState(source)
            }

            override fun newArray(size: Int): Array<ChildrenSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
