/*
 * Builds the "more" tab: a label that shows whether a user is signed in, plus click handlers that
 * pass each action to MoreNavigation. The presenter is refreshed on every start and answers
 * through showUserInfo or showLoggedOut, which keep the label's tag and the userInfo field in
 * step. Auth is opened for a result. On success the returned user is shown, and if the user has
 * just registered, a success dialog is shown at once or held back until onResume.
 */
package com.norroria.welreza.client.android.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.auth.model.UserInfoParcel
import com.norroria.welreza.client.android.ui.main.BaseNavigationFragment
import com.norroria.welreza.client.android.ui.shared.view.dialog.SuccessFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_more_navigation.*
import ru.welreza.android.extensions.view.hide
import ru.welreza.android.extensions.view.show

class MoreFragment : BaseNavigationFragment(), MoreView {

  companion object {

    /**
     * Request code passed to openAuth and matched again in onActivityResult.
     */
    private const val RQ_AUTH = 1

    /**
     * Keys read from the auth result intent; they are internal so that code elsewhere in the
     * module can write them.
     */
    internal const val EXTRA_USER_INFO = "EXTRA_USER_INFO"
    internal const val EXTRA_REGISTERED = "EXTRA_REGISTERED"
  }

  @Inject
  lateinit var mNavigation: MoreNavigation

  private var userInfo: UserInfoParcel? = null
  /**
   * Set when a registration success arrives while the fragment is not resumed; onResume reads it
   * and then clears it.
   */
  private var showRegisteredOnResume = false

  override fun getLayoutResId() = R.layout.fragment_more_navigation

  override fun getMenuResId() = R.menu.m_more

  override fun getMainPresenter() = getNavigationPresenter()

  fun getNavigationPresenter(): MoreNavigationPresenter = mainComponent.moreNavigationPresenter()

  override fun getTabPosition() = 3

  override fun getTitleResId() = R.string.bottom_navigation_item_more

  override fun injectDependencies() {

    mainComponent.inject(this)
  }

  /**
   * The presenter is refreshed on each start, so the auth label is updated after returning from
   * another screen; the cast requires the presenter to be a MoreNavigationPresenter.
   */
  override fun onStart() {

    super.onStart()

    (presenter as MoreNavigationPresenter).refresh()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    super.onViewCreated(view, savedInstanceState)

    // Any success dialog that is still attached is dismissed when the view is created again.
    SuccessFragment.dismiss(fragmentManager)
  }

  override fun onResume() {

    super.onResume()

    if (showRegisteredOnResume) {

      showRegisteredSuccess()

      // Clearing the flag means one registration shows the dialog only once.
      showRegisteredOnResume = false
    }
  }

  override fun reloadContent() {

    reloadFragment()
  }

  override fun showAuthLabel() {

    drawer_auth_label.show()
  }

  override fun hideAuthLabel() {

    drawer_auth_label.hide()
  }

  override fun showLoggedOut() {

    drawer_auth_label.apply {

      // A null tag marks the label as signed out; showUserInfo puts the user into the tag instead.
      tag = null

      setText(R.string.bottom_navigation_more_auth)
    }

    // A null userInfo makes onAuthClick pass false to openAuth.
    userInfo = null
  }

  override fun showUserInfo(userInfoViewModel: UserInfoParcel) {

    drawer_auth_label.apply {

      tag = userInfoViewModel

      setText(R.string.bottom_navigation_other_item_my_profile)
    }

    userInfo = userInfoViewModel
  }

  @OnClick

  fun onAboutAppClick() {

    mNavigation.openAboutApp()
  }

  @OnClick

  fun onAuthClick() {

    // The first argument is true only after showUserInfo and before showLoggedOut.
    mNavigation.openAuth(null != userInfo, RQ_AUTH)
  }

  @OnClick

  fun onFeedbackClick() {

    mNavigation.openFeedback()
  }

  @OnClick

  fun onNotificationClick() {

    mNavigation.openNotifications()
  }

  @OnClick

  fun onPostalCodeClick() {

    mNavigation.openPostalCode()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    if (resultCode == Activity.RESULT_OK) {

      when (requestCode) {

        // With null data nothing happens. With data but no user extra, only the menu is refreshed.
        RQ_AUTH -> if (data != null) {

          data.getParcelableExtra<UserInfoParcel>(EXTRA_USER_INFO)?.let { userInfo ->

            showUserInfo(userInfo)

            if (data.getBooleanExtra(EXTRA_REGISTERED, false)) {

              showRegisteredSuccess()
            }
          }

          parentNavigation.refreshMenu()
        }
      }
    }
  }

  private fun showRegisteredSuccess() {

    // A result can arrive before the fragment resumes; in that case the dialog is deferred through
    // showRegisteredOnResume.
    if (isResumed) {

      SuccessFragment.show(R.string.auth_registered_successful, fragmentManager)
    }
    else {

      showRegisteredOnResume = true
    }
  }
}
