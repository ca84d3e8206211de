/*
 * Declares banner data access. Two Flowables wrap banner lists in NetworkData, and Int-keyed calls
 * read, mark viewed, hide or delete one banner. Three-id calls report clicks and views or save and
 * update a local record. Two builders turn an id or an image URL into a Glide load URL.
 */
package ru.welreza.android.domain.repository

import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.welreza.entities.NetworkData
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.AdvBannerLocal
import ru.welreza.entities.adv.SumkAdvBanner
import ru.welreza.entities.adv.SumkAdvBannerLocal

interface AdvBannersRepository {

    /**
     * Banners are addressed by an Int id; the Sumk banners' click and view reports by their
     * campaign, banner and launch ids.
     */
    fun getAll(): Flowable<NetworkData<List<AdvBanner>>>
    /**
     * Uses the same NetworkData wrapper as getAll, so callers can handle both banner streams
     * alike.
     */
    fun getCachedBanners(): Flowable<NetworkData<List<SumkAdvBanner>>>
    fun getBanner(id: Int): Single<AdvBannerLocal>
    fun markBannerViewed(id: Int): Completable
    fun deleteBanner(id: Int): Completable
    fun hideBanner(id: Int): Completable
    fun sendBannerClick(campaignId: String, bannerId: String, launchId: String): Completable
    fun sendBannerView(campaignId: String, bannerId: String, launchId: String): Completable
    fun getBannerImage(id: Int): GlideUrl
    fun getBannerImageUrl(imageUrl: String): GlideUrl

    /**
     * Answers the stored local record, whereas updateBanner with the same three ids only signals
     * completion.
     */
    fun saveBanner(campaignId: String, bannerId: String, launchId: String): Single<SumkAdvBannerLocal>
    fun updateBanner(campaignId: String, bannerId: String, launchId: String): Completable
}
