/*
 * Implements the ad injector with the Yandex Mobile Ads and ElsatorAds SDKs. Each section factory
 * casts its untyped streams to the element types its presentation model needs (Settings,
 * StaticSections, Optional<NotificationType>), attaches the model to the given parent and returns
 * it. init starts both SDKs with empty completion callbacks. The feed adapter sizes its cards from
 * the screen width in dp and a resource corner radius, and starts loading ads immediately.
 */
package ru.welreza.feature.mobileads

import android.app.Application
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdAdapter
import com.yandex.mobile.ads.feed.FeedAdAppearance
import com.yandex.mobile.ads.feed.FeedAdRequestConfiguration
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.elsator.ads.ElsatorAds
import ru.welreza.feature.mobileads.impl.R
import ru.welreza.feature.mobileads.ui.CarouselAdsDelegate
import ru.welreza.feature.mobileads.ui.HomeAdvertising2Pm
import ru.welreza.feature.mobileads.ui.HomeAdvertisingPm
import ru.welreza.feature.mobileads.ui.HomeFeedAdvertisingPm
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.feature.mobileads.ui.NotificationCenterPm
import ru.welreza.feature.mobileads.ui.PostOfficesPm
import ru.welreza.feature.mobileads.ui.TrackingDetailsBottomAdvertisingPm
import ru.welreza.feature.mobileads.ui.TrackingDetailsTopAdvertisingPm
import ru.welreza.feature.mobileads.ui.TrackingItemListPm
import ru.welreza.feature.mobileads.ui.YandexAdDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate
import javax.inject.Singleton
import kotlin.math.roundToInt
import ru.welreza.entities.home.StaticSections
import ru.welreza.entities.notificationcenter.NotificationType
import ru.welreza.entities.settings.Settings
import java.util.Optional

/**
 * The suppression covers the generic casts of Observable<*> below; because of erasure only the
 * Observable type is checked at runtime, not its element type, so a stream of another type
 * surfaces only when its values are used.
 */
@Suppress("UNCHECKED_CAST")
@Singleton
class MobileAdsFeatureInjectorImpl(
    private val application: Application
) : MobileAdsFeatureInjector {

    override fun createTrackingItemsSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm {
        return TrackingItemListPm(settingsObservable as Observable<Settings>).apply {
            // attachToParent binds the child's lifecycle to the parent presentation model; every
            // factory below repeats this step before returning.
            attachToParent(parent)
        }
    }

    override fun createNotificationCenterSection(
        parent: PresentationModel,
        selectedNotificationType: Observable<*>,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm {
        // The notification stream must carry java.util.Optional of NotificationType, not a
        // nullable value.
        return NotificationCenterPm(selectedNotificationType as Observable<Optional<NotificationType>>, settingsObservable as Observable<Settings>).apply {
            attachToParent(parent)
        }
    }

    override fun createHomeAdvertisingSection(
        parent: PresentationModel,
        staticSectionsObservable: Observable<*>,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm {
        return HomeAdvertisingPm(staticSectionsObservable as Observable<StaticSections>, settingsObservable as Observable<Settings>).apply {
            attachToParent(parent)
        }
    }

    override fun createTrackingDetailsBottomSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm {
        return TrackingDetailsBottomAdvertisingPm(settingsObservable as Observable<Settings>).apply {
            attachToParent(parent)
        }
    }

    override fun createHomeAdvertising2Section(
        parent: PresentationModel,
        staticSectionsObservable: Observable<*>,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm {
        return HomeAdvertising2Pm(staticSectionsObservable as Observable<StaticSections>, settingsObservable as Observable<Settings>).apply {
            attachToParent(parent)
        }
    }

    override fun createFeedAdAdapter(adUnitId: String): RecyclerView.Adapter<*> {
        val feedAdRequestConfiguration = FeedAdRequestConfiguration.Builder(adUnitId)
            .build()
        val displayMetrics: DisplayMetrics = application.resources.displayMetrics
        // Converts pixels to dp for FeedAdAppearance: for example, 1080 px at density 2.75 gives
        // 392.7, rounded to 393.
        val width: Int = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
        // getDimension returns pixels as a Float; the builder takes a Double.
        val radius: Double = application.resources.getDimension(R.dimen.feed_ads_corner_radius).toDouble()
        val appearance = FeedAdAppearance.Builder(width)
            .setCardCornerRadius(radius)
            .build()
        // preloadAd starts the request as soon as the adapter is created, before it is attached to
        // any list.
        return FeedAdAdapter(
            FeedAd.Builder(
                application,
                feedAdRequestConfiguration,
                appearance
            ).build().apply { preloadAd() }
        )
    }

    override fun createDelegationAdapter(onFailureAd: (failedAd: Any?) -> Unit): ListDelegationAdapter<*> {
        // Only the carousel delegate receives onFailureAd; YandexAdDelegate is created without it.
        return ListDelegationAdapter<Any>(
            YandexAdDelegate(),
            CarouselAdsDelegate(onFailureAd)
        )
    }

    override fun createPostOfficesSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm {
        return PostOfficesPm(settingsObservable as Observable<Settings>).apply {
            attachToParent(parent)
        }
    }

    override fun createYandexAdDelegate(): ViewHolderDelegate<*, *> {
        // Each call returns a new delegate, not one shared with createDelegationAdapter.
        return YandexAdDelegate()
    }

    override fun init() {
        // The completion listener is empty, so nothing waits for SDK initialization to finish.
        MobileAds.initialize(application) {
            // nothing
        }
        ElsatorAds.apply {
            // Logging is turned off before init, so it also applies to initialization.
            enableLogging(false)
            init(application) {
                // nothing
            }
        }
    }

    override fun createHomeFeedAdvertisingSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm {
        return HomeFeedAdvertisingPm(settingsObservable as Observable<Settings>).apply {
            attachToParent(parent)
        }
    }

    override fun createTrackingDetailsTopSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm {
        return TrackingDetailsTopAdvertisingPm(settingsObservable as Observable<Settings>).apply {
            attachToParent(parent)
        }
    }
}
