package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import androidx.annotation.StringRes
import com.norroria.welreza.client.android.R
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.ProductType.*

@get:StringRes
val ProductType.descriptionResId: Int
    get() = when (this) {
        // The when must cover every ProductType, so a new type breaks the build until it is
        // mapped. All EMS variants share one text.
        PARCEL, FOREIGN_PARCEL ->
            R.string.ym_target_parcel_simple_description
        PARCEL_FIRST_CLASS ->
            R.string.ym_target_parcel_first_class
        LOCAL_EMS, PARCEL_EMS, FOREIGN_EMS ->
            R.string.ym_target_parcel_ems_way
        SMALL_PACKET->
            R.string.ym_target_parcel_small_package
    }
