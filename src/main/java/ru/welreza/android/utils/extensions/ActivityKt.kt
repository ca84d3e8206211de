/*
 * Extensions on activities and fragments for window insets, the soft keyboard, the bottom
 * navigation bar, screen brightness, system bar appearance and display cutouts, plus a contact
 * pick intent. Most helpers read or change the activity's window attributes and apply the changes
 * by assigning window.attributes back. hideNavigationWhenKeyboardClosed uses isKeyboardVisible to
 * decide whether to close the keyboard first and delay the slide-out of the bar.
 */
package ru.welreza.android.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.SafeRunnable
import ru.welreza.android.utils.UiUtils

fun Activity.fitDecorView() {
    // The listener is installed only below API 30; on newer releases the decor view keeps its
    // default dispatch.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        installCompatInsetsDispatch(window.decorView)
    }
}

/**
 * Before API 30 the first child that consumes the insets hides them from its siblings. As
 * androidx.core 1.16's ViewGroupCompat.installCompatInsetsDispatch (the build has core 1.12),
 * every child of [root] is handed the insets that [root] got.
 */
private fun installCompatInsetsDispatch(root: View) {
    root.setOnApplyWindowInsetsListener { view, insets ->
        view.onApplyWindowInsets(insets)
        if (view is ViewGroup) {
            // Every child receives the same insets the root got, whatever earlier siblings
            // consumed.
            for (i in 0 until view.childCount) view.getChildAt(i).dispatchApplyWindowInsets(insets)
        }
        // Consumed here, so the platform does not hand the children the insets a second time.
        @Suppress("DEPRECATION")
        insets.consumeSystemWindowInsets()
    }
}

fun createContactPickIntent(): Intent = Intent(
    Intent.ACTION_PICK,
    ContactsContract.Contacts.CONTENT_URI
).apply {
    type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
}

fun FragmentActivity.getScreenHeight(): Int {
    val displayMetrics = resources.displayMetrics
    return displayMetrics.heightPixels
}

fun FragmentActivity.getLayoutHeight(@androidx.annotation.LayoutRes layoutId: Int): Int {
    // With a null parent, the layout params of the layout's root are not used while measuring.
    val view = layoutInflater.inflate(layoutId, null)
    // An exact screen width and an unspecified height give the height the layout needs when it is
    // stretched to the full screen width.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return view.measuredHeight
}

fun FragmentActivity.hideKeyboard() {
    val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The decor view's token stands for the whole window, so the keyboard closes whichever view
    // has focus; HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
    inputManager.hideSoftInputFromWindow(this.window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun AppCompatActivity.hideNavigationWhenKeyboardClosed(
    view: View,
    bottomNavigation: BottomNavigationView?,
    delay: Long,
) {
    if (isKeyboardVisible(view)) {
        view.hideKeyboard()
        // The slide is posted after delay so that it starts once the keyboard has had time to
        // close; when no keyboard is shown it runs at once.
        AppUtils.runDelayed(object : SafeRunnable() {
            override fun runSafely() {
                hideBottomNavigationWithSlide(bottomNavigation)
            }
        }, delay)
    } else {
        hideBottomNavigationWithSlide(bottomNavigation)
    }
}

private fun hideBottomNavigationWithSlide(view: BottomNavigationView?) {
    view?.run {
        // The transition must begin before the visibility change so that Slide animates the bar
        // leaving; a null view does nothing.
        TransitionManager.beginDelayedTransition(this, Slide())
        makeGone()
    }
}

/**
 * isAtLeast also holds in later states, so a resumed activity counts as created.
 */
fun AppCompatActivity.isCreated(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

fun AppCompatActivity.isKeyboardVisible(view: View): Boolean {
    // A visible frame shorter than the root view by more than 128 dp is taken to mean the keyboard
    // is open. Example: if dpToPx gives 384 px, a root of 2000 px and a frame of 1200 px differ by
    // 800 px and the result is true.
    val threshold = UiUtils.dpToPx(this, 128f)
    val r = Rect()
    view.getWindowVisibleDisplayFrame(r)
    return view.rootView.height - r.height() > threshold
}

fun AppCompatActivity.isResumed(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

fun Activity.setScreenBrightness(brightness: Int) {
    // Only 0..100 inclusive is accepted; any other value throws IllegalArgumentException.
    if (brightness < 0 || brightness >= 101) {
        throw IllegalArgumentException("Brightness might be in 0..100")
    }
    val window = window
    val layoutParams = window.attributes
    // Scaled to the window's 0..1 range, so 75 becomes 0.75.
    layoutParams.screenBrightness = brightness / 100f
    // Assigning the attributes back is what makes the window apply the new brightness.
    window.attributes = layoutParams
}

fun Activity.setSystemBarsAppearance(lightStatusBars: Boolean, lightNavigationBars: Boolean) {
    val windowInsetsController = WindowCompat.getInsetsController(this.window, this.window.decorView)
    windowInsetsController.isAppearanceLightStatusBars = lightStatusBars
    windowInsetsController.isAppearanceLightNavigationBars = lightNavigationBars
}

val Activity.isFullScreenActivity: Boolean
    get() = window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

/**
 * A fragment that is not attached to an activity reports false.
 */
fun Fragment.isFullScreen(): Boolean = activity?.isFullScreenActivity ?: false

/**
 * On a display with a cutout (API 28+), hides or shows the status bar; [useCutoutArea] lets the
 * window's content reach into the cutout's short edges.
 */
fun Activity.hideStatusBarOnNotch(hide: Boolean, useCutoutArea: Boolean) {
    // Below API 28 nothing is changed, because the display cutout APIs are not available there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
    // The cutout mode is set before the cutout check, so it takes effect even when no cutout is
    // reported.
    window.attributes = window.attributes.apply {
        layoutInDisplayCutoutMode = if (useCutoutArea) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
    }
    // rootWindowInsets is null before the decor view is attached, and then the status bar is left
    // as it is, the same as on a display without a cutout.
    if (window.decorView.rootWindowInsets?.displayCutout == null) return
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (hide) controller.hide(WindowInsetsCompat.Type.statusBars()) else controller.show(WindowInsetsCompat.Type.statusBars())
}
