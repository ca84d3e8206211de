/*
 * Gson model of the home sections payload: a StaticSections object under blocks and a list of
 * DynamicSection items under dynamicBlocks.
 */
package ru.welreza.android.data.entity.home

import com.google.gson.annotations.SerializedName

import ru.welreza.entities.home.DynamicSection
import ru.welreza.entities.home.StaticSections

data class HomeSectionsNetwork(
    @SerializedName("blocks")
    val blocks: StaticSections,
    @SerializedName("dynamicBlocks")
    val dynamicBlocks: List<DynamicSection>
)
