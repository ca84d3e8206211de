/*
 * Serves two banner lists, plain and Sumk, each as a NetworkBoundResource stream that reads the
 * Room cache, always refetches from AdvBannerApi and replaces the cached table in one transaction.
 * Per-banner local records (AdvBannerLocal, SumkAdvBannerLocal) are read on the single scheduler,
 * copied with wasViewed set and written back. View and click reports go straight to the API and
 * leave the cache untouched. Image links are either built by AdvMobileApi from an id path or wrap
 * a full URL given by the caller.
 */
package ru.welreza.android.data.repository

import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import ru.welreza.android.data.entity.sumk.SumkIdNetwork
import ru.welreza.android.data.provider.api.AdvBannerApi
import ru.welreza.android.domain.provider.api.AdvMobileApi
import ru.welreza.android.domain.repository.AdvBannersRepository
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.AdvBannerLocal
import ru.welreza.entities.adv.SumkAdvBanner
import ru.welreza.entities.adv.SumkAdvBannerLocal
import ru.welreza.storage.room.Database

class AdvBannersRepositoryImpl(
        private val api: AdvBannerApi,
        private val db: Database,
        private val appSchedulers: AppSchedulers,
        private val advMobileApi: AdvMobileApi
) : AdvBannersRepository {

    /**
     * Reads the stored local record for one banner id on the single scheduler; deleteBanner treats
     * any error from it as a missing row.
     */
    override fun getBanner(id: Int): Single<AdvBannerLocal> {
        return db.advBannersDao
                .getById(id)
                .subscribeOn(appSchedulers.singleScheduler())
    }

    override fun getCachedBanners(): Flowable<NetworkData<List<SumkAdvBanner>>> {
        return object : NetworkBoundResource<List<SumkAdvBanner>, List<SumkAdvBanner>>(appSchedulers) {
            /**
             * Returning true makes every observe() issue a network request, whatever the cache
             * already holds.
             */
            override fun shouldFetch(data: List<SumkAdvBanner>?): Boolean {
                return true
            }

            override fun loadFromDb(): Flowable<List<SumkAdvBanner>> {
                return db.sumkAdvBannersDao.getActiveBanners()
            }

            override fun createCall(): Single<List<SumkAdvBanner>> {
                return api.getSumkBanners()
            }

            override fun saveCallResult(item: List<SumkAdvBanner>) {
                // Delete and insert share one transaction, so DAO observers never see the empty
                // table in between; an empty response leaves the table empty.
                db.runInTransaction {
                    db.sumkAdvBannersDao.deleteAllBanners()
                    db.sumkAdvBannersDao.insertBanners(item)
                }
            }

        }.observe()
    }

    override fun getAll(): Flowable<NetworkData<List<AdvBanner>>> {
        return object : NetworkBoundResource<List<AdvBanner>, List<AdvBanner>>(appSchedulers) {
            override fun shouldFetch(data: List<AdvBanner>?): Boolean {
                return true
            }

            override fun loadFromDb(): Flowable<List<AdvBanner>> {
                return db.advBannersDao.getAll()
            }

            override fun createCall(): Single<List<AdvBanner>> {
                return api.getBanners()
            }

            override fun saveCallResult(item: List<AdvBanner>) {
                db.runInTransaction {
                    // replaceBanners opens no transaction itself, so this wrapper is what keeps
                    // its delete and insert together.
                    replaceBanners(item)
                }
            }

        }.observe()
    }

    private fun replaceBanners(list: List<AdvBanner>) {
        db.advBannersDao.deleteAll()
        db.advBannersDao.insertAll(list)
    }

    /**
     * Only reads the stored Sumk record for the three-part key on the single scheduler;
     * sendBannerClick builds on this lookup.
     */
    override fun saveBanner(campaignId: String, bannerId: String, launchId: String): Single<SumkAdvBannerLocal> {
        return db.sumkAdvBannersDao
                .getById(campaignId, bannerId, launchId)
                .subscribeOn(appSchedulers.singleScheduler())
    }

    /**
     * Sends the click for the three-part id to the API only.
     */
    override fun updateBanner(campaignId: String, bannerId: String, launchId: String): Completable {
        return api.clickSumkBanner(SumkIdNetwork(campaignId, bannerId, launchId))
    }

    /**
     * Sets the flag instead of removing a row: stored banner 5 with wasViewed false is inserted
     * again with wasViewed true.
     */
    override fun deleteBanner(id: Int): Completable {
        // A banner missing from the cache is stored as a new, already viewed one
        return getBanner(id)
                .map { it.copy(wasViewed = true) }
                .onErrorReturnItem(AdvBannerLocal(id, true))
                .flatMapCompletable { saveBanner(it) }
    }

    /**
     * Calls the API's markBannerViewed only; the local wasViewed flag is not changed.
     */
    override fun hideBanner(id: Int): Completable {
        return api.markBannerViewed(id)
    }

    /**
     * Calls the API's markBannerClicked only, with no local write.
     */
    override fun markBannerViewed(id: Int): Completable {
        return api.markBannerClicked(id)
    }

    /**
     * The id becomes a relative path, e.g. 42 gives "adv.get.image/42", which advMobileApi turns
     * into the full URL.
     */
    override fun getBannerImage(id: Int): GlideUrl {
        return advMobileApi.getImageUrl("adv.get.image/$id")
    }

    override fun getBannerImageUrl(imageUrl: String): GlideUrl {
        return GlideUrl(imageUrl)
    }

    /**
     * Writes only to the local table; no request is sent here.
     */
    override fun sendBannerClick(campaignId: String, bannerId: String, launchId: String): Completable {
        // A banner missing from the cache is stored as a new, already viewed one
        return saveBanner(campaignId, bannerId, launchId)
                .map { it.copy(wasViewed = true) }
                .onErrorReturnItem(SumkAdvBannerLocal(campaignId, bannerId, launchId, true))
                .flatMapCompletable { saveBanner(it) }
    }

    override fun sendBannerView(campaignId: String, bannerId: String, launchId: String): Completable {
        return api.viewSumkBanner(SumkIdNetwork(campaignId, bannerId, launchId))
    }

    /**
     * The insert Completable is returned unsubscribed, so nothing is written until the
     * flatMapCompletable chain that receives it subscribes.
     */
    private fun saveBanner(banner: SumkAdvBannerLocal): CompletableSource {
        return db.sumkAdvBannersDao.insert(banner)
    }

    private fun saveBanner(banner: AdvBannerLocal): CompletableSource {
        return db.advBannersDao.insert(banner)
    }
}
