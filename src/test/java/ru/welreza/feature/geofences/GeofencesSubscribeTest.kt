/*
 * Checks GetTrackedGeofencesToSubscribe with in-memory collaborators: a repository that returns
 * the two stored geofences, and notification preferences built as a dynamic proxy that answers
 * only isSoundEnabled. Each case builds the use case, subscribes a TestObserver to
 * createObservable and checks what it emits or fails with.
 */
package ru.welreza.feature.geofences

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.preferences.NotificationPreferences
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.feature.geofences.model.TrackedGeofence
import ru.welreza.feature.geofences.repository.GeofenceRepository
import ru.welreza.feature.geofences.usecase.GetTrackedGeofencesToSubscribe

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofencesSubscribeTest {

    /**
     * The second geofence has a null second field, so the pass-through case also covers a null
     * value.
     */
    private val stored = listOf(TrackedGeofence("RA123456789RU", "a"), TrackedGeofence("RB987654321RU", null))

    /**
     * The write methods complete at once without storing anything; only getGeofences feeds data,
     * as a single emission of the list.
     */
    private val repository = object : GeofenceRepository {
        override fun deleteGeofences(barcodes: List<String>) = Completable.complete()
        override fun createGeofences(trackedGeofences: List<TrackedGeofence>) = Completable.complete()
        override fun updateGeofences(trackedGeofences: List<TrackedGeofence>) = Completable.complete()
        override fun getGeofences(): Observable<List<TrackedGeofence>> = Observable.just(stored)
    }

    private fun useCase(soundEnabled: Boolean): GetTrackedGeofencesToSubscribe {
        // The proxy returns null for any method other than isSoundEnabled, so a call to any other
        // method with a primitive return type would throw NullPointerException and fail the test.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationPreferences::class.java)) { _, method, _ ->
            if (method.name == "isSoundEnabled") soundEnabled else null
        } as NotificationPreferences
        // Trampoline schedulers keep the work on the test thread, so test() sees the outcome
        // immediately.
        return GetTrackedGeofencesToSubscribe(repository, preferences, BaseRxUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline()))
    }

    /** With notification sound on, every stored geofence is handed on to be registered; with it off, none is. */
    @Test
    fun geofencesAreSubscribedOnlyWhileNotificationSoundIsOn() {
        // The single emitted value must equal the stored list, and the stream must complete.
        assertEquals(stored, useCase(true).createObservable().test().assertComplete().values().single())
        useCase(false).createObservable().test()
            .assertNoValues()
            .assertError(GetTrackedGeofencesToSubscribe.GeofencesDisabledException::class.java)
    }
}
