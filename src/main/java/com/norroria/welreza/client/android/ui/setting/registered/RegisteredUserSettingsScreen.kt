package com.norroria.welreza.client.android.ui.setting.registered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentSettingsRegisteredBinding
import com.norroria.welreza.client.android.ui.ralveno.DaggerRalveNoComponent
import com.norroria.welreza.client.android.ui.ralveno.RalveNoComponent
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.setting.UserSettingsCommonPm
import com.norroria.welreza.client.android.ui.setting.ezpaddress.UserEzpAddressActivity
import ru.welreza.mobileapp.widget.CompoundButtonView

/**
 * Settings of a signed-in user (UserSettingsActivity shows it once user info says the user is
 * registered; AnonymousUserSettingsScreen is its sibling for everyone else).
 */
class RegisteredUserSettingsScreen : Screen<RegisteredUserSettingsPm, FragmentSettingsRegisteredBinding>() {

    private val ralveNoComponent: RalveNoComponent by lazy {
        DaggerRalveNoComponent.builder()
            .setPresentationComponent(presentationComponent)
            .build()
    }

    override fun getAnalyticsId(): Int = R.string.ym_location_settings_logged

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsRegisteredBinding {
        return FragmentSettingsRegisteredBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ralveNoComponent.injectRegisteredSettings(this)
    }

    override fun bindPresentationModel(pm: RegisteredUserSettingsPm) {
        with(binding) {
            addresses.setOnClickListener { startActivity(UserEzpAddressActivity.createIntent(requireContext())) }
            autoNameAddSwitch.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
                    if (pm.isNetworkAvailable()) pm.autoAddNameAction.accept(isChecked)
                }
            })
            autoAddressSwitch.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
                    if (pm.isNetworkAvailable()) pm.fioAndAddressAction.accept(isChecked)
                }
            })
        }
    }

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
        val tag: String = RegisteredUserSettingsScreen::class.java.name
    }
}
