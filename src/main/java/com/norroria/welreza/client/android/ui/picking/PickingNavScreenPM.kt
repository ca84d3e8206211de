/*
 * Empty presentation model for the picking navigation host screen.
 */
package com.norroria.welreza.client.android.ui.picking

import ru.welreza.core.rxpm.ScreenPresentationModel

class PickingNavScreenPM : ScreenPresentationModel()
