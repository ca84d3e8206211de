/*
 * An empty presentation model for the external sign-in activity.
 */
package com.norroria.welreza.client.android.ui.auth.signin.ext

import ru.welreza.core.rxpm.ScreenPresentationModel

class ExtAuthPm : ScreenPresentationModel()
