package me.soldavio.rxpm.state

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Puts the values that a presentation model saves into a [Bundle]. */
object CustomBundle {

    object Types {
        /** Whether a value of this class can be kept in a bundle. */
        fun canSave(type: Class<*>): Boolean =
            type.isPrimitive || String::class.java == type ||
                Serializable::class.java.isAssignableFrom(type) ||
                Parcelable::class.java.isAssignableFrom(type) ||
                Bundle::class.java.isAssignableFrom(type)
    }

    fun put(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            null -> bundle.remove(key)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Bundle -> bundle.putBundle(key, value)
            else -> throw IllegalArgumentException("Can't save ${value.javaClass.name} in a Bundle.")
        }
    }
}
