/*
 * Shows the user's saved addresses in a list and lets the user add, edit and delete them. Adding
 * and editing both open the address suggestion screen for a result, and two request codes tell the
 * results apart. onActivityResult passes the returned AddressSuggestionResult to the presentation
 * model's create or update action, while a delete goes straight from the adapter to the delete
 * action. The presentation model sends back the list and a progress flag as states, plus one
 * command per successful change, which becomes an analytics event.
 */
package com.norroria.welreza.client.android.ui.setting.ezpaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityUserEzpAddressBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen.ScreenType
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import com.norroria.welreza.client.android.ui.tracking.registeredmail.AddressListAdapter

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult.FromToAddressType
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.entities.sendpackage.AddressType

class UserEzpAddressActivity : ActivityScreen<UserEzpAddressPm, ActivityUserEzpAddressBinding>() {

    /**
     * Entry being edited. openAddressEdit sets it just before the suggestion screen opens, so the
     * update result can be paired with the entry it replaces. It is never cleared here, and while
     * it is null an update result is dropped.
     */
    private var selectedAddress: AddressInfo? = null

    /**
     * Tells onActivityResult whether a returned suggestion creates a new address (1002) or
     * replaces selectedAddress (1003). The two codes must differ, or one branch would handle the
     * other's result.
     */
    private val suggestRequestCode = 1002
    private val updateRequestCode = 1003

    override val analyticsScreenId: Int = R.string.ym_location_ezp_address

    override fun createBinding(inflater: LayoutInflater): ActivityUserEzpAddressBinding =
        ActivityUserEzpAddressBinding.inflate(inflater)

    override fun createPresentationModel(): UserEzpAddressPm = UserEzpAddressPm(
        presentationComponent.getUserInfo(),
        presentationComponent.authEsiaApi(),
        presentationComponent.settingsRepository(),
        resources
    )

    private val onAddAddressClick: () -> Unit = { openAddressSearch() }
    private val onEditAddressClick: (AddressInfo) -> Unit = { openAddressEdit(it) }

    /**
     * The add row opens an empty search, and editing an entry opens the search prefilled with its
     * text. The remove callback sends the entry to deleteAddressAction. The user agreement is
     * hidden, and its callback does nothing.
     */
    private val addressAdapter = AddressListAdapter(
        addItemCallback = onAddAddressClick,
        removeItemCallback = ::onAddressSelected,
        updateItemCallback = onEditAddressClick,
        userAgreementCallback = ::doNothing,
        showUserAgreement = false
    )

    val toolbar: TypefaceToolbar
        get() = binding.appbar.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        toolbar.title = getString(R.string.user_profile_addresses_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        toolbar.setNavigationOnClickListener(::onBackClick)
        // Logs the screen-open event only on a fresh start, so recreating the activity after a
        // configuration change does not count a second opening.
        if (savedInstanceState == null) {
            presentationComponent.analyticsManager().logEvent(
                analyticsScreenId,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }
    }

    override fun bindPresentationModel(pm: UserEzpAddressPm) {
        with(binding) {
            addresses.layoutManager = LinearLayoutManager(addresses.context)
            addresses.adapter = addressAdapter

            // These commands only log analytics; the refreshed list itself arrives through
            // addressesState.
            bindCommand(pm.addressCreated, ::trackAddressAdd)
            bindCommand(pm.addressUpdated, ::trackAddressUpdate)
            bindCommand(pm.addressDeleted, ::trackAddressRemove)
            bindState(pm.addressesState, ::showAddresses)
            bindState(pm.inProgressState, ::setToolbarEnabled)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result counts only when it is RESULT_OK and carries data, so a cancelled search leaves
        // the list as it was. The create path passes the inner value address.address.address,
        // while the update path below passes address.address together with the old entry.
        if (resultCode == RESULT_OK && requestCode == suggestRequestCode && data != null) {
            // A missing extra, or one of another type, makes this cast throw.
            val address = data.getSerializableExtra("addressSuggestionResult") as AddressSuggestionResult
            presentationModel.createAddressAction.consumer.accept(address.address.address)
        }
        if (resultCode == RESULT_OK && requestCode == updateRequestCode && data != null) {
            val address = data.getSerializableExtra("addressSuggestionResult") as AddressSuggestionResult
            selectedAddress?.let {
                presentationModel.updateAddressAction.consumer
                    .accept(UserEzpAddressPm.Companion.AddressUpdateData(it, address.address))
            }
        }
    }

    /**
     * The list and its Int are handed to the adapter together, exactly as addressesState delivers
     * them.
     */
    private fun showAddresses(addresses: Pair<List<AddressInfo>, Int>) {
        addressAdapter.updateAddresses(addresses.first, addresses.second)
    }

    private fun setToolbarEnabled(enabled: Boolean) {
        toolbar.setProgress(enabled)
    }

    /**
     * Opens the suggestion screen in EZP mode with an empty query for a FROM, REGULAR address. The
     * result returns under suggestRequestCode.
     */
    private fun openAddressSearch() {
        startActivityForResult(
            AddressSuggestScreen.buildIntent(
                this,
                SendPackagePm.AddressData(
                    fromToAddressType = FromToAddressType.FROM,
                    addressType = AddressType.REGULAR,
                    addressString = ""
                ),
                ScreenType.EZP_ADDRESS
            ),
            suggestRequestCode
        )
    }

    /**
     * Same screen as openAddressSearch, but prefilled with the entry's addressValue. The entry is
     * remembered first so onActivityResult can build the AddressUpdateData.
     */
    private fun openAddressEdit(address: AddressInfo) {
        selectedAddress = address
        startActivityForResult(
            AddressSuggestScreen.buildIntent(
                this,
                SendPackagePm.AddressData(
                    fromToAddressType = FromToAddressType.FROM,
                    addressType = AddressType.REGULAR,
                    addressString = address.addressValue
                ),
                ScreenType.EZP_ADDRESS
            ),
            updateRequestCode
        )
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun trackAddressAdd(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        presentationComponent.analyticsManager().logEvent(
            analyticsScreenId,
            R.string.ym_target_ezp_address_add,
            R.string.ym_id_success
        )
    }

    private fun trackAddressUpdate(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        presentationComponent.analyticsManager().logEvent(
            analyticsScreenId,
            R.string.ym_target_ezp_address_update,
            R.string.ym_id_success
        )
    }

    private fun trackAddressRemove(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        presentationComponent.analyticsManager().logEvent(
            analyticsScreenId,
            R.string.ym_target_ezp_address_remove,
            R.string.ym_id_success
        )
    }

    @Suppress("EmptyFunctionBlock")
    private fun doNothing() {
    }

    private fun onAddressSelected(address: AddressInfo) {
        presentationModel.deleteAddressAction.consumer.accept(address)
    }

    companion object {
        /**
         * Intent that starts this screen; it carries no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, UserEzpAddressActivity::class.java)
    }
}
