/*
 * Saves and restores each direct child's view hierarchy into one SparseArray. CustomInputView
 * keeps that array in ChildrenSavedState, so equal child ids in separate instances don't collide.
 */
@file:JvmName("CustomInputViewKt")

package ru.welreza.core.ui

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.restoreChildStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach { child ->
        child.restoreHierarchyState(childViewStates)
    }
}

fun ViewGroup.saveChildStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    children.forEach { child ->
        child.saveHierarchyState(childViewStates)
    }
    return childViewStates
}
