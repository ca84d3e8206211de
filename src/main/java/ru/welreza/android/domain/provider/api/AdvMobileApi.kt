/*
 * Declares the advertising calls: a reactive settings fetch and two builders that turn a file id
 * into a Glide load URL.
 */
package ru.welreza.android.domain.provider.api

import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.Single

interface AdvMobileApi {

    fun fetchAdvSettings(includeApplication: Boolean): Single<*>
    fun getImageUrl(fileId: String): GlideUrl
    fun getBannerUrl(fileId: String?): GlideUrl

    companion object
}
