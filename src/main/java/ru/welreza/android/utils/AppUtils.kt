/*
 * Stateless helpers over the Android framework. One main-looper Handler, built lazily on first
 * use, is shared by every post, delay and removal call here. Version checks compare SDK_INT with a
 * version code, and many public names are aliases for the same check or call. The intent helpers
 * query the package manager first and start an activity only when one matches.
 */
package ru.welreza.android.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * Platform checks, main-thread posting, keyboard, clipboard and intents for external apps.
 */
object AppUtils {

    /**
     * lazy defers building the Handler until first access. With its default synchronized mode, the
     * Handler is created once, even across threads.
     */
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic fun getMainHandler(): Handler = uiHandler
    @JvmStatic fun getHandler(): Handler = uiHandler
    @JvmStatic fun getUIThreadHandler(): Handler = uiHandler
    @JvmStatic fun mainHandler(): Handler = uiHandler
    /**
     * Unlike the getters above, this returns a new Handler on each call. removeCallbacks on the
     * shared handler cannot cancel what is posted to it.
     */
    @JvmStatic fun createHandler(): Handler = Handler(Looper.getMainLooper())

    @JvmStatic fun post(runnable: Runnable) { uiHandler.post(runnable) }
    @JvmStatic fun postDelayed(runnable: Runnable, delayMillis: Long) { uiHandler.postDelayed(runnable, delayMillis) }
    @JvmStatic fun runDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)
    @JvmStatic fun postToUiThreadDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)
    @JvmStatic fun postToast(runnable: Runnable) = post(runnable)
    /**
     * Removes only the pending posts of this exact runnable from the shared handler; a runnable
     * that is already running is not stopped.
     */
    @JvmStatic fun removeCallbacks(runnable: Runnable) { uiHandler.removeCallbacks(runnable) }

    /** Runs [runnable] at once when called on the main thread, else posts it there. */
    @JvmStatic fun runOnUiThread(runnable: Runnable) {
        // Comparing loopers decides the thread. On a background thread with no looper, myLooper
        // returns null, so the runnable is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else uiHandler.post(runnable)
    }
    @JvmStatic fun runOnMainThread(runnable: Runnable) = runOnUiThread(runnable)
    @JvmStatic fun executeInMainThread(runnable: Runnable) = runOnUiThread(runnable)

    private fun atLeast(api: Int) = Build.VERSION.SDK_INT >= api
    @JvmStatic fun isApi21() = atLeast(Build.VERSION_CODES.LOLLIPOP)
    @JvmStatic fun isL() = isApi21()
    @JvmStatic fun isLollipopOrLater() = isApi21()
    @JvmStatic fun isMarshmallowOrLater() = atLeast(Build.VERSION_CODES.M)
    @JvmStatic fun isRuntimePermissionsSupported() = isMarshmallowOrLater()
    /** The app's pin code sits behind the device keystore's user authentication, which API 23 brings. */
    @JvmStatic fun isPinCodeRequired() = isMarshmallowOrLater()
    @JvmStatic fun isAtLeastNougat() = atLeast(Build.VERSION_CODES.N)
    @JvmStatic fun isNougatOrHigher() = isAtLeastNougat()
    @JvmStatic fun isAtLeastOreo() = atLeast(Build.VERSION_CODES.O)
    @JvmStatic fun isNotificationChannelsSupported() = isAtLeastOreo()
    @JvmStatic fun supportsAutofill() = isAtLeastOreo()
    @JvmStatic fun isAtLeastAndroidQ() = atLeast(Build.VERSION_CODES.Q)
    @JvmStatic fun isDarkModeSupported() = isAtLeastAndroidQ()
    @JvmStatic fun isSystemThemeSupported() = isAtLeastAndroidQ()
    @JvmStatic fun isAtLeastAndroidR() = atLeast(Build.VERSION_CODES.R)
    @JvmStatic fun isAndroidRAndAbove() = isAtLeastAndroidR()
    @JvmStatic fun isApi30OrHigher() = isAtLeastAndroidR()
    @JvmStatic fun isAtLeastAndroidS() = atLeast(Build.VERSION_CODES.S)
    @JvmStatic fun isAndroidSAndAbove() = isAtLeastAndroidS()
    @JvmStatic fun isAtLeastAndroidT() = atLeast(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic fun isNotificationPermissionRequired() = isAtLeastAndroidT()
    /**
     * ValueAnimator.areAnimatorsEnabled exists only from Oreo, so animations count as enabled on
     * older versions.
     */
    @JvmStatic fun isAnimationsEnabled() = !isAtLeastOreo() || ValueAnimator.areAnimatorsEnabled()

    @JvmStatic fun hideKeyboard(activity: Activity?) {
        val window = activity?.window ?: return
        // Falls back to the decor view when nothing has focus, because hiding the keyboard needs
        // only a window token.
        hideKeyboard(window, window.currentFocus ?: window.decorView)
    }
    @JvmStatic fun hideKeyboard(activity: Activity?, view: View) { activity?.window?.let { hideKeyboard(it, view) } }
    @JvmStatic fun dropKeyboard(activity: Activity?, view: View) = hideKeyboard(activity, view)
    @JvmStatic fun hideKeyboard(window: Window, view: View) {
        hideKeyboard(view)
        // Focus is cleared after the hide request, so the window is left with no focused view.
        window.currentFocus?.clearFocus()
    }
    /** @return whether the keyboard was shown and is now hidden */
    @JvmStatic fun hideKeyboard(view: View): Boolean =
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    /**
     * requestFocus runs first so that the view passed to showSoftInput is the focused one.
     * SHOW_IMPLICIT marks the request as not explicitly made by the user.
     */
    @JvmStatic fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic @JvmOverloads
    fun copyToClipboard(context: Context?, label: CharSequence?, text: CharSequence? = null) {
        // A null context, or a service that is not a ClipboardManager, makes the call return
        // without copying.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // With only one text argument, label becomes the copied text and the clip label is empty;
        // with both, each is used as given. Example: copyToClipboard(ctx, "abc") copies abc under
        // an empty label.
        clipboard.setPrimaryClip(ClipData.newPlainText(if (text == null) "" else label, text ?: label))
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept the default category, as an implicit
     * startActivity needs. A null context or intent gives false.
     */
    @JvmStatic fun canHandleIntent(context: Context?, intent: Intent?): Boolean =
        context != null && intent != null &&
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
    @JvmStatic fun canResolveIntent(context: Context?, intent: Intent?) = canHandleIntent(context, intent)
    @JvmStatic fun isIntentResolvable(context: Context?, intent: Intent?) = canHandleIntent(context, intent)
    @JvmStatic fun isIntentAvailable(context: Context?, intent: Intent?) = canHandleIntent(context, intent)
    @JvmStatic fun checkResolve(context: Context?, intent: Intent?) = canHandleIntent(context, intent)
    @JvmStatic fun canOpenLink(context: Context?, intent: Intent?) = canHandleIntent(context, intent)

    /** Starts [intent] when an app can handle it. @return whether one was started */
    @JvmStatic fun startIfResolvable(context: Context, intent: Intent): Boolean {
        if (!canHandleIntent(context, intent)) return false
        // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. The flag is added to
        // the caller's own intent object.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic fun openLink(context: Context, link: String) =
        startIfResolvable(context, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    @JvmStatic fun openUrl(context: Context, url: String) = openLink(context, url)
    @JvmStatic fun dialPhone(context: Context, number: String) =
        startIfResolvable(context, Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
    @JvmStatic fun dialNumber(context: Context, number: String) = dialPhone(context, number)
    @JvmStatic @JvmOverloads
    fun sendEmail(context: Context, email: String, text: String? = null): Boolean {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
        return startIfResolvable(context, intent)
    }
    @JvmStatic fun openEmailClient(context: Context, email: String) = sendEmail(context, email)
    @JvmStatic fun openSystemSettings(context: Context) = startIfResolvable(
        context,
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )
    @JvmStatic fun openMap(context: Context, location: Location) = startIfResolvable(
        context,
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}"))
    )
    /**
     * rtext lists the start and the end joined by '~'. A null start leaves that part empty, as in
     * rtext=~55.75,37.61.
     */
    @JvmStatic fun openRoute(context: Context, location: Location?, destination: Location) = startIfResolvable(
        context,
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "https://maps.yandex.ru/?rtext=" +
                    (location?.let { "${it.latitude},${it.longitude}" } ?: "") +
                    "~${destination.latitude},${destination.longitude}"
            )
        )
    )
}
