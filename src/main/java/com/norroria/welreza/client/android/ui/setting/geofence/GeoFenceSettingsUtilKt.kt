/*
 * Builds two background-location dialogs: one asks the user to grant the permission, and the other
 * points the user to system settings. Both use a custom title TextView whose text depends on
 * whether the device runs Android S or later, padded on the top, left and right. Each button runs
 * its callback only when that callback is not null.
 */
package com.norroria.welreza.client.android.ui.setting.geofence

import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.updatePadding

import com.norroria.welreza.client.android.R

import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.UiUtils

/**
 * Not now calls onNotNow and OK calls onPermission. A null callback just lets the button close the
 * dialog.
 */
fun createPermissionDialog(
    context: Context,
    onNotNow: (() -> Unit)?,
    onPermission: (() -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(context)
    val dialogTitleView =
        TextView(context, null, 0, R.style.TextView_WelreZa_Title2Primary).apply {
            setText(
                if (AppUtils.isAndroidSAndAbove())
                    R.string.allow_background_location_title_android_s_and_above
                else R.string.allow_background_location_title
            )

            // Each updatePadding call changes only the side it names. After the three calls, top,
            // left and right are 24 dp converted to pixels, and the bottom keeps the value the
            // style gave it.
            updatePadding(
                top = UiUtils
                    .dpToPx(context, 24f)
                    .toInt()
            )

            updatePadding(
                left = UiUtils
                    .dpToPx(context, 24f)
                    .toInt()
            )

            updatePadding(
                right = UiUtils
                    .dpToPx(context, 24f)
                    .toInt()
            )
        }
    // With setCancelable(false), the back key and outside taps cannot dismiss the dialog, so it
    // ends only through one of its two buttons.
    return builder
        .setCustomTitle(dialogTitleView)
        .setMessage(R.string.allow_background_location_description)
        .setNegativeButton(R.string.not_now) { _, _ -> onNotNow?.invoke() }
        .setPositiveButton(R.string.ok) { _, _ -> onPermission?.invoke() }
        .setCancelable(false)
        .create()
}

/**
 * Same title as createPermissionDialog, but the message also depends on Android S. The positive
 * Settings button calls onOpenSettings, and Not now calls onDismiss.
 */
fun createSettingsDialog(
    context: Context,
    onDismiss: (() -> Unit)?,
    onOpenSettings: (() -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(context)
    val dialogTitleView =
        TextView(context, null, 0, R.style.TextView_WelreZa_Title2Primary).apply {
            setText(
                if (AppUtils.isAndroidSAndAbove())
                    R.string.allow_background_location_title_android_s_and_above
                else R.string.allow_background_location_title
            )

            updatePadding(
                top = UiUtils
                    .dpToPx(context, 24f)
                    .toInt()
            )

            updatePadding(
                left = UiUtils
                    .dpToPx(context, 24f)
                    .toInt()
            )

            updatePadding(
                right = UiUtils
                    .dpToPx(context, 24f)
                    .toInt()
            )
        }
    return builder
        .setCustomTitle(dialogTitleView)
        .setMessage(
            if (AppUtils.isAndroidSAndAbove())
                R.string.allow_background_location_from_settings_description_android_s_and_above
            else
                R.string.allow_background_location_from_settings_description
        )
        .setNegativeButton(R.string.not_now) { _, _ -> onDismiss?.invoke() }
        .setPositiveButton(R.string.settings) { _, _ -> onOpenSettings?.invoke() }
        .setCancelable(false)
        .create()
}
