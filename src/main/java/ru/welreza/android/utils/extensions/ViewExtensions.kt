/*
 * Kotlin extensions on View for visibility switching, dp and resource lookups, margin and size
 * edits, showing and hiding the keyboard, throttled listeners and a blink animation. The margin
 * setters all go through changeLayoutParams, which edits the view's existing margin params and
 * reassigns them so the change is applied. The listener helpers wrap each callback in a
 * DoubleRunChecker's runThrottled. Both keyboard helpers get the InputMethodManager from the
 * view's context.
 */
@file:JvmName("ViewExtensions")

package ru.welreza.android.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import ru.welreza.android.utils.DoubleRunChecker
import ru.welreza.android.utils.UiUtils

fun View.isViewVisible(): Boolean {
    return visibility == View.VISIBLE
}


/**
 * The lookup waits until the first access and is not synchronized, so use it from the UI thread
 * only; the !! throws at that access if no view with this id exists.
 */
fun <T : View> View.findViewLazy(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id)!! }

/**
 * Any side left out becomes 0 rather than keeping its current padding.
 */
fun View.setPaddings(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setPadding(left, top, right, bottom)
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    if (visible) makeVisible() else makeInvisible()
}

fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}


/**
 * The result is truncated, not rounded; for example, 3 dp at density 1.5 gives 4.5, which becomes
 * 4.
 */
fun View.dpToPx(dp: Int): Int {
    return TypedValue
        .applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
}

fun View.getString(@StringRes idRes: Int): String {
    return resources.getString(idRes)
}

fun View.getDimensionPixelSize(@DimenRes id: Int): Int {
    return context.resources.getDimensionPixelSize(id)
}

/**
 * The check skips the setter when the state is already right, as in makeGone and makeInvisible.
 */
fun View.makeVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.makeGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.makeInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.getColor(@ColorRes idRes: Int): Int = ContextExtensions.getColor(context, idRes)

fun View.disableAutofill() {
    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
}

fun View.isGone(): Boolean = visibility == View.GONE

fun View.setTopMargin(topMargin: Int) {
    changeLayoutParams {
        this.topMargin = topMargin
    }
}

fun View.setStartMargin(start: Int) {
    changeLayoutParams {
        setMarginStart(start)
    }
}

/**
 * Unlike setVisibleOrGone, this writes visibility only when the state actually changes.
 */
fun View.setVisibleOrGoneIfChanged(visible: Boolean) {
    if (visible) {
        makeVisible()
    } else {
        makeGone()
    }
}

fun View.setLayoutHeight(height: Int) {
    // This needs non-null layout params, so the view must already have them, for example after
    // being added to a parent; reassigning them requests a new layout.
    val params = layoutParams
    params.height = height
    layoutParams = params
}

fun View.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

/**
 * Applies [params] only when the view's layout params support margins.
 */
fun View.changeLayoutParams(params: ViewGroup.MarginLayoutParams.() -> Unit) {
    // Views whose params lack margins are left untouched without any error, so the margin setters
    // that use this do nothing for them.
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        params(lp)
        // Reassigning the same object is what makes the view apply the edited margins.
        layoutParams = lp
    }
}

fun View.setBackgroundDrawable(drawable: Drawable?) {
    UiUtils.applyBackground(this, drawable)
}

fun View.getDrawable(@DrawableRes id: Int, @Px size: Int?): Drawable? {
    return ContextExtensions.getDrawable(context, id, size)
}

fun View.setBottomMargin(bottomMargin: Int) {
    changeLayoutParams {
        this.bottomMargin = bottomMargin
    }
}

fun View.hideKeyboard(clearFocus: Boolean = true) {
    // Focus is cleared before hiding so a focused field does not keep the keyboard active.
    if (clearFocus) {
        clearFocus()
    }
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Waits for the next layout pass, then focuses the view and shows the keyboard.
 */
fun View.requestFocusAndShowKeyboard() {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val view = this@requestFocusAndShowKeyboard
            // Posting delays the focus request until after the current layout pass finishes; the
            // keyboard is shown only if the view accepts focus.
            view.post {
                if (view.requestFocus()) {
                    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(view, 0)
                }
            }
            // The listener removes itself, so the focus and keyboard step runs once per call
            // rather than on every layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Sets a click listener whose callback is passed through [checker] to suppress repeated calls.
 */
inline fun View.setOnClickWithDoubleCheck(
    checker: DoubleRunChecker,
    crossinline callback: (view: View) -> Unit
) {
    setOnClickListener { view ->
        checker.runThrottled {
            callback.invoke(view)
        }
    }
}

/**
 * Sets a focus change listener whose callback is passed through [checker] to suppress repeated calls.
 */
inline fun View.setOnFocusChangedWithDoubleCheck(
    checker: DoubleRunChecker,
    crossinline callback: (view: View, hasFocus: Boolean) -> Unit
) {
    setOnFocusChangeListener { view, hasFocus ->
        checker.runThrottled {
            callback.invoke(view, hasFocus)
        }
    }
}

fun View.setOnFocusChangeDelayedListener(callback: View.OnFocusChangeListener) {
    // Each call creates its own checker, so throttling state is not shared with other listeners.
    setOnFocusChangedWithDoubleCheck(DoubleRunChecker(100)) { view, hasFocus ->
        callback.onFocusChange(view, hasFocus)
    }
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.getColorStateList(id: Int) = ContextExtensions.getColorStateList(context, id)

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun View.startBlinkAnimation(duration: Long = 70, startOffset: Long = 30, repeatCount: Int = 5) {
    // The alpha goes from 0 to 1, and the REVERSE mode turns every other pass into a fade-out;
    // with the defaults, repeatCount 5 gives six 70 ms passes.
    val animation = AlphaAnimation(0f, 1f)
    animation.duration = duration
    animation.startOffset = startOffset
    animation.repeatMode = Animation.REVERSE
    animation.repeatCount = repeatCount
    startAnimation(animation)
}
