/*
 * Drives FeaturesSplashController with proxy preferences that keep Int values in a map and a
 * remote config that returns the current page. The test counts "don't show again" presses against
 * the page's maxAppears, then swaps in a page with a higher itemsSetVersion to see the links come
 * back. The trampoline scheduler keeps every call synchronous, so each assertion sees the effect
 * of the increment before it.
 */
package ru.welreza.android.domain.splash

import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.entities.featurelinks.Analytics
import ru.welreza.entities.featurelinks.FeatureLinkItem
import ru.welreza.entities.featurelinks.FeatureLinksPage

class FeaturesSplashControllerTest {

    /**
     * Int preferences written by the controller, keyed by the accessor name without its set or get
     * prefix, so a setter and its getter share one entry.
     */
    private val stored = mutableMapOf<String, Int>()
    /**
     * A var so the test can replace the page; the remote config proxy reads it on each call.
     */
    private var page = FeatureLinksPage(
        listOf(FeatureLinkItem(null, null, "text", true, "icon", Analytics("id", "target"))),
        maxTaps = 5, maxAppears = 2, itemsSetVersion = 1
    )

    private val userExperience = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserExperiencePreferences::class.java)) { _, m, a ->
        when {
            // A setter with one Int argument stores it and returns null, as a void method must; a
            // getter with a primitive int result reads it back, or 0 when it was never set; every
            // other method returns null.
            m.name.startsWith("set") && a?.size == 1 && a[0] is Int -> { stored[m.name.removePrefix("set")] = a[0] as Int; null }
            m.name.startsWith("get") && m.returnType == Int::class.javaPrimitiveType -> stored[m.name.removePrefix("get")] ?: 0
            else -> null
        }
    } as UserExperiencePreferences

    private val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfigPreferences::class.java)) { _, m, _ ->
        if (m.name == "getFeatureLinksPage") page else null
    } as RemoteConfigPreferences

    /**
     * Reports ready and synchronizes nothing.
     */
    private val syncUnit = object : SynchronizationUnit<Unit> {
        override fun isReady() = true
        override fun synchronize() = Unit
        override fun get() = Unit
    }

    private val controller = FeaturesSplashController(remoteConfig, userExperience, syncUnit, Schedulers.trampoline())

    /** "Don't show again" counts up to the page's limit of appearances; a new page version starts the count anew. */
    @Test
    fun featureLinksStopAfterMaxAppearsUntilANewVersion() {
        assertEquals(true, controller.isNeedToShowFeaturesLinks())
        controller.incrementNotShowAgainCount()
        assertEquals(true, controller.isNeedToShowFeaturesLinks())
        controller.incrementNotShowAgainCount()
        // Trace with maxAppears 2: counts 0 and 1 still show the links, count 2 reaches the limit
        // and hides them, and a repeated check does not change that.
        assertEquals(false, controller.isNeedToShowFeaturesLinks())
        assertEquals(false, controller.isNeedToShowFeaturesLinks())

        page = page.copy(itemsSetVersion = 2)
        // Version 2 differs from the version in force while the count was taken, so the count
        // starts over and the links show again.
        assertEquals(true, controller.isNeedToShowFeaturesLinks())
    }
}
