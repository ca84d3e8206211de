/*
 * Binds the signed-in settings screen to RegisteredUserSettingsPm. Taps and switch changes go to
 * the PM's use cases and relays as actions. PM commands go the other way and install the
 * activity's colour switcher or open system settings. createPresentationModel builds the PM from
 * presentationComponent providers plus one PM taken from ralveNoComponent, and onCreate injects
 * the screen through that same lazily built component. Geofence switching and the permission
 * results it needs both go through geoFenceSettingsUtil, which is handed three PM callbacks.
 */
package com.norroria.welreza.client.android.ui.setting.registered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentSettingsRegisteredBinding
import com.norroria.welreza.client.android.ui.ralveno.DaggerRalveNoComponent
import com.norroria.welreza.client.android.ui.ralveno.RalveNoComponent
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity
import com.norroria.welreza.client.android.ui.setting.UserSettingsCommonPm
import com.norroria.welreza.client.android.ui.setting.ezpaddress.UserEzpAddressActivity
import com.norroria.welreza.client.android.ui.setting.geofence.GeoFenceSettingsUtilImpl
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.android.domain.model.ns.EmailSubscriptionEvent
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent
import ru.welreza.android.utils.IntentFactory
import ru.welreza.mobileapp.widget.CompoundButtonView

/**
 * Settings of a signed-in user (UserSettingsActivity shows it once user info says the user is
 * registered; AnonymousUserSettingsScreen is its sibling for everyone else).
 */
class RegisteredUserSettingsScreen : Screen<RegisteredUserSettingsPm, FragmentSettingsRegisteredBinding>() {

    /**
     * Lazy, so one component instance serves both the injection in onCreate and the providePm
     * argument in createPresentationModel.
     */
    private val ralveNoComponent: RalveNoComponent by lazy {
        DaggerRalveNoComponent.builder()
            .setPresentationComponent(presentationComponent)
            .build()
    }

    /**
     * Lazy so that pm is read for these bound references only on first use, from the geofence
     * switch or a permission result, and not when the screen object is built.
     */
    private val geoFenceSettingsUtil by lazy {
        GeoFenceSettingsUtilImpl(this, presentationComponent, pm::showFioAddressDialog, pm::setAutoAddEnabled, pm::onSubmitClicked)
    }

    /**
     * Returns a string resource id, not the resolved text.
     */
    override fun getAnalyticsId(): Int = R.string.ym_location_settings_logged

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsRegisteredBinding {
        return FragmentSettingsRegisteredBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first use of ralveNoComponent here, so the component is built at this call.
        ralveNoComponent.injectRegisteredSettings(this)
    }

    override fun bindPresentationModel(pm: RegisteredUserSettingsPm) {
        with(binding) {
            addresses.setOnClickListener { startActivity(UserEzpAddressActivity.createIntent(requireContext())) }
            // Push: the PM subscribes to all events when checked and to none when not. A tap turns the push state
            // shown the other way (the check itself stays off for a user with a phone or e-mail).
            pushType.setOnClickListener { runActionWith(pm.notificationsCheck.checkedChanges, (pm.refreshUseCase.getStateValue() as? PushSubscriptionEvent)?.isEnabled() != true) }
            // Only opens the choice dialog; the PM hears nothing until an item is picked.
            emailType.setOnClickListener { chooseEmailEvent(pm) }
            colorTheme.setOnClickListener { pm.colorThemeUseCase.emitAction(Unit) }
            // The switcher hands back an int used as an index into ThemeMode.values(), so 0 maps
            // to the first declared mode and an index outside the enum throws. The host must be
            // UserSettingsActivity, or the cast throws.
            bindCommand(pm.fioAndAddressCommand) {
                (requireActivity() as UserSettingsActivity).setColorSwitcher { pm.loadUserUseCase.emitAction(ThemeMode.values()[it]) }
            }
            // A tap goes to pm.confirmFioAddress(); the system settings screen itself opens only
            // when the PM sends closeCommand.
            systemSettings.setOnClickListener { pm.confirmFioAddress() }
            bindCommand(pm.closeCommand) { startActivity(IntentFactory.newSystemSettingsIntent(requireContext())) }
            soundPushSwitch.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
                    // Both directions are sent to logoutUseCase, carrying the switch's new checked
                    // value.
                    pm.logoutUseCase.emitAction(isChecked)
                }
            })
            geofencePushSwitch.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
                    // The util also handles the permission results that onRequestPermissionsResult
                    // passes to it.
                    geoFenceSettingsUtil.setGeoFenceEnabled(isChecked)
                }
            })
            autoNameAddSwitch.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
                    // With no network the change is never passed to autoAddNameAction, so the PM
                    // does not see it.
                    if (pm.isNetworkAvailable()) pm.autoAddNameAction.accept(isChecked)
                }
            })
            autoAddressSwitch.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
                    // Same network gate as the auto-name switch, here feeding fioAndAddressAction.
                    if (pm.isNetworkAvailable()) pm.fioAndAddressAction.accept(isChecked)
                }
            })
        }
    }

    /**
     * events and titles are parallel lists. The dialog's item index picks the event at the same
     * position: which = 1 sends ArrivedOnly. Reordering one list without the other sends a
     * different event than the one shown.
     */
    private fun chooseEmailEvent(pm: RegisteredUserSettingsPm) {
        val events = listOf(EmailSubscriptionEvent.All, EmailSubscriptionEvent.ArrivedOnly, EmailSubscriptionEvent.Disabled)
        val titles = listOf(R.string.email_notification_settings_all, R.string.email_notification_settings_arrived,
            R.string.email_notification_settings_disabled).map { getString(it) }.toTypedArray()
        // The dialog has no buttons, so closing it without picking an item sends nothing.
        AlertDialog.Builder(requireContext())
            .setItems(titles) { _, which -> pm.syncUseCase.emitAction(events[which]) }
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A request code the util claims (it returns true) stops here; any other code gets the
        // fragment's default handling.
        if (!geoFenceSettingsUtil.onPermissionResult(requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Arguments are positional, so their order must match the PM constructors. Ten providers are
     * wrapped in UserSettingsCommonPm, and the fourth outer argument comes from ralveNoComponent,
     * which is built here if it is not built yet.
     */
    override fun createPresentationModel(): RegisteredUserSettingsPm {
        val component = presentationComponent
        return RegisteredUserSettingsPm(
            UserSettingsCommonPm(
                component.getCachedUser(),
                component.appPreferences(),
                component.enableGeofences(),
                component.enableNotificationSound(),
                component.getNotificationsState(),
                component.updatePushSubscriptionStatus(),
                component.pushTokenPreferences(),
                component.permissionUtils(),
                component.profileRepository(),
                component.emailSubscriptionEventMapper()
            ),
            component.updateAutoAddState(),
            component.networkHelper(),
            ralveNoComponent.providePm(),
            component.settingsRepository(),
            component.authEsiaApi()
        )
    }

    companion object {
        /**
         * The fully qualified class name, a fixed string identifying this screen.
         */
        val tag: String = RegisteredUserSettingsScreen::class.java.name
    }
}
