/*
 * Saves and restores the view state of a group's direct children through one shared SparseArray,
 * keyed by view id, which restore must receive back unchanged.
 */
package ru.welreza.mobileapp.utils

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    return SparseArray<Parcelable>().also { childViewStates ->
        children.forEach { child ->
            child.saveHierarchyState(childViewStates)
        }
    }
}

fun ViewGroup.restoreChildViewStates(
    childViewStates: SparseArray<Parcelable>,
) {
    children.forEach { child ->
        child.restoreHierarchyState(childViewStates)
    }
}
