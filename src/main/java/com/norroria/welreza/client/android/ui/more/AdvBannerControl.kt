/*
 * Builds a banner strip for a presentation model. It loads banners from the repository when the
 * view binds. It then merges them with the visibility, static-section and auto-scroll inputs into
 * one AdvBannerDelegate.Data state. User actions on a banner become analytics events, repository
 * calls and open-link commands. Plain and Sumk banners share AdvBannerListItem with only one of
 * its two banner slots filled, so each handler checks which slot is set. All subscriptions end
 * when the control is destroyed.
 */
package com.norroria.welreza.client.android.ui.more

import com.norroria.welreza.client.android.ui.more.items.AdvBannerListItem
import com.norroria.welreza.client.android.ui.home.AdvBannerDelegate
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.repository.AdvBannersRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.NetworkData
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.SumkAdvBanner

/**
 * Creates the control and attaches it to the receiving presentation model, so its lifecycle
 * follows that parent.
 */
fun PresentationModel.createAdvBannerControl(
    staticSectionsObservable: Observable<*>,
    advBannersRepository: AdvBannersRepository,
    settingsRepository: SettingsRepository,
    onError: (Throwable) -> Unit,
    analyticsManager: AnalyticsManager,
    analyticsLocation: String,
    remoteConfigPreferences: RemoteConfigPreferences,
    isStaticEnabled: Boolean
) = AdvBannerControl(
    staticSectionsObservable,
    advBannersRepository,
    settingsRepository,
    onError,
    analyticsManager,
    analyticsLocation,
    remoteConfigPreferences,
    isStaticEnabled
).also { it.attachToParent(this) }

/**
 * A plain banner fills the first slot and leaves the Sumk slot null, and its image is looked up by
 * imageId.
 */
fun AdvBanner.toAdvBannerListItem(advBannersRepository: AdvBannersRepository) = AdvBannerListItem(this, null, advBannersRepository.getBannerImage(imageId))

/**
 * Mirrors the plain-banner case: the Sumk banner takes the second slot, and its image comes from
 * imageUrl rather than an image id (url is where a click leads).
 */
fun SumkAdvBanner.toSumkAdvBannerListItem(advBannersRepository: AdvBannersRepository) = AdvBannerListItem(null, this, advBannersRepository.getBannerImageUrl(imageUrl))

/**
 * The advertising banner section of the home and "more" screens: loads the banners once the
 * screen binds its state, shows them while the section is visible (and, when [isStaticEnabled],
 * while the static sections hold a banner section), reports clicks and views, and hides a closed
 * banner.
 */
