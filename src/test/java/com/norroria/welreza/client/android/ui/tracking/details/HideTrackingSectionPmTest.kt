/*
 * Checks that the hide-tracking section shows or hides only when the fake service answers true,
 * and sends an error otherwise.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import io.reactivex.Single
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.ti.HideTrackingService

class HideTrackingSectionPmTest {

    @Test
    fun showAndHideGoAheadOnlyWhenTheServiceAllows() {
        var allowed = true
        val pm = HideTrackingSectionPm(object : HideTrackingService {
            // fromCallable reads allowed on each subscription, so flipping it between actions
            // changes that action's answer.
            override fun hideTracking(): Single<Boolean> = Single.fromCallable { allowed }
        })
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        val shown = pm.showCommand.observable.test()
        val hidden = pm.hideCommand.observable.test()
        val errors = pm.errorCommand.observable.test()

        pm.showAction.accept(Unit)
        allowed = false
        pm.hideAction.accept(Unit)
        pm.showAction.accept(Unit)
        allowed = true
        pm.hideAction.accept(Unit)

        // Traced: show with true is shown; hide and show with false give two errors; hide with
        // true is hidden.
        assertEquals(1, shown.valueCount())
        assertEquals(1, hidden.valueCount())
        assertEquals(2, errors.valueCount())
    }
}
