/*
 * Wraps an optional Techbreak read from the JSON key message. Equality and hash delegate to it.
 */
package ru.welreza.android.data.entity.tb

import com.google.gson.annotations.SerializedName

import ru.welreza.entities.tb.Techbreak

class TechbreakResult(
    @SerializedName("message")
    val message: Techbreak?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TechbreakResult) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, and two null messages are equal.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TechbreakResult(message=$message)"
    }
}
