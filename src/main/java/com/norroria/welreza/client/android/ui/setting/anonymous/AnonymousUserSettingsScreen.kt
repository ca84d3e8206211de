/*
 * Runs a settings screen shown to an anonymous user. It builds its presentation model from the
 * presentation component and a separately built component, then binds switches, buttons and
 * dialogs to that model's actions, states and commands. User input goes out as emitted actions,
 * and model states come back to set switch checks, the theme subtitle and section visibility.
 * Model commands call the private helpers here to open system screens, sign-in, the theme picker
 * or dialogs. Geofence work and location permission results go to a lazily created
 * GeoFenceSettingsUtilImpl wired to three model callbacks.
 */
package com.norroria.welreza.client.android.ui.setting.anonymous

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.darkmode.titleRes
import com.norroria.welreza.client.android.databinding.FragmentSettingsAnonymBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.base.AlertBuilder
import com.norroria.welreza.client.android.ui.ralveno.DaggerRalveNoComponent
import com.norroria.welreza.client.android.ui.ralveno.RalveNoComponent
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity
import com.norroria.welreza.client.android.ui.setting.UserSettingsCommonPm
import com.norroria.welreza.client.android.ui.setting.geofence.GeoFenceSettingsUtil
import com.norroria.welreza.client.android.ui.setting.geofence.GeoFenceSettingsUtilImpl
import com.norroria.welreza.client.android.ui.setting.geofence.createSettingsDialog
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.mobileapp.widget.CompoundButtonView

class AnonymousUserSettingsScreen : Screen<AnonymousUserSettingsPm, FragmentSettingsAnonymBinding>() {

    override fun getAnalyticsId(): Int = R.string.ym_location_settings_anonymous

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsAnonymBinding {
        return FragmentSettingsAnonymBinding.inflate(inflater, container, false)
    }

    /**
     * Lazy because it takes method references on pm, so it is built on first use after the
     * presentation model exists, and the same instance then answers permission results.
     */
    private val geoFenceSettingsUtil: GeoFenceSettingsUtil by lazy { createGeoFenceSettingsUtil() }

    /**
     * Lazy so that whichever of onCreate injection or createPresentationModel needs it first
     * builds it, and both share one component.
     */
    private val ralveNoComponent: RalveNoComponent by lazy {
        buildRalveNoComponent()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; the granted flag is sent to pm.registerAction.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        runActionWith(pm.registerAction, it)
    }

    /**
     * Picks the analytics id for the sign-in tap from the model's current logged-in state: true
     * gives the logged id, false the anonymous one.
     */
    private fun getSignInTitleRes() = if (pm.loggedInState.value) {
        R.string.ym_location_settings_logged
    } else {
        R.string.ym_location_settings_anonymous
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ralveNoComponent.injectAnonymousSettings(this)
    }

