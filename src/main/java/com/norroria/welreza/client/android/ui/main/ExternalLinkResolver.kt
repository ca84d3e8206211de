/*
 * Turns an incoming launch intent into a stack of screens, starts those screens, then finishes the
 * launching activity. shouldHandle decides whether an intent needs routing at all. route handles
 * internal account actions first, then view links, in one of three ways: it parses the link into
 * an internal link, unwraps the deeplink parameter of a resolver link, or passes the intent
 * through a chain of handlers for tracking and sign-in paths. Every path fills one
 * TaskStackBuilder, and a stack left empty falls back to the main screen. resolveDynamicLink
 * supplies the link URI, preferring an already resolved Firebase dynamic link over the intent's
 * own data.
 */
package com.norroria.welreza.client.android.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.app.TaskStackBuilder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory
import com.norroria.welreza.client.android.base.gcm.markOpenedByPush
import com.norroria.welreza.client.android.base.helper.DynamicLinkManualParser
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import java.util.regex.Pattern
import javax.inject.Singleton
import ru.welreza.android.domain.helper.BarcodeHelper
import ru.welreza.android.utils.ToastFactory

@Singleton
class ExternalLinkResolver(
    private val barcodeHelper: BarcodeHelper,
    private val deepLinkIntentFactory: DeepLinkIntentFactory
) {

    /**
     * Delegates stack building to DeepLinkIntentFactory and applies the push mark only when
     * fromPush is true, so other links stay unmarked.
     */
    private fun buildTaskStack(context: Context, link: String, fromPush: Boolean): TaskStackBuilder {
        val taskStackBuilder = deepLinkIntentFactory.buildTaskStack(context, link)
        if (fromPush) {
            taskStackBuilder.markOpenedByPush()
        }
        return taskStackBuilder
    }

    /**
     * True for any action other than MAIN. A MAIN intent is handled only when it carries a link,
     * and plain intent data counts because resolveDynamicLink falls back to it.
     */
    fun shouldHandle(intent: Intent): Boolean {
        return intent.action != Intent.ACTION_MAIN || resolveDynamicLink(intent) != null
    }

    @Suppress("DEPRECATION")
    fun route(intent: Intent, activity: Activity) {
        val action = intent.action
        val uri = resolveDynamicLink(intent)
        // Starts empty. Each branch below either fills it or replaces it with a stack built from a
        // link, and a stack still empty at the end gets the main screen.
        var taskStackBuilder = TaskStackBuilder.create(activity)

        // first of all: check if it is an internal action
        if (action != null) {
            // Each account action puts the main screen first so it sits beneath the target screen.
            // An action not listed here adds nothing and ends in the main-screen fallback.
            when (action) {
                "ru.welreza.android.data.auth.action.ADD_ACCOUNT_ACTION" -> {
                    taskStackBuilder.addNextIntent(MainActivity.createIntent(activity))
                    taskStackBuilder.addNextIntent(
                        SignInActivity.createIntent(activity, null),
                    )
                }
                "ru.welreza.android.data.auth.action.REMOVE_ACCOUNT_ACTION" -> {
                    taskStackBuilder.addNextIntent(MainActivity.createIntent(activity))
                    // The remove and view-profile actions differ only in the flag passed to
                    // createRequiredFieldsIntent: true for remove, false for view.
                    taskStackBuilder.addNextIntent(
                        UserProfileActivity.createRequiredFieldsIntent(activity, true),
                    )
                }
                "ru.welreza.android.data.auth.action.VIEW_USER_PROFILE" -> {
                    taskStackBuilder.addNextIntent(MainActivity.createIntent(activity))
                    taskStackBuilder.addNextIntent(
                        UserProfileActivity.createRequiredFieldsIntent(activity, false),
                    )
                }
                Intent.ACTION_VIEW -> {
                    // Matches the app's deeplink scheme ignoring case, or any URI whose text
                    // contains the payment path. A null uri prints as "null" and so fails the
                    // second test.
                    if (intent.scheme.equals(
                            activity.getString(R.string.deeplink_scheme),
                            ignoreCase = true,
                        ) || uri.toString().contains("/pay?barcode=")
                    ) {
                        // deeplink scheme or payment link: parse it into an internal link
                        val fromPush = PUSH == intent.getStringExtra(SOURCE_EXTRA)
                        val internalLink = DynamicLinkManualParser.resolveDynamicLink(uri!!)
                        taskStackBuilder = buildTaskStack(activity, internalLink.toString(), fromPush)
                    } else {
                        if (isResolverLink(activity, uri)) {
                            val link = uri?.let {
                                uri.getQueryParameter("deeplink")
                            }
                            val url = "mobileapp://$link"
                            taskStackBuilder = buildTaskStack(activity, url, fromPush = false)
                        } else {
                            // Handlers are tried in order, tracking paths first and then the
                            // sign-in path. If neither matches, the builder stays empty and the
                            // main-screen fallback applies.
                            TrackingHandler(activity, barcodeHelper)
                                .chain(SignInHandler(activity))
                                .dispatch(intent, taskStackBuilder)
                        }
                    }
                }
            }
        }

        if (taskStackBuilder.intentCount == 0) {
            taskStackBuilder.addNextIntent(MainActivity.createIntent(activity))
        }

        // Each intent is started in stack order without a transition animation. The resolver
        // activity finishes only after all of them have been started.
        for (stackIntent in taskStackBuilder) {
            stackIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            activity.startActivity(stackIntent)
        }

        activity.finish()
    }

    private fun isResolverLink(context: Context, uri: Uri?): Boolean {
        return (
            uri != null &&
                uri.host != null &&
                uri.host == context.getString(R.string.dynamic_links_url_host) &&
                uri.path != null &&
                uri.path == context.getString(R.string.dynamic_links_url_path_prefix)
            )
    }

    @Suppress("MagicNumber")
    private fun resolveDynamicLink(intent: Intent): Uri? {
        // getDynamicLink returns a Task, and its result is read only if the task has already
        // completed at this moment. A link that is still resolving is therefore ignored, and the
        // intent's data is used instead.
        val task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        var uri: Uri? = null

        if (task.isComplete) {
            uri = task.result?.link
        }
        if (uri == null) {
            uri = intent.data
        }
        return uri
    }

    private abstract class IntentHandler {

        /**
         * Next handler in a singly linked chain; null marks the end.
         */
        private var next: IntentHandler? = null

        /**
         * Appends the handler at the end of the chain and returns this head, so
         * a.chain(b).chain(c) tries a, then b, then c.
         */
        fun chain(handler: IntentHandler): IntentHandler {
            if (next == null) {
                next = handler
            } else {
                next!!.chain(handler)
            }
            return this
        }

        /**
         * The first handler whose matches returns true handles the intent, and the rest are
         * skipped. With no match, the builder comes back unchanged.
         */
        fun dispatch(sourceIntent: Intent, builder: TaskStackBuilder): TaskStackBuilder {
            if (matches(sourceIntent)) {
                return handleIntent(sourceIntent, builder)
            }
            return if (next != null) {
                next!!.dispatch(sourceIntent, builder)
            } else {
                builder
            }
        }

        protected abstract fun matches(intent: Intent): Boolean

        protected abstract fun handleIntent(intent: Intent, builder: TaskStackBuilder): TaskStackBuilder
    }

    private class TrackingHandler(private val context: Context, private val barcodeHelper: BarcodeHelper) :
        IntentHandler() {

        override fun matches(intent: Intent): Boolean {
            // Matches when the path contains either the tracking path or the payment path resource
            // string as a substring.
            return intent.data != null && (
                intent.data!!.path!!.contains(context.getString(R.string.tracking_path)) ||
                    intent.data!!.path!!.contains(context.getString(R.string.data_need_to_pay_path))
                )
        }

        @Suppress("LongRegexGroup")
        override fun handleIntent(intent: Intent, builder: TaskStackBuilder): TaskStackBuilder {
            val intentStr = intent.dataString
            // Finds the first code that is either 14 consecutive digits, or one of the listed
            // letters followed by any letter, nine digits and two letters. find scans the whole
            // data string, so a run of 16 digits yields its first 14.
            val p = Pattern.compile("([0-9]{14})|([RCELSVZrcelsvz][A-Za-z][0-9]{9}[A-Za-z]{2})")
            val matcher = p.matcher(intentStr)
            // Both format and checksum must pass; a match that fails either check is treated like
            // no match.
            if (matcher.find() && barcodeHelper.validateBarcode(matcher.group()).let { it.formatValid && it.checksumValid }) {
                val group = matcher.group()
                builder.addNextIntent(MainActivity.createTabIntent(context, 0))
                builder.addNextIntent(
                    TrackedItemDetailsActivity.createDetailsIntent(context, group, true, true, false),
                )
            } else {
                // For an invalid or missing code, a short toast is shown and only tab 0 of the
                // main screen is opened.
                ToastFactory.createShortToast(context, R.string.redirect_barcode_invalid)!!
                    .show()
                builder.addNextIntent(MainActivity.createTabIntent(context, 0))
            }

            return builder
        }
    }

    private class SignInHandler(private val context: Context) : IntentHandler() {

        override fun matches(intent: Intent): Boolean {
            // Unlike tracking, the path must equal the sign-in path exactly. TextUtils.equals
            // returns false for a null path instead of throwing.
            return intent.data != null &&
                TextUtils.equals(intent.data!!.path, context.getString(R.string.signin_path))
        }

        override fun handleIntent(intent: Intent, builder: TaskStackBuilder): TaskStackBuilder {
            builder.addNextIntent(MainActivity.createIntent(context))
            builder.addNextIntent(SignInActivity.createIntent(context, null))
            return builder
        }
    }
}
