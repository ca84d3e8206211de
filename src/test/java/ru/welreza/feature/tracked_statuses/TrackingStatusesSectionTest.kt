/*
 * Checks the tracking-statuses section model on its own and through the feature injector. The
 * first test expands one history group and reads the status labels from the rendered items. The
 * second attaches a section model to a screen model and checks that destroying the screen drops
 * the subscription to the history source.
 */
package ru.welreza.feature.tracked_statuses

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.GroupHistory
import ru.welreza.entities.ti.TrackedItemHistory
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusDelegate
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPmImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingStatusesSectionTest {

    /**
     * Builds a history step that carries only a mass in grams and a description keyed "ru"; the
     * remaining fields are null or empty.
     */
    private fun status(description: String, mass: Int) = TrackedItemHistory(
        null, null, null, null, false, null, null, null, mass, null,
        emptyMap(), mapOf("ru" to description), null
    )

    @Test
    fun anExpandedGroupListsItsStatusesWithTheWeightInGramsOrKilos() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        val group = GroupHistory(
            GroupHistory.GroupCode.IN_WAY, "In way", GroupHistory.Direction.RECIPIENT, null, false,
            listOf(status("Accepted", 500), status("Sorted", 1500), status("Arrived", 0))
        )
        // Both sources emit once, the settings pass isGroupHistoryEnabled true, and the model
        // reads its strings from the Robolectric resources.
        val pm = TrackingStatusesSectionPmImpl(
            Observable.just(listOf(group)), Observable.just(Settings(isGroupHistoryEnabled = true)), resources
        )
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)

        // Sends the group's code and direction as its id, which expands the group so its statuses
        // appear among the items.
        pm.action.consumer.accept(TrackingStatusesSectionPm.GroupId(group.code, group.direction))

        // operationDate holds the text each status row shows.
        val labels = pm.state.value.items.filterIsInstance<TrackingStatusDelegate.Data>().map { it.operationDate }
        // 500 g stays in grams, 1500 g becomes 1,5 kg with a comma as the decimal mark, and a zero
        // mass leaves the weight out.
        assertEquals(listOf("Accepted (500 g)", "Sorted (1,5 kg)", "Arrived"), labels)
    }

    @Test
    fun theSectionStopsFollowingTheHistoryWhenItsScreenIsDestroyed() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        // An empty anonymous PresentationModel plays the screen that owns the section.
        val screen = object : PresentationModel() {}
        val history = PublishSubject.create<List<GroupHistory>>()
        // The settings source never emits, so only the history subject matters here.
        TrackingStatusesFeatureInjectorImpl().createSectionPm(screen, history, Observable.never<Settings>(), resources)
        screen.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)

        screen.lifecycleConsumer.accept(PresentationModel.Lifecycle.DESTROYED)

        // With no observer left on the subject, the section has unsubscribed when its screen was
        // destroyed.
        assertFalse(history.hasObservers())
    }
}
