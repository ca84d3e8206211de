/*
 * Hosts the user profile screen in one content container and routes toolbar, menu, activity-result
 * and callback events to it. On first creation it builds the profile fragment from intent extras.
 * The change-password screen is pushed over it through the back stack, and the top entry is popped
 * when password change or phone confirmation reports success. The save menu item starts hidden and
 * is shown only through setSaveMenuItemVisible. Fragments are looked up by tag or by list
 * position, so when one is absent the calls on it are skipped.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.databinding.ActivityBaseBinding
import com.norroria.welreza.client.android.ui.auth.userprofile.changepassword.ChangePasswordScreen
import com.norroria.welreza.client.android.ui.auth.userprofile.userprofile.UserProfileScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import java.util.EnumSet
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.utils.ActivityUtils

class UserProfileActivity : ActivityScreen<UserProfileActivityPm, ActivityBaseBinding>() , ConfirmPhoneFragment.Callbacks, ChangePasswordScreen.PasswordChangeCallbacks, ToolbarOwner {

    /**
     * Stays null until onCreateOptionsMenu runs, and setSaveMenuItemVisible does nothing before
     * then.
     */
    private var saveMenuItem: MenuItem? = null

    override fun bindPresentationModel(pm: UserProfileActivityPm) {
    }

    fun setSaveMenuItemVisible(visible: Boolean) {
        saveMenuItem?.isVisible = visible
    }

    override fun onPasswordChanged() {
        findUserProfileScreen()?.showPasswordChangeSuccess()
        // The profile screen is told of success first, then the top back stack entry, the
        // change-password transaction added in showChangePasswordScreen, is popped to reveal it
        // again.
        supportFragmentManager.popBackStack()
    }

    /**
     * The confirmed code is not used; only the profile screen is notified before the top back
     * stack entry is popped.
     */
    override fun onCodeConfirmed(code: String?, phone: String) {
        findUserProfileScreen()?.onPhoneConfirmationSuccess()
        supportFragmentManager.popBackStack()
    }

    override fun getToolbar(): TypefaceToolbar? = binding.appBar.findViewById(R.id.toolbar)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to whichever fragment currently fills the content container, either the
        // profile screen or change-password.
        val fragment = supportFragmentManager.findFragmentById(R.id.primary_content_container)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.auth_user_profile_title)
        getToolbar()?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            setSupportActionBar(this)
        }
        binding.appBarDivider.visibility = View.GONE
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.primary_content_container,
                UserProfileScreen.newInstance(
                    intent.getStringExtra(deeplinkExtraKey),
                    intent.getBooleanExtra(performSignOutExtraKey, false),
                    intent.getSerializableExtra("REQUIRED_FIELDS_ARG") as? Set<UserInfo.RequiredFields>
                ),
                UserProfileScreen.screenTag
            ).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.m_save, menu)
        saveMenuItem = menu.findItem(R.id.mi_content_save)
        // The item is hidden each time the menu is created, and the profile screen reveals it
        // later through setSaveMenuItemVisible.
        setSaveMenuItemVisible(false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // When change-password is on top, the home button acts as back and pops it;
                // otherwise it cancels the profile session.
                if (findChangePasswordScreen() != null) {
                    onBackPressed()
                } else {
                    findUserProfileScreen()?.onSessionCancelled()
                }
            }
            R.id.mi_content_save -> {
                findUserProfileScreen()?.onFormSubmitted()
            }
        }
        // Every item, handled or not, is reported as consumed, and the superclass is never called.
        return true
    }

    override fun createPresentationModel() = UserProfileActivityPm()

    override fun createBinding(inflater: LayoutInflater) =
        ActivityBaseBinding.inflate(inflater)

    fun showChangePasswordScreen() {
        // Without the profile screen nothing happens, so the metric below is reported only when
        // the transition is actually made.
        if (findUserProfileScreen() != null) {
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in_short,
                R.anim.fade_out_short,
                R.anim.fade_in_short,
                R.anim.slide_out_short,
            ).replace(
                R.id.primary_content_container,
                ChangePasswordScreen.create()
            ).addToBackStack(null).commit()
            presentationComponent.analyticsManager().reportMetric(
                R.string.ym_location_change_password,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }
    }

    private fun findChangePasswordScreen(): ChangePasswordScreen? {
        // Only the last fragment in the manager's list is checked, so this finds change-password
        // only while it is that last fragment.
        val fragment = supportFragmentManager.fragments.lastOrNull()
        return fragment as? ChangePasswordScreen
    }

    private fun findUserProfileScreen(): UserProfileScreen? {
        // Looked up by the same tag used when the fragment was added in onCreate.
        val fragment = supportFragmentManager.findFragmentByTag(UserProfileScreen.screenTag)

        return fragment as? UserProfileScreen
    }

    companion object {
        /**
         * Intent extra key for the deeplink passed to this activity
         */
        val deeplinkExtraKey: String =
            ActivityUtils.withPackagePrefix("EXTRA_DEEPLINK")
        private val performSignOutExtraKey =
            ActivityUtils.withPackagePrefix("EXTRA_PERFORM_SIGN_OUT")

        /**
         * Creates intent for starting this activity
         *
         * @param context current context
         * @param deeplink deeplink identifier to start with
         *
         * @return prepared intent
         */
        @JvmStatic
        fun newDeeplinkIntent(context: Context, deeplink: String): Intent {
            // Only the deeplink is set, so the sign-out flag reads as false and the
            // required-fields extra is absent.
            return Intent(context, UserProfileActivity::class.java).putExtra(deeplinkExtraKey, deeplink)
        }

        /**
         * Creates intent for starting this activity
         *
         * @param context current context
         * @param performSignOut sign-out flag passed to the profile screen
         * @param requiredFields required profile fields
         *
         * @return prepared intent
         */
        @JvmStatic
        fun createRequiredFieldsIntent(
            context: Context,
            performSignOut: Boolean,
            requiredFields: Set<UserInfo.RequiredFields> = setOf()
        ): Intent {
            return Intent(context, UserProfileActivity::class.java).apply {
                putExtra(performSignOutExtraKey, performSignOut)
                // EnumSet.copyOf throws on an empty collection that is not already an EnumSet,
                // because it cannot infer the enum type, so empty input takes noneOf instead;
                // either way a Serializable set is stored for onCreate to read back.
                putExtra("REQUIRED_FIELDS_ARG", if (requiredFields.isEmpty()) {
                    EnumSet.noneOf(UserInfo.RequiredFields::class.java)
                } else {
                    EnumSet.copyOf(requiredFields)
                })
            }
        }
    }

}
