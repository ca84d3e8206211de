/*
 * A screen presentation model that adds no state, actions or commands of its own.
 */
package com.norroria.welreza.client.android.ui.about

import ru.welreza.core.rxpm.ScreenPresentationModel

class AboutAppActivityPm : ScreenPresentationModel()
