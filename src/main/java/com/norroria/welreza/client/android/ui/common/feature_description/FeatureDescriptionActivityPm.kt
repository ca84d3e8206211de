/*
 * Holds the feature description screen's state, fixed at construction from DescriptionInfo, plus
 * the ok and cancel commands that confirm and cancel fire for the activity to finish on.
 */
package com.norroria.welreza.client.android.ui.common.feature_description

import ru.welreza.core.rxpm.ScreenPresentationModel

class FeatureDescriptionActivityPm(descriptionInfo: FeatureDescriptionActivity.Companion.DescriptionInfo) :
    ScreenPresentationModel() {
    val screenTitle = State(descriptionInfo.screenTitle)
    val description = State(descriptionInfo.description)
    val buttonText = State(descriptionInfo.buttonText)
    /**
     * An empty ConfirmData is substituted so this state is never null; its null resId tells the
     * activity to skip the confirm text.
     */
    val confirmData = State(
        descriptionInfo.confirmDetails
            ?: FeatureDescriptionActivity.Companion.DescriptionInfo.ConfirmData(null, "")
    )
    val okCommand = Command<Unit>()
    val cancelCommand = Command<Unit>()

    fun confirm() {
        okCommand.acceptUnitCommand()
    }

    fun cancel() {
        cancelCommand.acceptUnitCommand()
    }
}
