/*
 * Holds an AdvBanner or a SumkAdvBanner, both nullable, plus the GlideUrl the banner adapter
 * loads.
 */
package com.norroria.welreza.client.android.ui.more.items

import com.bumptech.glide.load.model.GlideUrl
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.SumkAdvBanner

data class AdvBannerListItem(
    val banner: AdvBanner?,
    val sumkBanner: SumkAdvBanner?,
    val glideUrl: GlideUrl
)
