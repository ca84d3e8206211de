/*
 * Presentation model for the profile activity, adding nothing to its base.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile

import ru.welreza.core.rxpm.ScreenPresentationModel

class UserProfileActivityPm : ScreenPresentationModel()
