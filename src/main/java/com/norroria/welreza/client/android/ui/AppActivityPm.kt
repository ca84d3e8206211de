/*
 * Declares the activity's presentation model, which adds nothing to its screen base class.
 */
package com.norroria.welreza.client.android.ui

import ru.welreza.core.rxpm.ScreenPresentationModel

class AppActivityPm : ScreenPresentationModel()
