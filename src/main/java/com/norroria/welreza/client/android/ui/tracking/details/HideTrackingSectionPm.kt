/*
 * Presentation model for a section that hides tracking. Each trigger of either action calls
 * hideTracking() on the service, and the Boolean result goes to showCommand, hideCommand or
 * errorCommand for the view to observe. Both actions call the same service method and differ only
 * in which command they send on success.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.ti.HideTrackingService

class HideTrackingSectionPm(
    hideTrackingService: HideTrackingService
) : SugaredPresentationModel() {

    // Both actions ask the service first; a false answer always goes to errorCommand.
    val showAction = handledBy(PresentationModel.Action<Unit>()) {
        // flatMapSingle starts a new service call for each trigger without waiting for earlier
        // ones, so rapid repeats can overlap and their results arrive in completion order.
        it.flatMapSingle {
                hideTrackingService.hideTracking()
            }
            .subscribe { isSuccess ->
                if (isSuccess) {
                    acceptUnit(showCommand)
                } else {
                    acceptUnit(errorCommand)
                }
            }
    }

    val hideAction = handledBy(PresentationModel.Action<Unit>()) {
        it.flatMapSingle {
                hideTrackingService.hideTracking()
            }
            .subscribe { isSuccess ->
                if (isSuccess) {
                    acceptUnit(hideCommand)
                } else {
                    acceptUnit(errorCommand)
                }
            }
    }

    val showCommand = PresentationModel.Command<Unit>()
    val errorCommand = PresentationModel.Command<Unit>()
    val hideCommand = PresentationModel.Command<Unit>()
}
