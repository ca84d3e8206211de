/*
 * Two UI helpers: a 200 ms vibration that uses VibrationEffect on Android O and later and the
 * older millisecond call below that. The other moves a Snackbar's view to the top and returns the
 * same instance for chaining.
 */
package ru.welreza.mobileapp.widget.custom

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.widget.FrameLayout
import ru.welreza.mobileapp.widget.Snackbar

fun Context.vibrate() {
    val vibrator = getSystemService(Vibrator::class.java)
    vibrator?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(200)
        }
    }
}

fun Snackbar.placeAtTop(): Snackbar {
    // With layout params of any other type, the position is left unchanged.
    val params = getView().layoutParams as? FrameLayout.LayoutParams
    params?.let {
        it.gravity = Gravity.TOP
        getView().layoutParams = it
    }
    setAnimationMode(1)
    return this
}
