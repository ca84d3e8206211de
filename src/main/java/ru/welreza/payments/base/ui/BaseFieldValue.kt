package ru.welreza.payments.base.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseFieldValue(
    open val position: Int,
    val type: ViewType,
    var titleRes: Int? = null,
    var enabled: Boolean = true,
    open val value: Any ? = null
) {
    abstract fun bind(parent: ViewGroup, itemBinding: ViewDataBinding)

    /**
     * The javaClass check keeps instances of different subclasses unequal even with identical base
     * fields. Fields added by a subclass are ignored unless it overrides this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseFieldValue

        if (position != other.position) return false
        if (type != other.type) return false
        if (titleRes != other.titleRes) return false
        if (enabled != other.enabled) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Uses the same fields as equals. Changing titleRes or enabled changes the hash, so don't
     * mutate an instance while it is stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + type.hashCode()
        result = 31 * result + (titleRes ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