class AdvBannerControl(
    staticSectionsObservable: Observable<*>,
    private val advBannersRepository: AdvBannersRepository,
    private val settingsRepository: SettingsRepository,
    private val onError: (Throwable) -> Unit,
    private val analyticsManager: AnalyticsManager,
    private val analyticsLocation: String,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val isStaticEnabled: Boolean
) : SugaredPresentationModel() {

    // Sent by the view; false hides the section even when banners are loaded.
    val visibilityState = Action<Boolean>()
    val bannerBindAction = Action<Unit>()
    val bannerClickAction = Action<AdvBannerListItem>()
    val bannerCloseAction = Action<AdvBannerListItem>()
    // Index of the page the view shows, used only to report banner views.
    val bannerPageSelectedAction = Action<Int>()
    // Passed through unchanged as the auto-scroll flag of bannerData.
    val scrollPositionAction = Action<Boolean>()

    val bannerData = State<AdvBannerDelegate.Data>()
    val openUrlCommand = Command<String>()
    val openDeeplinkCommand = Command<String>()

    // Starts empty so the combineLatest below can emit before the first load finishes.
    private val banners = State<List<AdvBannerListItem>>(emptyList())

    // Without static sections the section is always allowed; with them, only while they name banners
    private val staticAllowed: Observable<Boolean> = if (isStaticEnabled) {
        staticSectionsObservable.map { (it as? ru.welreza.entities.home.StaticSections)?.bannersSection != null }.startWith(false)
    } else {
        Observable.just(true)
    }

    override fun performCreate() {
        super.performCreate()

        // switchMap drops a load still running when the view binds again, so only the latest load
        // writes banners.
        bannerBindAction.observable
            .switchMap { loadBanners() }
            .untilDestroy { banners.acceptValue(it) }

        // combineLatest waits for every source to emit once, hence the startWith defaults. For
        // example, visible true, allowed true and no items give Data(false, [], true), so an empty
        // list never shows the section. With static sections enabled, allowed starts false, so the
        // section stays hidden until a banners section arrives. distinctUntilChanged keeps
        // identical states from being sent to the view again.
        Observable.combineLatest(
            visibilityState.observable.startWith(true),
            staticAllowed,
            banners.observable,
            scrollPositionAction.observable.startWith(true),
            io.reactivex.functions.Function4<Boolean, Boolean, List<AdvBannerListItem>, Boolean, AdvBannerDelegate.Data> { visible, allowed, items, autoScroll ->
                AdvBannerDelegate.Data(visible && allowed && items.isNotEmpty(), items, autoScroll)
            }
        )
            .distinctUntilChanged()
            .untilDestroy { bannerData.acceptValue(it) }

        // The click is logged, and a Sumk click is sent to the repository, even when the banner
        // has no link to open.
        bannerClickAction.observable.untilDestroy { item ->
            analyticsManager.logEvent(analyticsLocation, item.bannerName(), "click")
            item.sumkBanner?.let { advBannersRepository.sendBannerClick(it.campaignId, it.bannerId, it.launchId).report() }
            // A plain banner's url is used when set; only items without a plain banner fall
            // through to the Sumk url.
            val url = item.banner?.url ?: item.sumkBanner?.url
            if (!url.isNullOrEmpty()) {
                // Any url starting with "http", https included, opens as a web page; everything
                // else is treated as a deeplink.
                if (url.startsWith("http")) openUrlCommand.acceptValue(url) else openDeeplinkCommand.acceptValue(url)
            }
            Unit
        }

        // The item is removed from the local list by equality, which also refreshes bannerData;
        // only plain banners are hidden in the repository.
        bannerCloseAction.observable.untilDestroy { item ->
            banners.acceptValue(banners.value.filter { it != item })
            item.banner?.let { advBannersRepository.hideBanner(it.bannerId).report() }
            Unit
        }

        // Out-of-range indices are dropped, and repeats of the same item in a row count once. For
        // example, pages 0, 0, 1, 0 report three views.
        bannerPageSelectedAction.observable
            .filter { it in banners.value.indices }
            .map { banners.value[it] }
            .distinctUntilChanged()
            .untilDestroy { item ->
                item.banner?.let { advBannersRepository.markBannerViewed(it.bannerId).report() }
                item.sumkBanner?.let { advBannersRepository.sendBannerView(it.campaignId, it.bannerId, it.launchId).report() }
                Unit
            }
    }

    // Emits only after both repository streams have produced a value, then again whenever either
    // changes, with plain banners listed before Sumk ones. A failed load goes to onError and
    // becomes an empty list, so the bind stream keeps running.
    private fun loadBanners(): Observable<List<AdvBannerListItem>> =
        Flowable.combineLatest(
            advBannersRepository.getAll(),
            advBannersRepository.getCachedBanners(),
            BiFunction<NetworkData<List<AdvBanner>>, NetworkData<List<SumkAdvBanner>>, List<Any>> { plain, sumk -> plain.data.orEmpty() + sumk.data.orEmpty() }
        )
            .toObservable()
            .map { list ->
                list.mapNotNull {
                    // Any item that is neither banner type is dropped.
                    when (it) {
                        is AdvBanner -> it.toAdvBannerListItem(advBannersRepository)
                        is SumkAdvBanner -> it.toSumkAdvBannerListItem(advBannersRepository)
                        else -> null
                    }
                }
            }
            .doOnError { onError(it) }
            .onErrorReturnItem(emptyList())

    // Subscribes to a repository Completable, routes its error to onError and ties the
    // subscription to the control's lifetime.
    private fun io.reactivex.Completable.report() {
        subscribe({}, { onError(it) }).untilDestroy()
    }

    // Analytics name: the Sumk campaign id, otherwise the plain banner id as text.
    private fun AdvBannerListItem.bannerName() = sumkBanner?.campaignId ?: banner?.bannerId?.toString() ?: ""
}
