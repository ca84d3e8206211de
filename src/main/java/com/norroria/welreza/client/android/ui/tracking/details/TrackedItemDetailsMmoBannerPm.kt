/*
 * Presentation model for a banner on the item details screen. Dismiss events are throttled and
 * turned into a command. Each detailed item pushed into dataAction becomes a state that holds the
 * banner's visibility and, for grouped items, its formatted title.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class TrackedItemDetailsMmoBannerPm(private val stringProvider: StringProvider) : ScreenPresentationModel() {

    val dismissAction = Action<Any>()
    val dataAction = Action<DetailedTrackedItemViewModel>()

    data class MmoBannerData(val isVisible: Boolean, val title: String?)

    val bannerCommand = dismissAction.observable
            .throttleUi()
            .mapToCommand()

    val bannerState = dataAction.observable
            .map { detailedTrackedItemViewModel ->
                val title = detailedTrackedItemViewModel.takeIf {
                    // Items without a group get a null title.
                    it.hasItemGroup()
                }?.let {
                    val isGrouped = it.hasGroupFavorite()
                    // hasGroupFavorite picks which template is used, and String.format puts the
                    // item title into it: a template with one %s and the title X gives that text
                    // with X in place of %s.
                    val template = stringProvider.getString(if (isGrouped) R.string.mmo_banner_message_grouped else R.string.mmo_banner_message_ungrouped)
                    String.format(template, it.itemTitle)
                }

                // isVisible calls hasItemGroup again, so a visible banner carries the formatted
                // title and a hidden banner carries null.
                return@map MmoBannerData(detailedTrackedItemViewModel.hasItemGroup(), title)
            }
            .mapToState { it }
}
