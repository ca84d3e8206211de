package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import ru.welreza.core.rxpm.ScreenPresentationModel

/**
 * Declares no members, so all behavior comes from ScreenPresentationModel.
 */
class TrackedItemDetailsPm : ScreenPresentationModel()
