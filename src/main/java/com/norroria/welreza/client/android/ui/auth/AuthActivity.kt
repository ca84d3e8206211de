/*
 * Runs the entry sign-in/sign-up screen. Intents built in the companion carry an optional launch
 * story id and optional sign-up phone and email. injectDependencies must run first: it builds the
 * Dagger component that supplies the presenter and injects the navigator. Button clicks go to the
 * presenter, which calls back showSignIn or showSignUp, and these open child flows through the
 * navigator with request code 1. handleIntent turns the intent extras into a story to open, and
 * onActivityResult decides what to do when a child flow returns.
 */
package com.norroria.welreza.client.android.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import butterknife.OnClick
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.ActivityComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import kotlinx.android.synthetic.main.activity_auth.*
import ru.welreza.android.util.KeyFactory
import javax.inject.Inject

class AuthActivity : BaseActivity<AuthPresenter, AuthComponent>(), ActivityComponent<AuthComponent>, AuthView {
    companion object {
        private val EXTRA_LAUNCH_STORY_ID = KeyFactory.create("EXTRA_LAUNCH_STORY_ID")
        private val EXTRA_SIGN_UP_PHONE = KeyFactory.create("EXTRA_SIGN_UP_PHONE")
        private val EXTRA_SIGN_UP_EMAIL = KeyFactory.create("EXTRA_SIGN_UP_EMAIL")

        /**
         * hasLaunchStoryId checks only that this key is present, so any stored id counts,
         * including 1.
         */
        fun createIntent(context: Context, storyId: Int): Intent =
                Intent(context, AuthActivity::class.java).putExtra(EXTRA_LAUNCH_STORY_ID, storyId)

        /**
         * Each value is added only when non-null. For example, a phone with a null email stores
         * only the phone key, and handleIntent still takes the sign-up branch with a null email.
         */
        fun createSignUpIntent(context: Context, storyId: Int, signUpPhone: String?, signUpEmail: String?): Intent =
                createIntent(context, storyId).let { intent ->
                    if (signUpPhone != null) {
                        intent.putExtra(EXTRA_SIGN_UP_PHONE, signUpPhone)
                    }
                    if (signUpEmail != null) {
                        intent.putExtra(EXTRA_SIGN_UP_EMAIL, signUpEmail)
                    }
                    intent
                }
    }

    /**
     * Set by the inject call at the end of injectDependencies; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mAuthNavigator: AuthNavigator

    /**
     * Stays null until injectDependencies assigns it.
     */
    private var mAuthComponent: AuthComponent? = null

    /**
     * The !! throws if this is called before injectDependencies has built the component.
     */
    override fun getPresenter(): AuthPresenter = mAuthComponent!!.authPresenter()

    override fun getComponent(): AuthComponent? = mAuthComponent

    override fun injectDependencies() {
        super.injectDependencies()
        // The apply block injects this activity as soon as the component is built, so
        // mAuthNavigator is ready before getPresenter is first used.
        mAuthComponent = DaggerAuthComponent.builder()
                .pipeComponent(breadcrumbs())
                .activityModule(ActivityModule(this))
                .build()
                .apply { inject(this@AuthActivity) }
    }

    @OnClick(R.id.button_sign_in)
    fun onSignInClick() {
        presenter.onSignInClicked()
    }

    @OnClick(R.id.button_sign_up)
    fun onSignUpClick() {
        presenter.onSignUpClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every navigator call in this class uses request code 1, so only those results are
        // handled; other request codes and unmatched result codes are ignored.
        if (requestCode == 1) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Passes the child flow's result and data on to this activity's caller before
                    // closing.
                    setResult(resultCode, data)
                    finish()
                }
                2 -> {
                    // The email is null when data or its extra is missing; the last argument tells
                    // the flow whether a launch story id was supplied.
                    mAuthNavigator.openSignInWithEmail(1, data?.getStringExtra("USER_EMAIL"),
                            intent.hasExtra(EXTRA_LAUNCH_STORY_ID))
                }
                3 -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        toolbar.setTitle(R.string.auth_main_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
    }

    override fun trackScreen() {
        analytics().trackOpenScreen(
                R.string.ym_location_sign_up_and_sign_in,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
        )
    }

    override fun showSignIn() {
        mAuthNavigator.openSignIn(1)
        analytics().trackTap(
                R.string.ym_location_sign_up_and_sign_in,
                R.string.ym_target_button_sign_in,
                R.string.ym_id_tap
        )
    }

    override fun showSignUp() {
        mAuthNavigator.openSignUp(1)
        analytics().trackTap(
                R.string.ym_location_sign_up_and_sign_in,
                R.string.ym_target_button_sign_up,
                R.string.ym_id_tap
        )
    }

    /**
     * Returns false both when there is no intent and when the extra is absent.
     */
    override fun hasLaunchStoryId(): Boolean = intent?.hasExtra(EXTRA_LAUNCH_STORY_ID) == true

    override fun handleIntent() {
        intent?.run {
            // story id 1 is the default when the extra is absent
            when (getIntExtra(EXTRA_LAUNCH_STORY_ID, 1)) {
                1 -> {
                    if (hasExtra(EXTRA_SIGN_UP_PHONE) || hasExtra(EXTRA_SIGN_UP_EMAIL)) {
                        // getStringExtra returns null for a key that was never set, so one of
                        // these two values may be null.
                        mAuthNavigator.openSignUpStory(1, getStringExtra(EXTRA_SIGN_UP_PHONE), getStringExtra(EXTRA_SIGN_UP_EMAIL))
                    } else {
                        mAuthNavigator.openSignUpStory(1, null, null)
                    }
                }
                2 -> {
                    mAuthNavigator.openSignInStory(1)
                }
            }
        }
    }

    override fun getToolbar(): TypefaceToolbar = toolbar
}
