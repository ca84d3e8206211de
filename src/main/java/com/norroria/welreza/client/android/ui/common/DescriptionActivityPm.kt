/*
 * Holds the description screen's state, fixed once from DescriptionInfo, and the two commands that
 * the activity turns into a finishing result.
 */
package com.norroria.welreza.client.android.ui.common

import com.norroria.welreza.client.android.R
import ru.welreza.core.rxpm.ScreenPresentationModel

class DescriptionActivityPm(descriptionInfo: DescriptionActivity.Companion.DescriptionInfo) :
    ScreenPresentationModel() {
    /**
     * Null texts become empty strings, so the activity only has to test for blank; a null
     * navigation icon falls back to ic24_navigation_back.
     */
    val screenTitle = State(descriptionInfo.screenTitle ?: "")
    val iconResId = State(descriptionInfo.iconResId)
    val descriptionTitle = State(descriptionInfo.descriptionTitle ?: "")
    val description = State(descriptionInfo.description ?: "")
    val buttonText = State(descriptionInfo.buttonText ?: "")
    val navigationIconResId = State(descriptionInfo.navigationIconResId ?: R.drawable.ic24_navigation_back)
    val okCommand = Command<Unit>()
    val cancelCommand = Command<Unit>()

    fun confirm() {
        okCommand.acceptUnitCommand()
    }

    fun cancel() {
        cancelCommand.acceptUnitCommand()
    }
}
