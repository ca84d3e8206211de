/*
 * Character caps the field sanitizers pass to take() when truncating input.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect

internal object FieldMaxLength {
    const val SMALL = 17
    const val MEDIUM = 35
    const val LARGE = 50
    const val XLARGE = 75
    const val XXLARGE = 105
}
