/*
 * Starts sign-in related screens from the activity this navigator holds. Each method does nothing
 * when that activity is absent.
 */
package com.norroria.welreza.client.android.ui.main

import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.base.view.BaseNavigator
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity

@PerActivity
class MainNavigator constructor(activity: FragmentActivity) : BaseNavigator(activity) {

    fun openSignInAndFeatureConnect() {
        activity?.let { activity ->
            activity.startActivity(
                SignInAndFeatureConnectActivity.createIntent(
                    context = activity
                )
            )
        }
    }

    /**
     * Starts sign-up with no email, so the intent carries a null email. The result returns to the
     * activity under requestCode.
     */
    fun openSignUp(requestCode: Int) {
        openSignUpForResult(requestCode, null, null)
    }

    /**
     * Passes email unless it is null or blank, otherwise defaultEmail. For example, a blank email
     * with defaultEmail set sends defaultEmail.
     */
    private fun openSignUpForResult(
        requestCode: Int,
        email: String?,
        defaultEmail: String?
    ) {
        activity?.let { activity ->
            activity.startActivityForResult(
                SignInActivity.createSignUpIntent(
                    activity,
                    if (email.isNullOrBlank()) {
                        defaultEmail
                    } else {
                        email
                    }
                ),
                requestCode
            )
        }
    }
}
