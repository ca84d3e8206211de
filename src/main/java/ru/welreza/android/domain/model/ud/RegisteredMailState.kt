/*
 * Wraps one private enabled flag, set to false by its initializer with no constructor parameter.
 * Equality, hash and text output all come from that flag alone, and the text labels it isEnabled.
 */
package ru.welreza.android.domain.model.ud

class RegisteredMailState {

    private val enabled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisteredMailState) return false
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        return enabled.hashCode()
    }

    override fun toString(): String = "RegisteredMailState(isEnabled=$enabled)"
}
