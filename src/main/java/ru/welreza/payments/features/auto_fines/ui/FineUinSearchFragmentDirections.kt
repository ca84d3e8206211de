/*
 * Builds the action that opens fine details with an optional Charge. toFineDetail wraps the charge
 * in a private NavDirections, and that one value drives its bundle, equality and hash.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.Charge

class FineUinSearchFragmentDirections private constructor() {
  private class FineDetailFragmentAction(
    private val params: Charge?
  ) : NavDirections {
    override val actionId: Int = R.id.fineDetailFragmentAction

    override val arguments: Bundle
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // The bundle method is chosen at runtime from Charge's type. Parcelable is checked before
        // Serializable, and if Charge is neither, the bundle stays empty. A null charge is still
        // stored under the params key.
        if (Parcelable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        }
        else if (Serializable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }

    /**
     * Equality looks only at params, so two actions holding equal charges match. hashCode follows
     * the same rule, and a null charge hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FineDetailFragmentAction) return false
      if (params != other.params) return false

      return true
    }

    override fun hashCode(): Int {
      var result = params?.hashCode() ?: 0

      return result
    }

    override fun toString(): String {
      return "FineDetailFragmentAction(params=$params)"
    }
  }

  companion object {
    fun toFineDetail(
      param: Charge? = null
    ): NavDirections = FineDetailFragmentAction(param)
  }
}
