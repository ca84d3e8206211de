/*
 * Hosts the user settings fragments in one container and switches them according to what
 * ActivitySettingsPm reports. The user command picks the anonymous or registered screen unless the
 * theme screen is open. setColorSwitcher pushes the theme screen onto the back stack and raises
 * themeState, which retitles the toolbar; back navigation pops it and lowers the flag. An OK
 * result from the registered-mail login re-emits the user-info action, so the screen choice is
 * made again.
 */
package com.norroria.welreza.client.android.ui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.UserSettingsActivityBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.setting.anonymous.AnonymousUserSettingsScreen
import com.norroria.welreza.client.android.ui.setting.colortheme.ThemeScreen
import com.norroria.welreza.client.android.ui.setting.registered.RegisteredUserSettingsScreen
import com.norroria.welreza.client.android.ui.setting.silent.SilentModePreferenceActivity
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.core.ui.applyInsetsPadding

class UserSettingsActivity : ActivityScreen<ActivitySettingsPm, UserSettingsActivityBinding>() {

    /**
     * The getter runs on every read, so the id follows the current login flag.
     */
    override val analyticsScreenId: Int
        get() = getTitleRes()

    override fun createPresentationModel() = ActivitySettingsPm(
        presentationComponent.getCachedUser()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.applyInsetsPadding(horizontal = true, bottom = true, consume = false)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        setSystemBarsAppearance(
            lightStatusBars = !isDarkMode(),
            lightNavigationBars = !isDarkMode()
        )
    }

    /**
     * Casts the state's current value; it starts at false, so before any user arrives the
     * anonymous title is used.
     */
    private fun getTitleRes(): Int =
        if (presentationModel.loggedInState.value as Boolean) {
            R.string.ym_location_settings_logged
        } else {
            R.string.ym_location_settings_anonymous
        }

    override fun bindPresentationModel(pm: ActivitySettingsPm) {
        // Ignored while themeState is true, so a user update cannot replace the theme screen in
        // the container.
        bindCommand(pm.userInfoCommand) { userInfo ->
            if (!(pm.themeState.value as Boolean)) {
                showUserScreen(userInfo)
            }
        }

        bindState(pm.themeState) { themeState ->
            binding.toolbar.title = getString(
                if (themeState as Boolean) {
                    R.string.design_color_theme_title
                } else {
                    R.string.bottom_navigation_more_item_notifications
                }
            )
        }
    }

    private fun showUserScreen(user: UserInfo) {
        // Users with no contacts get the anonymous screen even if registered, because this check
        // does not look at isRegistered.
        if (user.hasNoContacts()) {
            showAnonymousScreen()
        } else {
            showRegisteredScreen()
        }
    }

    private fun showRegisteredScreen() {
        val existed = getCurrentFragment()
        // Skips the transaction when this screen is already current, so repeated user emissions do
        // not recreate it.
        if (existed?.tag != RegisteredUserSettingsScreen.tag) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.primary_content_container,
                    RegisteredUserSettingsScreen(),
                    RegisteredUserSettingsScreen.tag
                )
                .commit()
        }
    }

    private fun showAnonymousScreen() {
        val existed = getCurrentFragment()
        if (existed?.tag != AnonymousUserSettingsScreen.tag) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.primary_content_container,
                    AnonymousUserSettingsScreen(),
                    AnonymousUserSettingsScreen.tag
                )
                .commit()
        }
    }

    /**
     * Stores the callback in colorSwitchUseCase before showing the theme screen, reusing a
     * ThemeScreen the manager already holds under its tag. onBackPressed later pops the back-stack
     * entry named by that tag.
     */
    fun setColorSwitcher(callBackColorSwitcher: (Int) -> Unit) {
        presentationModel.colorSwitchUseCase.updateState(callBackColorSwitcher)
        (supportFragmentManager.findFragmentByTag(ThemeScreen.tag) ?: ThemeScreen())
            .also { fragment ->
                supportFragmentManager.beginTransaction()
                    .addToBackStack(ThemeScreen.tag)
                    .replace(R.id.primary_content_container, fragment, ThemeScreen.tag)
                    .commit()
            }
        // While this stays true, user commands are ignored and the toolbar shows the theme title.
        presentationModel.themeState.consumer.accept(true)
    }

    /**
     * Treats the first fragment the manager lists as the current one; the tag guards compare
     * against it.
     */
    private fun getCurrentFragment(): Fragment? =
        supportFragmentManager.fragments.firstOrNull()

    @Suppress("MagicNumber")
    fun openRegisteredMailLogin() {
        // This request code must match the one checked in onActivityResult.
        startActivityForResult(RegisteredMailLoginActivity.createIntent(this), 40000)
    }

    override fun onBackPressed() {
        when {
            // Popping inclusively removes the theme entry, and clearing the flag lets later user
            // commands through again.
            supportFragmentManager.findFragmentByTag(ThemeScreen.tag) != null -> {
                supportFragmentManager.popBackStack(ThemeScreen.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                presentationModel.themeState.consumer.accept(false)
                return
            }

            // On either user settings screen, back closes the activity.
            isUserSettingsShown() -> finish()
            else -> super.onBackPressed()
        }
    }

    private fun isUserSettingsShown(): Boolean {
        val existed = getCurrentFragment()
        return existed != null && existed.tag in setOf(
            RegisteredUserSettingsScreen.tag,
            AnonymousUserSettingsScreen.tag
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result reloads the user; the emission passes through the flatMap bound in
        // performBind.
        if (requestCode == 40000) {
            if (resultCode == Activity.RESULT_OK) {
                (presentationModel as ActivitySettingsPm).userInfoUseCase.emitAction(Unit)
            }
        }
    }

    fun openSilentMode() {
        startActivity(SilentModePreferenceActivity.createIntent(this))
    }

    override fun createBinding(inflater: LayoutInflater): UserSettingsActivityBinding =
        UserSettingsActivityBinding.inflate(inflater)

    companion object {

        fun createIntent(context: Context): Intent = Intent(
            context,
            UserSettingsActivity::class.java
        )
    }
}
