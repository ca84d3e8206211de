/*
 * Describes the kinds of rows the recipient info screen shows. These are a read-only title and
 * value, an editable input, a text banner and a checkbox. The editable input carries its hint,
 * error, enabled flag, keyboard type, visual formatting and footer. Editable and checkbox rows
 * carry a RecipientFieldEnum id; static rows and banners have none.
 */
package ru.welreza.android.rptransfer.features.payment_flow.recipient_info

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

sealed class RecipientInfoFieldState {
    data class RecipientInfoFieldStateStatic(
        @StringRes val title: Int,
        val value: String,
    ) : RecipientInfoFieldState()

    /**
     * A non-null errorText marks the field invalid; RecipientInfoContentState.hasErrorText looks
     * only at this property.
     */
    data class RecipientInfoFieldStateModifiable(
        val id: RecipientFieldEnum,
        @StringRes val title: Int,
        val value: String,
        @StringRes val hint: Int,
        @StringRes val errorText: Int?,
        val enabled: Boolean = true,
        val transformation: VisualTransformation = VisualTransformation.None,
        val keyboardType: KeyboardType = KeyboardType.Text,
        @StringRes val footerText: Int? = null,
    ) : RecipientInfoFieldState()

    data class RecipientInfoFieldStateBanner(
        @StringRes val text: Int,
    ) : RecipientInfoFieldState()

    /**
     * Its id comes from the same enum as the editable fields, so both kinds share one key space.
     */
    data class RecipientInfoFieldStateCheckbox(
        val id: RecipientFieldEnum,
        @StringRes val title: Int,
        val checked: Boolean,
    ) : RecipientInfoFieldState()
}
