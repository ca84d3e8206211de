/*
 * Creates a ServicesButtonsFeaturePm and attaches it as a child of the receiving presentation
 * model.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import me.soldavio.rxpm.PresentationModel

fun PresentationModel.attachServicesButtonsFeaturePm(): ServicesButtonsFeaturePm {
    return ServicesButtonsFeaturePm()
        .also { it.attachToParent(this) }
}
