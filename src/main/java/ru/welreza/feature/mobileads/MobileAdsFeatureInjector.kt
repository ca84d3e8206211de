/*
 * Declares how the app starts the ad SDKs and builds ad sections, adapters and delegates.
 * Parameters are typed as Observable<*> and results use wildcard types, so callers depend on
 * neither the element types nor the concrete presentation models. Each section factory takes a
 * parent PresentationModel, which the created section is attached to, and a settings stream. The
 * home and notification factories also take a second stream.
 */
package ru.welreza.feature.mobileads

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * Инжектор для мобильной рекламы
 */
interface MobileAdsFeatureInjector {

    /**
     * Инициализация для рекламы
     */
    fun init()

    /**
     * Создание секции рекламы в списке трек-кодов
     *
     * @param settingsObservable настройки запросов рекламы
     */
    fun createTrackingItemsSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm

    /**
     * Создание секции рекламы в центре уведомлений
     */
    fun createNotificationCenterSection(
        parent: PresentationModel,
        selectedNotificationType: Observable<*>,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm

    /**
     * Создание секции рекламы на главной странице приложения
     *
     * @param staticSectionsObservable Статические секции
     */
    fun createHomeAdvertisingSection(
        parent: PresentationModel,
        staticSectionsObservable: Observable<*>,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm

    /**
     * Создание секции рекламы на старнице деталей трек-кода
     * внизу страницы
     */
    fun createTrackingDetailsBottomSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm

    /**
     * A second home-page section, built from the same static-sections and settings inputs as
     * createHomeAdvertisingSection.
     */
    fun createHomeAdvertising2Section(
        parent: PresentationModel,
        staticSectionsObservable: Observable<*>,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm

    /**
     * Builds a RecyclerView adapter that shows feed ads for the given ad unit id.
     */
    fun createFeedAdAdapter(
        adUnitId: String
    ): RecyclerView.Adapter<*>

    /**
     * Builds a list adapter that holds ad items; onFailureAd is called with the ad that failed.
     */
    fun createDelegationAdapter(
        onFailureAd: (failedAd: Any?) -> Unit
    ): ListDelegationAdapter<*>

    /**
     * Section for the post offices screen, driven only by the settings stream.
     */
    fun createPostOfficesSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm

    /**
     * Returns a standalone view holder delegate for ad items, for callers that assemble their own
     * adapter.
     */
    fun createYandexAdDelegate(): ViewHolderDelegate<*, *>

    /**
     * Feed-style ad section for the home page.
     */
    fun createHomeFeedAdvertisingSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm

    /**
     * Counterpart of createTrackingDetailsBottomSection, for the top of the tracking details page.
     */
    fun createTrackingDetailsTopSection(
        parent: PresentationModel,
        settingsObservable: Observable<*>
    ): MobileAdsSectionPm
}
