package ru.welreza.android.domain.repository

import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface AdvBannersRepository {

    /**
     * Every member here may return null instead of a source or url. Banners are addressed by an
     * Int key, while click and view reports use String ids.
     */
    fun getAll(): Flowable<*>?
    val cachedBanners: Flowable<*>?
    fun getBanner(key: Int): Single<*>?
    fun markBannerViewed(key: Int): Completable?
    fun deleteBanner(key: Int): Completable?
    fun hideBanner(key: Int): Completable?
    fun sendBannerClick(id: String?, name: String?, comment: String?): Completable?
    fun sendBannerView(id: String?, name: String?, comment: String?): Completable?
    fun getBannerImage(key: Int): GlideUrl?
    fun getBannerImageUrl(fileId: String?): GlideUrl?

    fun saveBanner(id: String?, name: String?, comment: String?): Single<*>?
    fun updateBanner(id: String?, name: String?, comment: String?): Completable?
}
