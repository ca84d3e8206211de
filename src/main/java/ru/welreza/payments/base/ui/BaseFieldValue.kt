package ru.welreza.payments.base.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseFieldValue(
    id: Int,
    val type: ViewType,
    var titleRes: Int? = null
) {
    private val basePosition = id

    /** Only enabled fields are shown in the form's lists. */
    @set:JvmName("setFieldEnabled")
    var isEnabled: Boolean = true

    open fun getPosition(): Int = basePosition

    open fun getValue(): Any? = null

    abstract fun bind(parent: ViewGroup, itemBinding: ViewDataBinding)

    /**
     * The javaClass check keeps instances of different subclasses unequal even with identical base
     * fields. Fields added by a subclass are ignored unless it overrides this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseFieldValue

        if (getPosition() != other.getPosition()) return false
        if (type != other.type) return false
        if (titleRes != other.titleRes) return false
        if (getValue() != other.getValue()) return false

        return true
    }

    /**
     * Uses the same fields as equals. Changing titleRes changes the hash, so don't
     * mutate an instance while it is stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = getPosition()
        result = 31 * result + type.hashCode()
        result = 31 * result + (titleRes ?: 0)
        result = 31 * result + (getValue()?.hashCode() ?: 0)
        return result
    }
}
