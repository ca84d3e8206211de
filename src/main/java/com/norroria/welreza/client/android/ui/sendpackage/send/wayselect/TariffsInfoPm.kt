/*
 * Turns the configured tariff table for one way type into the title, subtitle and flat row list
 * that TariffsInfoActivity renders, and logs an open-screen analytics event. The refreshCommand
 * handler publishes the way type first and then rebuilds the rows; the rebuild also updates the
 * title and subtitle along the way. The analyticsCommand handler maps the way type to an analytics
 * location before logging. Both handlers are registered in onCreate.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.base.ScreenPresentationModel
import config.EmsBookingDependency
import tariffs.TariffsConfig
import tariffs.TariffsTable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.entities.sendpackage.WayType

class TariffsInfoPm(
    private val wayType: WayType,
    private val appConfig: EmsBookingDependency,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {
    val wayTypeProperty = PresentationModel.b_2<WayType>()
    val titleProperty = PresentationModel.b_2<String>()
    val subtitleProperty = PresentationModel.b_2<String>()
    val itemsProperty = PresentationModel.b_2<List<TariffsUiItem>>()

    val refreshCommand = PresentationModel.a_2<Unit>()
    val analyticsCommand = PresentationModel.a_2<Unit>()

    /**
     * Returns null when the config has no table for this way type.
     */
    private fun tariffsFor(config: TariffsConfig): TariffsTable? = when (wayType) {
        WayType.SIMPLE -> config.simple
        WayType.FAST -> config.fast
        WayType.COURIER -> config.courier
        WayType.EMSWAY -> config.emsway
    }

    /**
     * When no table exists, the list is empty and the title and subtitle keep their earlier
     * values. A group with rows A, B and C yields a title item followed by A, B and C, with
     * hasMark true only on C. A group whose rows are null or empty yields just its title item.
     */
    private fun buildUiItems(): List<TariffsUiItem> {
        val items: MutableList<TariffsUiItem> = mutableListOf()
        tariffsFor(appConfig.tariffs)?.run {
            titleProperty mutate title.orEmpty()
            subtitleProperty mutate subtitle.orEmpty()
            groups?.forEach { group ->
                items.add(TariffsUiItem(isTitle = true, title = group.title))
                group.rows?.let { rows ->
                    rows.forEachIndexed { i, row ->
                        items.add(
                            TariffsUiItem(
                                title = row.name,
                                value = row.value,
                                hasMark = i == rows.size - 1,
                            ),
                        )
                    }
                }
            }
        }
        // Hands out a read-only copy instead of the mutable builder list.
        return items.toList()
    }

    override fun onCreate() {
        super.onCreate()

        refreshCommand.b().subscribeUntilDestroy {
            wayTypeProperty mutate wayType
            itemsProperty mutate buildUiItems()
        }

        analyticsCommand.b().subscribeUntilDestroy {
            // The when is exhaustive, so every WayType must map to an analytics location string.
            val analyticsResId = when (wayType) {
                WayType.SIMPLE -> R.string.ym_location_tariff_info_simple
                WayType.FAST -> R.string.ym_location_tariff_info_fast
                WayType.COURIER -> R.string.ym_location_tariff_info_courier
                WayType.EMSWAY -> R.string.ym_location_tariff_info_ems
            }
            analyticsManager.logEvent(
                analyticsLocation = analyticsResId,
                idTarget = R.string.ym_target_self,
                idClickType = R.string.ym_id_open_screen,
            )
        }
    }
}
