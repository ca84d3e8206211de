/*
 * Builds the fixed configs that BottomSheetDialog displays. One function makes a parcel-check info
 * alert whose description is supplied at runtime. An enum gives each entry a config made by one of
 * two private helpers. All other texts are string resources, resolved only when the dialog binds
 * them.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.ui.shared.view.IdTextSource
import com.norroria.welreza.client.android.ui.shared.view.RawTextSource

/**
 * Passes the first five constructor parameters by position and leaves secondaryButtonText at its
 * default. With both button texts null, the dialog shows no buttons.
 */
fun createParcelCheckInfoConfig(
    descriptionText: String
) = BottomSheetDialog.Companion.BottomSheetDialogConfig(
    DrawableColorRes(R.drawable.ic36_postal_box_open, R.color.grayscale_stone, false),
    IdTextSource(R.string.tracking_parcel_check_info_title),
    RawTextSource(descriptionText),
    null,
    null
)

/**
 * The fixed alerts that the payment, sending and tracking screens open by name: title and text,
 * with "OK" alone for a notice, or a main and a secondary button for a suggestion.
 */
enum class BottomSheetDialogTemplate(val config: BottomSheetDialog.Companion.BottomSheetDialogConfig) {
    // Each entry's config is created once, when the enum class initialises, and is shared by every
    // dialog opened from that entry.
    ADD_PAYMENT_CARD_DIALOG(suggestion(R.string.alert_add_payment_card_title, R.string.alert_add_payment_card_text)),
    BINDING_CARD_IN_PROGRESS_DIALOG(notice(R.string.alert_binding_card_in_progress_title, R.string.alert_binding_card_in_progress_text)),
    PEP_CONNECT_SUGGEST_DIALOG(suggestion(R.string.alert_pep_connect_title, R.string.alert_pep_connect_text)),
    PICKER_SUGGEST_DIALOG(suggestion(R.string.alert_picker_suggest_title, R.string.alert_picker_suggest_text)),
    SBP_SUBSCRIPTION_ACTIVATION_AWAITING_DIALOG(notice(R.string.alert_sbp_activation_awaiting_title, R.string.alert_sbp_activation_awaiting_text)),
    SBP_SUBSCRIPTION_FEATURE_DIALOG(notice(R.string.alert_sbp_feature_title, R.string.alert_sbp_feature_text)),
    SBP_SUBSCRIPTION_INFO_DIALOG(suggestion(R.string.alert_sbp_info_title, R.string.alert_sbp_info_text)),
    SBP_SUBSCRIPTION_PAYMENT_INFO_DIALOG(notice(R.string.alert_sbp_payment_info_title, R.string.alert_sbp_payment_info_text)),
}

/**
 * Gives a single main button labelled with R.string.ok. The icon and secondary button stay null,
 * so both are hidden.
 */
private fun notice(title: Int, text: Int) = BottomSheetDialog.Companion.BottomSheetDialogConfig(
    title = IdTextSource(title),
    description = IdTextSource(text),
    mainButtonText = IdTextSource(R.string.ok)
)

/**
 * Accept triggers the main-button callback and later the secondary one, and both report the same
 * result id.
 */
private fun suggestion(title: Int, text: Int) = BottomSheetDialog.Companion.BottomSheetDialogConfig(
    title = IdTextSource(title),
    description = IdTextSource(text),
    mainButtonText = IdTextSource(R.string.alert_suggestion_accept),
    secondaryButtonText = IdTextSource(R.string.alert_suggestion_later)
)
