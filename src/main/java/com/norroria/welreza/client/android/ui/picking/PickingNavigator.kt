/*
 * Starts the address suggestion screen in picking mode, prefilled with the current address as a
 * regular FROM address, for a result delivered to the calling fragment.
 */
package com.norroria.welreza.client.android.ui.picking

import androidx.fragment.app.Fragment

import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.entities.sendpackage.AddressType

class PickingNavigator {
    fun openAddressSuggest(fragment: Fragment, address: String) {
        val addressData = SendPackagePm.AddressData(
            AddressSuggestionResult.FromToAddressType.FROM,
            AddressType.REGULAR,
            address,
        )
        // Starting from the fragment rather than its activity sends the result to the fragment's
        // own onActivityResult.
        fragment.startActivityForResult(
            AddressSuggestScreen.buildIntent(
                fragment.requireContext(),
                addressData,
                AddressSuggestScreen.ScreenType.PICKING,
            ),
            REQUEST_CODE_ADDRESS,
        )
    }

    private companion object{
        /**
         * Must equal PickingCreateOrderScreen's ADDRESS_REQUEST_CODE, which is where the result is
         * read.
         */
        const val REQUEST_CODE_ADDRESS = 456
    }
}
