package ru.welreza.android.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.Window

/**
 * Keyboard and main-thread helpers under the name that the input screens use; each hands on to
 * [AppUtils].
 */
object KeyboardUtils {

    @JvmStatic fun getMainHandler(): Handler = AppUtils.getMainHandler()
    @JvmStatic fun getHandler(): Handler = AppUtils.getMainHandler()
    @JvmStatic fun post(runnable: Runnable) = AppUtils.post(runnable)
    @JvmStatic fun postDelayed(runnable: Runnable, delayMillis: Long) = AppUtils.postDelayed(runnable, delayMillis)
    @JvmStatic fun removeCallbacks(runnable: Runnable) = AppUtils.removeCallbacks(runnable)
    @JvmStatic fun cancel(runnable: Runnable) = AppUtils.removeCallbacks(runnable)
    @JvmStatic fun runOnMainThread(runnable: Runnable) = AppUtils.runOnUiThread(runnable)

    @JvmStatic fun hasJellyBean() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
    @JvmStatic fun isLollipopOrHigher() = AppUtils.isApi21()

    @JvmStatic fun hideKeyboard(activity: Activity?) = AppUtils.hideKeyboard(activity)
    @JvmStatic fun hideKeyboard(activity: Activity?, focusEater: View) = AppUtils.hideKeyboard(activity, focusEater)
    @JvmStatic fun hide(activity: Activity?, focusEater: View) = AppUtils.hideKeyboard(activity, focusEater)
    @JvmStatic fun hideKeyboard(window: Window) = window.currentFocus?.let { AppUtils.hideKeyboard(window, it) } ?: false
    @JvmStatic fun hideKeyboard(window: Window, focusEater: View) = AppUtils.hideKeyboard(window, focusEater)
    @JvmStatic fun hideSoftInput(window: Window, focusEater: View) = AppUtils.hideKeyboard(window, focusEater)
    /** Hides the keyboard shown for [view], then gives focus to [focusEater]. */
    @JvmStatic fun hideKeyboard(view: View?, focusEater: View) {
        if (view != null) AppUtils.hideKeyboard(view)
        focusEater.requestFocus()
    }
    @JvmStatic fun hideKeyboard(view: View) = AppUtils.hideKeyboard(view)

    @JvmStatic fun showKeyboard(view: View?) { if (view != null) AppUtils.showKeyboard(view) }
    @JvmStatic fun show(view: View) = AppUtils.showKeyboard(view)
    @JvmStatic fun showSoftInput(view: View) = AppUtils.showKeyboard(view)
    @JvmStatic fun showKeyboard(view: View, delayMillis: Long) = postDelayed({ AppUtils.showKeyboard(view) }, delayMillis)
    @JvmStatic fun showKeyboard(window: Window, view: View) {
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        AppUtils.showKeyboard(view)
    }
    /** @return whether [view] took the focus, so that the keyboard could be shown for it */
    @JvmStatic fun tryShowKeyboard(view: View): Boolean {
        if (!view.requestFocus()) return false
        AppUtils.showKeyboard(view)
        return true
    }

    @JvmStatic fun copyToClipboard(context: Context?, label: CharSequence?, text: CharSequence?) =
        AppUtils.copyToClipboard(context, label, text)
}
