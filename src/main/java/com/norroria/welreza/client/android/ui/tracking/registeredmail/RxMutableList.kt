/*
 * Wraps a MutableList and publishes it through changes after each mutation made by the methods
 * overridden here. Calls that are not overridden, such as edits through an iterator or a subList,
 * go straight to the delegate and emit nothing. The relay is a BehaviorRelay seeded with the list,
 * so each new subscriber at once gets the current list. Every emission is the same list instance,
 * not a snapshot.
 */
package com.norroria.welreza.client.android.ui.tracking.registeredmail

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class RxMutableList<T>(
    private val mutableList: MutableList<T>
) : MutableList<T> by mutableList {

    /**
     * toSerialized makes accept calls from several threads deliver one at a time.
     */
    private val relay: Relay<MutableList<T>> = BehaviorRelay.createDefault(mutableList).toSerialized()

    val changes: Observable<MutableList<T>> = relay.hide()!!

    private fun notifyChanged() {
        relay.accept(mutableList)
    }

    /**
     * This and the other Boolean overrides emit only when the delegate reports a change; removing
     * an absent element emits nothing.
     */
    override fun add(element: T): Boolean = if (mutableList.add(element)) {
        notifyChanged()
        true
    } else {
        false
    }

    override fun add(index: Int, element: T) {
        mutableList.add(index, element)
        notifyChanged()
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean = if (mutableList.addAll(index, elements)) {
        notifyChanged()
        true
    } else {
        false
    }

    override fun addAll(elements: Collection<T>): Boolean = if (mutableList.addAll(elements)) {
        notifyChanged()
        true
    } else {
        false
    }

    override fun clear() {
        mutableList.clear()
        notifyChanged()
    }

    override fun removeAt(index: Int): T {
        val result = mutableList.removeAt(index)
        notifyChanged()
        return result
    }

    override fun remove(element: T): Boolean = if (mutableList.remove(element)) {
        notifyChanged()
        true
    } else {
        false
    }

    override fun removeAll(elements: Collection<T>): Boolean = if (mutableList.removeAll(elements)) {
        notifyChanged()
        true
    } else {
        false
    }

    override fun retainAll(elements: Collection<T>): Boolean = if (mutableList.retainAll(elements)) {
        notifyChanged()
        true
    } else {
        false
    }

    override fun set(index: Int, element: T): T {
        val previous = mutableList.set(index, element)
        notifyChanged()
        return previous
    }

    /**
     * old must be in the list, because a missing element gives index -1 to set. Only the first
     * equal element is replaced.
     */
    fun replaceElement(old: T, new: T) {
        set(mutableList.indexOf(old), new)
    }

    /**
     * Clears and refills the list, then emits once, where clear() followed by addAll() would emit
     * twice. It emits even when elements is empty.
     */
    fun resetAll(elements: Collection<T>) {
        mutableList.clear()
        mutableList.addAll(elements)
        notifyChanged()
    }
}
