/*
 * Starts other activities for its host FragmentActivity: feedback, settings, payments, postal
 * code, about, profile or sign-in, transfers, web pages and deeplinks. Each method takes the
 * activity from BaseNavigator and does nothing, returning Unit, when that activity is null.
 * Profile, sign-in and booking-info screens start for a result, so the host receives their
 * outcome; the rest start plainly. Deeplinks go two ways: openDeeplink builds the intent with
 * DeepLinkIntentFactory, while handleDeeplink routes two fixed links to local screens and all
 * others to UserProfileActivity.
 */
package com.norroria.welreza.client.android.ui.more

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory
import com.norroria.welreza.client.android.base.view.BaseNavigator
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.about.AboutAppScreen
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.feedback.FeedbackActivity
import com.norroria.welreza.client.android.ui.order_courier.CourierActivity
import com.norroria.welreza.client.android.ui.pc.PostalCodeActivity
import com.norroria.welreza.client.android.ui.po.booking_info.PostOfficeBookingInfoScreen
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity
import com.norroria.welreza.client.android.ui.tracking.details.postofficesmap.TrackedItemDetailsPostOfficeActivity
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.payments.PaymentContract

@PerActivity
class MoreNavigation(
    fragmentActivity: FragmentActivity,
    private val deepLinkIntentFactory: DeepLinkIntentFactory
) : BaseNavigator(fragmentActivity) {

    fun openFeedback() = activity?.let { context ->
        context.startActivity(FeedbackActivity.createIntent(context))
    } ?: Unit

    fun openSettings() = activity?.let { context ->
        context.startActivity(UserSettingsActivity.createIntent(context))
    } ?: Unit

    fun openPayments() = activity?.let { context ->
        context.startActivity(PaymentContract.createIntent(context))
    } ?: Unit

    fun openPostalCode() = activity?.let { context ->
        context.startActivity(PostalCodeActivity.createIntent(context))
    } ?: Unit

    fun openAboutApp() = activity?.let { context ->
        context.startActivity(AppActivity.createIntent(context, AboutAppScreen.getContract()))
    } ?: Unit

    /**
     * The caller's requestCode comes back with the result of either the profile or the sign-in
     * screen.
     */
    fun openUserProfileOrSignIn(isSignedIn: Boolean, requestCode: Int) = activity?.let { context ->
        if (isSignedIn) {
            context.startActivityForResult(
                UserProfileActivity.createRequiredFieldsIntent(context, false),
                requestCode
            )
        } else {
            context.startActivityForResult(
                SignInAndFeatureConnectActivity.createIntent(context),
                requestCode
            )
        }
    } ?: Unit

    fun openTransfers() = activity?.let { context ->
        context.startActivity(TransfersContract.createIntent(context))
    } ?: Unit

    /**
     * WebViewActivity.createIntent takes the title before the url, the reverse of this method's
     * parameters.
     */
    fun openWebView(url: String, title: String) = activity?.let { context ->
        context.startActivity(WebViewActivity.createIntent(context, title, url))
    } ?: Unit

    /**
     * Unlike handleDeeplink, the intent comes from DeepLinkIntentFactory's flagged variant.
     */
    fun openDeeplink(deeplink: String) = activity?.let { context ->
        context.startActivity(deepLinkIntentFactory.createIntentWithFlag(context, deeplink))
    } ?: Unit

    /**
     * With no bookings the deeplink is handled directly. Otherwise only the first booking is
     * shown, and the deeplink travels with it into the booking-info screen, started with request
     * code 20.
     */
    fun openBookingInfoOrDeeplink(deeplink: String, bookings: List<OpsBookingInfoEntity>) =
        activity?.let { context ->
            if (bookings.isEmpty())
                handleDeeplink(deeplink)
            else
                context.startActivityForResult(
                    PostOfficeBookingInfoScreen.createIntent(context, bookings.first(), deeplink),
                    20
                )
        } ?: Unit

    /**
     * Matching is by exact string, so any variation of the two fixed links goes to the profile
     * activity.
     */
    fun handleDeeplink(deeplink: String) = activity?.let { context ->
        when (deeplink) {
            "mobileapp://courier/summoning" -> {
                context.startActivity(CourierActivity.createIntent(context, null))
            }
            "mobileapp://more/ops/booking" -> {
                context.startActivity(Intent(context, TrackedItemDetailsPostOfficeActivity::class.java).apply {
                    // The postal code is handed over once and then cleared from the host activity's intent
                    val postalCode = activity?.intent?.getStringExtra("EXTRA_POSTAL_CODE")
                    activity?.intent?.removeExtra("EXTRA_POSTAL_CODE")
                    // The postal code read above may be null when the host intent had none or an
                    // earlier call already removed it.
                    putExtra("BOOKING_FILTER", true)
                    putExtra("EXTRA_POSTAL_CODE", postalCode)
                })
            }
            else -> {
                // Every other deeplink is passed to UserProfileActivity as it stands.
                context.startActivity(UserProfileActivity.newDeeplinkIntent(context, deeplink))
            }
        }
    } ?: Unit

    companion object
}
