/*
 * Checks that each package size variant picked through the section model is stored in the parcel
 * repository. Its dependencies are reflection proxies: the parcel repository records every setSize
 * argument, settings answers any call with a Single that never emits, and analytics answers null.
 * The model is moved to CREATED and then gets two variant clicks in a row.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.android.repository.SettingsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackageSizeSectionPmTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    @Test
    fun userPicksAnotherSizeAfterTheFirst() {
        val stored = mutableListOf<Size>()
        // Records each setSize argument in call order and answers every call with null.
        val parcel = fake<SendParcelRepository> { name, args ->
            if (name == "setSize") stored.add(args!![0] as Size)
            null
        }
        // Single.never leaves any settings request pending, so no settings result reaches the
        // model during the test.
        val settings = fake<SettingsRepository> { _, _ -> Single.never<Any>() }
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        val pm = PackageSizeSectionPm(Observable.just(false), settings, ResourcesStringProvider(resources), fake<AnalyticsManager>(), parcel)
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)

        pm.variantClickAction.consumer.accept(2)
        pm.variantClickAction.consumer.accept(3)

        // Clicks on variants 2 and 3 store 26×18×10 and then 30×23×17, so each click stores its
        // own size, and a second pick is stored after the first.
        assertEquals(listOf(Size(26, 18, 10), Size(30, 23, 17)), stored)
    }
}
