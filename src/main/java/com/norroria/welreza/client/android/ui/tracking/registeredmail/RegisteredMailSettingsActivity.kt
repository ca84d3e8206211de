/*
 * Runs a step-by-step setup screen for registered mail, showing one step at a time (name, address
 * list, email, email confirmation) according to the presentation model's settingsState. User taps,
 * edits and list callbacks are forwarded to that model's action consumers. Adding or editing an
 * address opens AddressSuggestScreen for a result, and onActivityResult turns the returned
 * suggestion into a create (request 0) or update (request 1) action. An update depends on
 * selectedAddress having been set by the edit callback first. Reaching SET_DONE finishes with
 * RESULT_OK, while the close icon or the warning dialog finishes with RESULT_CANCELED.
 */
package com.norroria.welreza.client.android.ui.tracking.registeredmail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.visibility
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityRegisteredMailSettingsBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.AddressUpdateData
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.SettingsState
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.sendpackage.AddressType

/**
 * Screen that renders each settings step and finishes itself when the model reports completion or
 * the user backs out.
 */
class RegisteredMailSettingsActivity :
    ActivityScreen<RegisteredMailSettingsActivityPm, ActivityRegisteredMailSettingsBinding>() {

    companion object {
        /**
         * The token is stored under "EXTRA_TOKEN", which providePresentationModel reads with !!,
         * so starting this activity without it throws when the model is created.
         */
        fun createIntent(context: Context, token: String): Intent {
            return Intent(context, RegisteredMailSettingsActivity::class.java)
                .apply {
                    putExtra("EXTRA_TOKEN", token)
                }
        }
    }

    override val analyticsScreenId: Int =
        R.string.ym_location_ezp_name_address

    /**
     * Lazy because the lookup goes through applicationContext, which is not usable while the
     * activity's fields are being initialized; first use happens in onCreate or later.
     */
    val analyticsManager: AnalyticsManager by lazy {
        applicationContext.getPresentationComponent().analyticsManager()
    }
    /**
     * Written by the edit callback just before launching request 1 and read back in
     * onActivityResult to know which existing address is being replaced.
     */
    private var selectedAddress: AddressInfo? = null
    /**
     * Callbacks in order are add, delete, edit and open ezp address. Add starts the suggest screen
     * with an empty address text and request code 0. Edit pre-fills it with the chosen address and
     * uses request code 1. These codes must stay in step with the branches in onActivityResult.
     */
    private val addressAdapter =
        AddressListAdapter(
            {
                startActivityForResult(
                    AddressSuggestScreen.buildIntent(
                        this,
                        SendPackagePm.AddressData(
                            AddressSuggestionResult.FromToAddressType.FROM, AddressType.REGULAR, ""
                        ),
                        AddressSuggestScreen.ScreenType.EZP_ADDRESS
                    ),
                    0
                )
            },
            {
                (presentationModel as RegisteredMailSettingsActivityPm).addressDeleteAction.consumer.accept(it)
            },
            {
                // Must be set before the launch, otherwise the update branch has no address to
                // pair with the result.
                selectedAddress = it
                startActivityForResult(
                    AddressSuggestScreen.buildIntent(
                        this,
                        SendPackagePm.AddressData(
                            AddressSuggestionResult.FromToAddressType.FROM, AddressType.REGULAR, it.addressValue
                        ),
                        AddressSuggestScreen.ScreenType.EZP_ADDRESS
                    ),
                    1
                )
            }, {
                (presentationModel as RegisteredMailSettingsActivityPm).ezpAddressAction.consumer.accept(Unit)
            })

    override fun createBinding(inflater: LayoutInflater) =
        ActivityRegisteredMailSettingsBinding.inflate(inflater)

    /**
     * Every dependency comes from the presentation component except the token, which must be
     * present in the launching intent.
     */
    override fun providePresentationModel(): RegisteredMailSettingsActivityPm {
        return RegisteredMailSettingsActivityPm(
            applicationContext.getPresentationComponent().getUserInfo(),
            applicationContext.getPresentationComponent().updateUserInfo(),
            applicationContext.getPresentationComponent().authEsiaApi(),
            applicationContext.getPresentationComponent().settingsRepository(),
            resources,
            applicationContext.getPresentationComponent().networkHelper(),
            intent.getStringExtra("EXTRA_TOKEN")!!
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Request code 0 comes from the add-address callback. The chosen address text is
            // created as a new address.
            resultCode == RESULT_OK && requestCode == 0 && data != null -> {
                // The suggestion comes back as a Serializable extra under
                // "addressSuggestionResult". Only its address string is passed on for creation.
                val result =
                    data.getSerializableExtra("addressSuggestionResult")
                            as AddressSuggestionResult
                (presentationModel as RegisteredMailSettingsActivityPm).addressCreateAction.consumer
                    .accept(result.address.address)
            }
            // For an update, the whole result.address object is sent together with the old
            // AddressInfo, not just the text as in the create branch.
            resultCode == RESULT_OK && requestCode == 1 && data != null -> {
                val result =
                    data.getSerializableExtra("addressSuggestionResult")
                            as AddressSuggestionResult
                // If no address was remembered, the returned suggestion is dropped without any
                // action.
                if (selectedAddress != null) {
                    (presentationModel as RegisteredMailSettingsActivityPm).addressUpdateAction.consumer.accept(
                        AddressUpdateData(
                            selectedAddress!!,
                            result.address
                        )
                    )
                }
            }
            else -> {
                // Cancelled results, a missing data intent and any other request code all fall
                // through to the base class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // the open-screen event is logged only on the first creation.
        if (savedInstanceState == null) {
            analyticsManager.logEvent(
                analyticsScreenId,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }
        with(binding) {
            // The adapter starts empty. Its contents arrive later through addressesCommand in
            // bindPresentationModel.
            addresses.layoutManager = LinearLayoutManager(addresses.context)
            addresses.adapter = addressAdapter
        }
    }

    override fun bindPresentationModel(pm: RegisteredMailSettingsActivityPm) {
        with(binding) {
            turnOnButton.clicks().bindClick {
                // Logged before nextStepAction is sent, so the tap is recorded against the step
                // the user was looking at when they tapped.
                when (pm.settingsState.value as SettingsState) {
                    SettingsState.SET_NAME -> analyticsManager.logEvent(
                        analyticsScreenId,
                        R.string.ym_target_ezp_sync_names,
                        R.string.ym_id_tap
                    )
                    SettingsState.SET_ADDRESS -> analyticsManager.logEvent(
                        analyticsScreenId,
                        R.string.ym_target_ezp_turn_on,
                        R.string.ym_id_tap
                    )
                    SettingsState.SET_EMAIL -> analyticsManager.logEvent(
                        analyticsScreenId,
                        R.string.ym_target_ezp_turn_on_email,
                        R.string.ym_id_tap
                    )
                    SettingsState.SET_EMAIL_CONFIRMATION -> analyticsManager.logEvent(
                        analyticsScreenId,
                        R.string.ym_target_ezp_turn_on_email_confirm,
                        R.string.ym_id_tap
                    )
                    SettingsState.SET_NONE -> {}
                    SettingsState.SET_DONE -> {}
                }
                pm.nextStepAction.consumer.accept(Unit)
            }
            // SET_DONE ends the screen with RESULT_OK. Every other state is drawn by showState,
            // where SET_NONE changes nothing.
            bindState(pm.settingsState) {
                when (it) {
                    SettingsState.SET_DONE -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                    else -> {
                        showState(it)
                    }
                }
            }
            // The pair's two parts go straight to the adapter. On the address step, showState runs
            // again so the button's enabled flag reflects the new list. For example, deleting the
            // last filled address makes any { hasData() } false and disables the button.
            bindCommand(pm.addressesCommand) { pair ->
                addressAdapter.updateAddresses(pair.first, pair.second)
                if (pm.settingsState.value == SettingsState.SET_ADDRESS) {
                    showState(SettingsState.SET_ADDRESS)
                }
            }
            bindState(pm.esiaFirstName) { localMailName.text = it }
            bindState(pm.esiaLastName) { gosMailName.text = it }
            // Closing is reported to the caller as RESULT_CANCELED.
            closeIcon.clicks().bindClick {
                analyticsManager.logEvent(
                    analyticsScreenId,
                    R.string.ym_target_self,
                    R.string.ym_id_cancel_by_user
                )
                setResult(RESULT_CANCELED)
                finish()
            }
            sendAgainButton.clicks().bindClick {
                analyticsManager.logEvent(
                    analyticsScreenId,
                    R.string.ym_target_ezp_email_send_again,
                    R.string.ym_id_tap
                )
                // Re-sending the confirmation goes through emailSendAction.
                pm.emailSendAction.consumer.accept(Unit)
            }
            // The add, update and delete commands only log success. The list itself is refreshed
            // separately through addressesCommand.
            bindCommand(pm.addAddressCommand) {
                analyticsManager.logEvent(
                    analyticsScreenId,
                    R.string.ym_target_ezp_address_add,
                    R.string.ym_id_success
                )
            }
            bindCommand(pm.updateAddressCommand) {
                analyticsManager.logEvent(
                    analyticsScreenId,
                    R.string.ym_target_ezp_address_update,
                    R.string.ym_id_success
                )
            }
            bindCommand(pm.deleteAddressCommand) {
                analyticsManager.logEvent(
                    analyticsScreenId,
                    R.string.ym_target_ezp_address_remove,
                    R.string.ym_id_success
                )
            }
            // Keeps the model's emailInput and the email field's editText in sync in both
            // directions.
            bindInputControl(pm.emailInput, email.editText)
            // emailChanged always drives the error styling, but it changes the button only on the
            // SET_EMAIL step. On the confirmation step, for instance, the button stays enabled as
            // showEmailConfirmationState set it, even when this value is false.
            bindState(pm.emailChanged) {
                if (pm.settingsState.value == SettingsState.SET_EMAIL) {
                    turnOnButton.isEnabled = it
                }
                if (it) {
                    email.setTextWithError(false)
                } else {
                    // A false value paints the field's error in common_cabernet, resolved against
                    // the current theme, before switching the error display on.
                    email.setErrorColor(ResourcesCompat.getColor(
                        resources,
                        R.color.common_cabernet,
                        theme
                    ))
                    email.setTextWithError(true)
                }
            }
            // The dialog's data is inserted into the confirmation message as a format argument. OK
            // only dismisses it.
            bindDialog(pm.successDialog,
                { data, dc ->
                    AlertDialog.Builder(this@RegisteredMailSettingsActivity)
                        .setTitle(getString(R.string.user_profile_email_confirmation_title))
                        .setMessage(getString(R.string.user_profile_email_confirmation_message, data))
                        .setPositiveButton(resources.getString(R.string.send_package_error_ok)) { _, _ ->

                        }
                        .create()
                })

            // Confirming a warning abandons the whole screen with RESULT_CANCELED, unlike the
            // error dialog below, which only dismisses.
            bindDialog(pm.warningDialog, { message, dc ->
                AlertDialog.Builder(this@RegisteredMailSettingsActivity)
                    .setMessage(message)
                    .setPositiveButton(resources.getString(R.string.send_package_error_ok)) { _, _ ->
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                    .create()
            })

            bindDialog(pm.errorDialog, { message, dc ->
                AlertDialog.Builder(this@RegisteredMailSettingsActivity)
                    .setMessage(message)
                    .setPositiveButton(resources.getString(R.string.send_package_error_ok)) { _, _ ->

                    }
                    .create()
            })

            // The progress view is shown while progressState is true and gone otherwise.
            bindState(pm.progressState) {
                progress.setVisibleOrGone(it)
            }

            // The command carries a link that is opened with a PDF intent when some installed app
            // can handle it. Otherwise a dialog is built and shown directly here, outside
            // bindDialog, explaining that no app can open it.
            bindCommand(pm.ezpAddressCommand) {
                val intent = IntentFactory.newOpenPdfLinkIntent(it)
                if (AppUtils.canHandleIntent(this@RegisteredMailSettingsActivity, intent)) {
                    startActivity(intent)
                } else {
                    AlertDialog.Builder(this@RegisteredMailSettingsActivity)
                        .setMessage(getString(R.string.warning_no_app_to_open_pdf))
                        .setPositiveButton(resources.getString(R.string.send_package_error_ok)) { _, _ ->

                        }
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * Only the four visible steps have a layout. SET_NONE and SET_DONE leave the views as they
     * are, and SET_DONE is handled earlier by finishing the activity.
     */
    private fun showState(state: SettingsState) {
        when (state) {
            SettingsState.SET_NAME -> showNameState()
            SettingsState.SET_ADDRESS -> showAddressState()
            SettingsState.SET_EMAIL -> showEmailState()
            SettingsState.SET_EMAIL_CONFIRMATION -> showEmailConfirmationState()
            else -> {}
        }
    }

    /**
     * Each show method sets the same group of views: which of nameLayout, addresses and
     * emailLayout is visible, the button's text and enabled flag, the toolbar title and the
     * send-again button. The name step always allows continuing.
     */
    private fun showNameState() {
        with(binding) {
            nameLayout.visibility().accept(true)
            addresses.visibility().accept(false)
            emailLayout.visibility().accept(false)
            turnOnButton.text = getString(R.string.tracking_registered_settings_change_name)
            turnOnButton.isEnabled = true
            toolbarTitle.text = getString(R.string.traсking_registered_settings_title)
            sendAgainButton.visibility().accept(false)
        }
    }

    private fun showAddressState() {
        with(binding) {
            nameLayout.visibility().accept(false)
            addresses.visibility().accept(true)
            emailLayout.visibility().accept(false)
            turnOnButton.text = getString(R.string.tracking_registered_settings_turn_on)
            // Enabled only when at least one address has data. An empty list gives false from any,
            // so the button stays disabled until an address is added.
            turnOnButton.isEnabled =
                (presentationModel as RegisteredMailSettingsActivityPm).addresses.any { it.hasData() }
            toolbarTitle.text = getString(R.string.traсking_registered_settings_title)
            sendAgainButton.visibility().accept(false)
        }
    }

    private fun showEmailState() {
        with(binding) {
            nameLayout.visibility().accept(false)
            addresses.visibility().accept(false)
            emailLayout.visibility().accept(true)
            turnOnButton.text = getString(R.string.tracking_registered_settings_turn_on)
            // Starts from the current emailChanged value, and later changes are applied by the
            // emailChanged binding while the state stays SET_EMAIL.
            turnOnButton.isEnabled =
                (presentationModel as RegisteredMailSettingsActivityPm).emailChanged.value
            toolbarTitle.text = getString(R.string.tracking_registered_settings_email_title)
            sendAgainButton.visibility().accept(false)
        }
    }

    /**
     * Reuses the email layout, adds the send-again button and always allows continuing. The
     * toolbar uses the general settings title rather than the email title.
     */
    private fun showEmailConfirmationState() {
        with(binding) {
            nameLayout.visibility().accept(false)
            addresses.visibility().accept(false)
            emailLayout.visibility().accept(true)
            turnOnButton.text = getString(R.string.tracking_registered_settings_turn_on)
            turnOnButton.isEnabled = true
            toolbarTitle.text = getString(R.string.traсking_registered_settings_title)
            sendAgainButton.visibility().accept(true)
        }
    }
}
