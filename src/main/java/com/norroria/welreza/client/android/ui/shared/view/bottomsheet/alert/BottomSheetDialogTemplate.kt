package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.ui.shared.view.IdTextSource
import com.norroria.welreza.client.android.ui.shared.view.RawTextSource

/**
 * Arguments are positional. There is no sub-description and there are no buttons, so only the
 * cancel listener can fire.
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
