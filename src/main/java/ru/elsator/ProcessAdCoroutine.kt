/*
 * Builds a suspend block that has the handler prepare banners from the given tags, using the
 * context and size from the config. The config is cast to BannerRequestParams, so any other
 * AdConfig throws ClassCastException when the block runs, not when it is built.
 */
package ru.elsator

import kotlinx.coroutines.CoroutineScope

internal object ProcessAdCoroutine :
    (AdResponseHandler, List<AdTag>, AdConfig) -> (suspend CoroutineScope.() -> Result<Any?>) {
    override fun invoke(
        handler: AdResponseHandler,
        tags: List<AdTag>,
        config: AdConfig
    ): suspend CoroutineScope.() -> Result<Any?> = {
        val params = config as BannerRequestParams
        handler.prepareBanner(
            bannerTags = tags,
            context = params.context,
            width = params.width,
            height = params.height
        )
    }
}
