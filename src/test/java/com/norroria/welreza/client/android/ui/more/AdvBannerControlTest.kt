/*
 * Exercises AdvBannerControl with a repository proxy that returns two banners, an empty cache, a
 * fixed image url and a hide that completes at once. After CREATED, binding publishes the banner
 * data. Clicks route each banner's link to either the url command or the deeplink command, and
 * both the visibility state and banner closes decide whether the data is shown.
 */
package com.norroria.welreza.client.android.ui.more

import android.app.Application
import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.repository.AdvBannersRepository
import ru.welreza.entities.NetworkData
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.SumkAdvBanner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvBannerControlTest {

    /** Answers the named methods; any other call returns null. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /**
     * One banner links to https and the other to a custom scheme, so one click goes to each
     * command.
     */
    private val banners = listOf(AdvBanner(1, 10, 0, "https://example.org/offer"), AdvBanner(2, 20, 0, "mobileapp://payments"))

    /**
     * Observable.never keeps the first input silent. The lambda rethrows whatever error it gets,
     * so any error reported through it fails the test.
     */
    private val control = AdvBannerControl(
        Observable.never<Any>(),
        answering<AdvBannersRepository>(
            "getAll" to Flowable.just(NetworkData.success(banners)),
            "getCachedBanners" to Flowable.just(NetworkData.success(emptyList<SumkAdvBanner>())),
            "getBannerImage" to GlideUrl("https://example.org/img"),
            "hideBanner" to Completable.complete()
        ),
        answering(),
        { throw it },
        answering(),
        "more",
        answering(),
        false
    ).apply { lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED) }

    @Test
    fun bannersShowWhileVisibleAndClicksOpenUrlOrDeeplink() {
        // Banner data is read only after the bind action; the test expects it to be visible with
        // both banners.
        control.bannerBindAction.accept(Unit)
        val items = control.bannerData.value.items
        assertEquals(listOf(true, 2), listOf(control.bannerData.value.isVisible, items.size))

        val urls = mutableListOf<String>()
        val deeplinks = mutableListOf<String>()
        control.openUrlCommand.observable.subscribe { urls.add(it) }
        control.openDeeplinkCommand.observable.subscribe { deeplinks.add(it) }
        control.bannerClickAction.accept(items[0])
        control.bannerClickAction.accept(items[1])
        assertEquals(listOf("https://example.org/offer"), urls)
        assertEquals(listOf("mobileapp://payments"), deeplinks)

        // Hiding the section, or closing every banner, hides the data
        control.visibilityState.accept(false)
        assertEquals(false, control.bannerData.value.isVisible)
        control.visibilityState.accept(true)
        // Visibility is restored before both banners are closed, so the final false comes from the
        // closes, not from the earlier hide.
        control.bannerCloseAction.accept(items[0])
        control.bannerCloseAction.accept(items[1])
        assertEquals(false, control.bannerData.value.isVisible)
    }
}
