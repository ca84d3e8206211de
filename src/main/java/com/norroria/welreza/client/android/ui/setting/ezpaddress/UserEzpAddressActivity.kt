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

/**
 * Screen with the user's EZP addresses. Adding and editing both open AddressSuggestScreen, and its
 * result comes back through onActivityResult.
 */
class UserEzpAddressActivity : ActivityScreen<UserEzpAddressPm, ActivityUserEzpAddressBinding>() {

    /**
     * The address being edited. It is set in openAddressEdit before the editor opens and read when
     * the update result arrives. If it is null at that point, the update is dropped.
     */
    private var selectedAddress: AddressInfo? = null

    /**
     * These codes tell onActivityResult which flow returned: 1002 means add and 1003 means edit.
     * They must stay different.
     */
    private val suggestRequestCode = 1002
    private val updateRequestCode = 1003

    override val analyticsScreenId: Int = R.string.ym_location_ezp_address

    override fun createBinding(inflater: LayoutInflater): ActivityUserEzpAddressBinding =
        ActivityUserEzpAddressBinding.inflate(inflater)

    override fun createPresenter(): UserEzpAddressPm = UserEzpAddressPm(
        presentationComponent.getUserInfo(),
        presentationComponent.authEsiaApi(),
        presentationComponent.settingsRepository(),
        resources
    )

    /**
     * These lambdas must be declared above addressAdapter. Property initializers run in order, so
     * moving them below would hand the adapter null.
     */
    private val onAddAddressClick: () -> Unit = { openAddressSearch() }
    private val onEditAddressClick: (AddressInfo) -> Unit = { openAddressEdit(it) }

    private val addressAdapter = AddressListAdapter(
        onAddAddressClick = onAddAddressClick,
        onAddressClick = ::onAddressSelected,
        onEditAddressClick = onEditAddressClick,
        doNothing = ::doNothing,
        showChevron = false
    )

    val toolbar: TypefaceToolbar
        get() = binding.appBar.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        toolbar.title = getString(R.string.user_profile_addresses_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        toolbar.setNavigationOnClickListener(::onBackClick)
        // Track the screen opening only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            presentationComponent.analytics().trackEvent(
                screenId = analyticsScreenId,
                target = R.string.ym_target_self,
                event = R.string.ym_id_open_screen
            )
        }
    }

    override fun bindPresenter(presenter: UserEzpAddressPm) = withBinding {
        addresses.layoutManager = LinearLayoutManager(addresses.context)
        addresses.adapter = addressAdapter

        presenter.addressAdded().bindCommand(::trackAddressAdd)
        presenter.addressUpdated().bindCommand(::trackAddressUpdate)
        presenter.addressRemoved().bindCommand(::trackAddressRemove)
        presenter.addressesState().observable().bindObservable(::showAddresses)
        // While the presenter is busy, true shows progress in the toolbar.
        presenter.inProgress().bindState(::setToolbarEnabled)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored. The extra is cast unchecked, so
        // the result must hold an AddressSuggestionResult under "addressSuggestionResult".
        if (resultCode == RESULT_OK && requestCode == suggestRequestCode && data != null) {
            val address = data.getSerializableExtra("addressSuggestionResult") as AddressSuggestionResult
            // Adding passes on only the plain value of the suggested address.
            presenter.addAddressAction().consumer().accept(address.address.value())
        }
        if (resultCode == RESULT_OK && requestCode == updateRequestCode && data != null) {
            val address = data.getSerializableExtra("addressSuggestionResult") as AddressSuggestionResult
            // An update needs both the original address and the new suggestion.
            selectedAddress?.let {
                presenter.updateAddressAction().consumer()
                    .accept(UserEzpAddressPm.Companion.AddressUpdateData(it, address.address))
            }
        }
    }

    private fun showAddresses(addresses: Pair<List<AddressInfo>, Int>) {
        addressAdapter.updateAddresses(addresses.first, addresses.second)
    }

    private fun setToolbarEnabled(enabled: Boolean) {
        toolbar.setProgress(enabled)
    }

    /**
     * An empty addressValue opens the search with no prefilled text.
     */
    private fun openAddressSearch() {
        startActivityForResult(
            AddressSuggestScreen.buildIntent(
                this,
                SendPackagePm.AddressData(
                    fromToAddressType = FromToAddressType.FROM,
                    addressType = AddressType.REGULAR,
                    addressValue = ""
                ),
                ScreenType.EZP_ADDRESS
            ),
            suggestRequestCode
        )
    }

    private fun openAddressEdit(address: AddressInfo) {
        // Remember the address before launching, so the update result can be paired with it.
        selectedAddress = address
        startActivityForResult(
            AddressSuggestScreen.buildIntent(
                this,
                SendPackagePm.AddressData(
                    fromToAddressType = FromToAddressType.FROM,
                    addressType = AddressType.REGULAR,
                    addressValue = address.addressValue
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
        presentationComponent.analytics().trackEvent(
            screenId = analyticsScreenId,
            target = R.string.ym_target_ezp_address_add,
            event = R.string.ym_id_success
        )
    }

    private fun trackAddressUpdate(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        presentationComponent.analytics().trackEvent(
            screenId = analyticsScreenId,
            target = R.string.ym_target_ezp_address_update,
            event = R.string.ym_id_success
        )
    }

    private fun trackAddressRemove(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        presentationComponent.analytics().trackEvent(
            screenId = analyticsScreenId,
            target = R.string.ym_target_ezp_address_remove,
            event = R.string.ym_id_success
        )
    }

    /**
     * A no-op handler the adapter requires.
     */
    @Suppress("EmptyFunctionBlock")
    private fun doNothing() {
    }

    private fun onAddressSelected(address: AddressInfo) {
        presenter.addressClickAction().consumer().accept(address)
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, UserEzpAddressActivity::class.java)
    }
}