    override fun bindPresentationModel(pm: AnonymousUserSettingsPm) {
        with(binding) {
            // Переключатель геофенса анонимному пользователю не показываем
            geofencePushAnonymSwitch.setVisibleOrGone(false)
            // When this check is true, the in-app sound and silent-mode rows are hidden and only
            // the system settings entry is shown; otherwise only the system settings entry is
            // hidden.
            if (AppUtils.isNotificationChannelsSupported()) {
                silentMode.setVisibleOrGone(false)
                soundPushSwitch.setVisibleOrGone(false)
                systemSettings.setVisibleOrGone(true)
            } else {
                systemSettings.setVisibleOrGone(false)
            }
            bindAction(silentMode.clicks()) { pm.clickUseCase.emitAction(true) }
            bindAction(signInBtn.clicks()) { pm.saveUseCase.emitAction(Unit) }
            bindAction(systemSettings.clicks()) { openNotificationSettings() }
            bindAction(colorTheme.clicks()) { pm.colorThemeUseCase.emitAction(Unit) }
            // Seeds the switch before binding, so a null or false value leaves it unchecked.
            isPushEnabled.setChecked(pm.notificationsCheck.checked.valueOrNull == true)
            bindCheckControl(pm.notificationsCheck, isPushEnabled.checkedView)

            // The command carries a permission name, which is launched through permissionLauncher.
            bindCommand(pm.showDialogCommand, ::requestPermission)
            bindDialog(pm.deleteDialog) { _, resultAction ->
                createNotificationPermissionDialog(resultAction)
            }
            // The stream value is cast to Boolean and applied only while the fragment is visible,
            // so values arriving at other times do not change the switch.
            bindState(pm.deleteAccountUseCase.getStateStream()) {
                if (isVisible) {
                    geofencePushAnonymSwitch.setChecked(it as Boolean)
                }
            }
            // Stream values are cast to ThemeMode, and the subtitle shows that mode's title
            // resource.
            bindState(pm.loadUserUseCase.getStateStream()) {
                colorTheme.setSubtitle((it as ThemeMode).titleRes)
            }
            // The same value also gates silent mode: false both unchecks the sound switch and
            // disables the silent-mode row.
            bindState(pm.logoutUseCase.getStateStream()) {
                if (isVisible) {
                    soundPushSwitch.setChecked(it as Boolean)
                    silentMode.setEnabled(it)
                }
            }
            bindState(pm.ralveNoPm.isWidgetEnabledState, ::applyRalveNoVisibility)
            bindCheckControl(pm.ralveNoPm.widgetCheckControl, ralveNoBannerSwitch.checkedView)

            // User toggles go back through the same use case whose state stream sets this switch
            // above.
            soundPushSwitch.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
                    pm.logoutUseCase.emitAction(isChecked)
                }
            })

            // Geofence toggles go straight to the geofence util instead of the model; the util
            // reports back through the pm callbacks given in createGeoFenceSettingsUtil.
            geofencePushAnonymSwitch.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
                    geoFenceSettingsUtil.setGeoFenceEnabled(isChecked)
                }
            })
            bindCommand(pm.closeCommand) { startSystemSettings() }
            bindCommand(pm.selectColorCommand) { toggleBannerSwitch(pm) }
            bindCommand(pm.showToastCommand) { uncheckGeofenceSwitch() }
            bindCommand(pm.secondCommand) { onSignInClicked() }

            bindCommand(pm.thirdCommand) { pickColorTheme(pm) }

            bindCommand(pm.openSilentModeCommand) { trackTap(it) }

            // The dialog result is not used here, because createGeoFenceDialog reports through pm
            // methods directly.
            bindDialog(pm.logoutDialog) { _, _ -> createGeoFenceDialog() }
            bindCommand(pm.firstCommand) { openUserSettingsPage() }
        }
    }

    /**
     * Passes the fragment, the presentation component and three model callbacks for loading, the
     * changed flag and a login request; this needs pm to exist.
     */
    private fun createGeoFenceSettingsUtil() =
        GeoFenceSettingsUtilImpl(
            this,
            presentationComponent,
            pm::showLoading,
            pm::onDeleteAccountChanged,
            pm::onLoginClick
        )

    private fun buildRalveNoComponent() =
        DaggerRalveNoComponent.builder()
            .setPresentationComponent(presentationComponent)
            .build()

    /**
     * The geofence util returns true when it recognises the request code, so only unrecognised
     * codes reach the default handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (!geoFenceSettingsUtil.onPermissionResult(requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the bottom system inset so the last rows are not covered.
        binding.root.applyInsetsPadding(bottom = true)
    }

    /**
     * Combines a common settings model, built from ten presentation component dependencies, with
     * the model provided by ralveNoComponent and the settings repository.
     */
    override fun createPresentationModel(): AnonymousUserSettingsPm {
        return AnonymousUserSettingsPm(
            UserSettingsCommonPm(
                presentationComponent.getCachedUser(),
                presentationComponent.appPreferences(),
                presentationComponent.enableGeofences(),
                presentationComponent.enableNotificationSound(),
                presentationComponent.getNotificationsState(),
                presentationComponent.updatePushSubscriptionStatus(),
                presentationComponent.pushTokenPreferences(),
                presentationComponent.permissionUtils(),
                presentationComponent.profileRepository(),
                presentationComponent.emailSubscriptionEventMapper()
            ),
            ralveNoComponent.providePm(),
            presentationComponent.settingsRepository()
        )
    }

    /**
     * Shows or hides the title, switch and divider together, so the section never appears partly.
     */
    private fun applyRalveNoVisibility(isVisible: Boolean) {
        binding.ralveNoSettingTitle.setVisibleOrGone(isVisible)
        binding.ralveNoBannerSwitch.setVisibleOrGone(isVisible)
        binding.ralveNoSettingDivider.setVisibleOrGone(isVisible)
    }

    private fun startSystemSettings() {
        startActivity(IntentFactory.newSystemSettingsIntent(requireContext()))
    }

    private fun toggleBannerSwitch(pm: AnonymousUserSettingsPm) {
        // Back from the system settings: the geofence is asked for again, and is enabled only if
        // the location permission is now granted.
        geoFenceSettingsUtil.setGeoFenceEnabled(true)
    }

    private fun uncheckGeofenceSwitch() {
        binding.geofencePushAnonymSwitch.setChecked(false)
    }

    private fun onSignInClicked() {
        // Logs the tap under the id from getSignInTitleRes, then opens sign-in with
        // REQUEST_SIGN_IN so its result can be told apart from the notification settings result.
        presentationComponent.analyticsManager().logEvent(getSignInTitleRes(), R.string.ym_target_setting_sign_in, R.string.ym_id_tap)
        startActivityForResult(SignInAndFeatureConnectActivity.createIntent(requireContext()), REQUEST_SIGN_IN)
    }

    @Suppress("DEPRECATION")
    private fun openNotificationSettings() {
        // Started for a result with REQUEST_NOTIFICATION_PERMISSION; the suppression covers the
        // deprecated startActivityForResult.
        val intent = IntentFactory.newNotificationSettingsIntent(requireContext())
        startActivityForResult(intent, REQUEST_NOTIFICATION_PERMISSION)
    }

    private fun pickColorTheme(pm: AnonymousUserSettingsPm) {
        (requireActivity() as UserSettingsActivity).setColorSwitcher {
            applyThemeMode(pm, it)
        }
    }

    private fun applyThemeMode(pm: AnonymousUserSettingsPm, themeMode: Int) {
        // The index is taken as a ThemeMode ordinal: 0 maps to the first constant, and an index at
        // or past the constant count throws ArrayIndexOutOfBoundsException.
        pm.loadUserUseCase.emitAction(ThemeMode.values()[themeMode])
    }

    private fun trackTap(titleRes: Int) {
        // Skipped without effect when the fragment is detached, since activity is then null.
        activity?.let { getPresentationComponent(it).analyticsManager().logEvent(getAnalyticsId(), titleRes, R.string.ym_id_tap) }
    }

    private fun createGeoFenceDialog(): Dialog {
        // The first callback confirms through pm.onLogoutConfirmed and the second closes through
        // pm.onCloseClicked, passed to createSettingsDialog in that order.
        return createSettingsDialog(
            requireContext(),
            pm::onLogoutConfirmed,
            {
                pm.onCloseClicked()
            }
        )
    }

    /**
     * Unlike trackTap, this casts activity directly, so it throws when the fragment is detached or
     * hosted by another activity.
     */
    private fun openUserSettingsPage() {
        (activity as UserSettingsActivity).openSilentMode()
    }

    private fun requestPermission(permission: String) {
        permissionLauncher.launch(permission)
    }

    /**
     * The first handler sends true and the second sends false to the dialog control, which returns
     * that answer to the model that opened pm.deleteDialog.
     */
    private fun createNotificationPermissionDialog(resultAction: DialogControl<Unit, Boolean>): Dialog =
        AlertBuilder
            .build(AlertBuilder.AlertType.POST_NOTIFICATION_PERMISSION_EXPLANATION,
                requireContext(),
                { resultAction.sendResult(true) },
                { resultAction.sendResult(false) }
            )
            .create()

    companion object {
        val tag: String = AnonymousUserSettingsScreen::class.java.name
        // Distinct request codes let an activity result be matched to sign-in or to notification
        // settings.
        private const val REQUEST_SIGN_IN = 1000
        private const val REQUEST_NOTIFICATION_PERMISSION = 1002
    }
}
