/*
 * Builds the navigation action to the detail screen, carrying an optional charge in its arguments
 * under the params key.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.Charge

class UidTaxUinSearchFragmentDirections{companion object{fun actionToUidTaxDetail(charge: Charge? =null):NavDirections=UidTaxDetailFragmentAction(charge)}private data class UidTaxDetailFragmentAction(val params: Charge?) :NavDirections{override val actionId:Int = R.id.uidTaxDetailFragmentAction
override val arguments:Bundle
get(){val result =Bundle(
)
// Parcelable is checked before Serializable, so a type implementing both is parceled; if neither
// applies, the bundle stays empty and the charge is dropped.
if(Parcelable::class.java.isAssignableFrom(Charge::class.java)){
result.putParcelable("params",this.params)}else if(Serializable::class.java.isAssignableFrom(Charge::class.java)){
result.putSerializable("params",this.params as Serializable?)}
return result}
}
}
