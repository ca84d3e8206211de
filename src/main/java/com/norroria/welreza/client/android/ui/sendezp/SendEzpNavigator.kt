/*
 * Starts the screens reached from the EZP sending flow, using the fragment or activity the caller
 * passes in. Each screen that returns a result gets a fixed request code: 1 for address selection,
 * 2 for address suggestions, 3 for organisation search, 4 for online payment and 5 for the photo
 * gallery. The caller's onActivityResult must match these numbers. Opening the main screen expects
 * no result.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivity
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivityPm
import com.norroria.welreza.client.android.ui.sendezp.addressfrom.SelectEzpAddressActivity
import com.norroria.welreza.client.android.ui.sendezp.searchorg.SearchOrgScreen
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import ru.welreza.entities.ti.TariffOrder

class SendEzpNavigator {

    /**
     * The result comes back to this fragment under request code 1, and the picked address arrives
     * in the address_hid_extra extra set by SelectEzpAddressActivity.
     */
    fun openSelectAddress(fragment: Fragment) {
        fragment.startActivityForResult(
            SelectEzpAddressActivity.createIntent(fragment.requireContext()),
            1
        )
    }

    /**
     * Passes the previous query on to the search screen, and the result arrives under code 3.
     */
    fun openSearchOrg(fragment: Fragment, lastSearchedText: String) {
        fragment.startActivityForResult(
            SearchOrgScreen.createIntent(fragment.requireContext(), lastSearchedText),
            3
        )
    }

    fun openPayOnline(fragment: Fragment, orderEntity: TariffOrder) {
        fragment.startActivityForResult(
            PayOnlineSendPackageActivity.createIntent(
                fragment.requireContext(),
                orderEntity,
                PayOnlineSendPackageActivity.ScreenType.EZP
            ),
            4
        )
    }

    /**
     * The two gallery openers differ only in whether an activity or a fragment starts the gallery
     * and receives its result under code 5.
     */
    fun openPhotoGalleryFromActivity(
        activity: FragmentActivity,
        imageWithView: List<Pair<PhotoGalleryActivityPm.Companion.GalleryImage, View>>,
        selection: Int
    ) {
        PhotoGalleryActivity.startFromActivity(
            activity,
            5,
            imageWithView, selection
        )
    }

    fun openPhotoGalleryFromFragment(
        fragment: Fragment,
        imageWithView: List<Pair<PhotoGalleryActivityPm.Companion.GalleryImage, View>>,
        selection: Int
    ) {
        PhotoGalleryActivity.startFromFragment(
            fragment,
            5,
            imageWithView, selection
        )
    }

    fun openAddressSuggest(fragment: Fragment, addressData: SendPackagePm.AddressData) {
        fragment.startActivityForResult(
            AddressSuggestScreen.buildIntent(
                fragment.requireContext(),
                addressData,
                AddressSuggestScreen.ScreenType.EZP_ADDRESS
            ),
            2
        )
    }

    /**
     * This screen is not started for a result, and MainActivity receives 0 together with the
     * startSendEzp flag.
     */
    fun openMain(activity: FragmentActivity) {
        activity.startActivity(MainActivity.createIntent(activity, 0, startSendEzp = true))
    }

    companion object
}
