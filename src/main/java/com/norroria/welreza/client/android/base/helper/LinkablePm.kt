/*
 * Declares a contract for types that expose a ScreenPresentationModel through a read-only
 * property.
 */
package com.norroria.welreza.client.android.base.helper

import ru.welreza.core.rxpm.ScreenPresentationModel

interface LinkablePm {

    val presentationModel: ScreenPresentationModel
}
