/*
 * Starts the auth-related screens from the activity held by BaseNavigator, one method per screen.
 * Each method does nothing when that activity is null. Otherwise it builds the screen's intent
 * through that screen's createIntent factory and launches it, passing requestCode so the result
 * returns to the launching activity.
 */
package com.norroria.welreza.client.android.ui.auth

import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.base.view.BaseNavigator
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity

@PerActivity
class AuthNavigator(activity: FragmentActivity) : BaseNavigator(activity) {
    fun openRegisteredMailLogin(requestCode: Int) {
        activity?.let { activity ->
            val intent = RegisteredMailLoginActivity.createIntent(activity)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * When showResult is false, the PEP screen is started without a result and requestCode is
     * ignored. Both branches build the same intent.
     */
    fun openPep(requestCode: Int, showResult: Boolean = true) {
        activity?.let { activity ->
            if (showResult) {
                val intent = PepActivity.createIntent(activity)
                activity.startActivityForResult(intent, requestCode)
            } else {
                val intent = PepActivity.createIntent(activity)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * The esiaToken may be null and is passed unchanged to SignInActivity's intent factory.
     */
    fun openSignIn(requestCode: Int, esiaToken: String?) {
        activity?.let { activity ->
            val intent = SignInActivity.createIntent(activity, esiaToken)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
