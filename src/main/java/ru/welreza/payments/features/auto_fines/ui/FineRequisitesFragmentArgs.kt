/*
 * Reads the required "params" Charge out of a navigation Bundle into an immutable NavArgs holder.
 * fromBundle returns only when the key exists, Charge is Parcelable or Serializable, and the
 * stored value is non-null; every other case throws instead of yielding a holder with a null
 * charge.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.welreza.payments.entities.charges.Charge

/**
 * Navigation arguments for [FineRequisitesFragment].
 *
 * @property params The charge data to display on the screen.
 */
public data class FineRequisitesFragmentArgs
    @JvmOverloads
    constructor(
        public val params: Charge,
    ) : NavArgs {
        public companion object {
            @Suppress("DEPRECATION")
            @JvmStatic
            public fun fromBundle(bundle: Bundle): FineRequisitesFragmentArgs {
                // Setting the class loader first lets the Bundle unmarshal a Parcelable Charge
                // with this module's classes rather than the framework's loader.
                bundle.classLoader = FineRequisitesFragmentArgs::class.java.classLoader
                val __params: Charge?
                if (bundle.containsKey("params")) {
                    // The check is on the Charge class, not on the stored value, so it gives the
                    // same answer on every call.
                    if (Parcelable::class.java.isAssignableFrom(Charge::class.java) ||
                        Serializable::class.java.isAssignableFrom(Charge::class.java)
                    ) {
                        // The untyped Bundle.get is deprecated, which is why the suppression sits
                        // on fromBundle; a stored null casts to null and is rejected just below.
                        __params = bundle.get("params") as Charge?
                        if (__params == null) {
                            throw IllegalArgumentException(
                                "Argument \"params\" is marked as non-null but was passed a null" +
                                    " value.",
                            )
                        }
                    } else {
                        throw UnsupportedOperationException(
                            Charge::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.",
                        )
                    }
                } else {
                    // An absent key is an error because "params" has no default value to fall back
                    // on.
                    throw IllegalArgumentException(
                        "Required argument \"params\" is missing and does not have an" +
                            " android:defaultValue",
                    )
                }
                return FineRequisitesFragmentArgs(__params)
            }
        }
    }
