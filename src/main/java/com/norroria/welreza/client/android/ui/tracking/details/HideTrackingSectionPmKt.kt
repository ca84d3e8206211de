@file:JvmName("HideTrackingSectionPmKt")

package com.norroria.welreza.client.android.ui.tracking.details

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.ti.HideTrackingService

// Creates the section model and attaches it to this parent model.
fun PresentationModel.attach(hideTrackingService: HideTrackingService): HideTrackingSectionPm =
    HideTrackingSectionPm(hideTrackingService).also { it.attachToParent(this) }
