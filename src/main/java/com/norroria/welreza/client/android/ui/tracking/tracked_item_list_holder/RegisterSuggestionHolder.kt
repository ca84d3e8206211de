/*
 * Shows one of three variants of the registration-suggestion banner. bindViewType chooses the
 * title, the body text and the close state from a single view type. It must run before the close
 * button can be pressed, because it sets which, and which is the value passed back on close. The
 * turn-on button passes nothing back.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemTrackingRegisterHeaderBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ItemViewType
import ru.welreza.android.domain.usecase.ud.NotificationStateModel

/**
 * ViewHolder для плашки с предложением регистрации
 */
class RegisterSuggestionHolder(
    private val binding: ListItemTrackingRegisterHeaderBinding,
    private val onRegisterSuggestionTurnOn: () -> Unit,
    private val onRegisterSuggestionClose: (NotificationStateModel.HeaderNotificationState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by bindViewType. If close is pressed before the first bind, reading this lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var which: NotificationStateModel.HeaderNotificationState

    init {
        binding.registerBanner.setButtonMainClickListener { handleTurnOnClick() }
        binding.registerBanner.setButtonSecondaryClickListener { handleCloseClick() }
    }

    private fun handleTurnOnClick() {
        onRegisterSuggestionTurnOn.invoke()
    }

    private fun handleCloseClick() {
        // which is read at click time, so a recycled holder reports the variant from its latest
        // bind.
        onRegisterSuggestionClose.invoke(which)
    }

    fun bindViewType(viewType: ItemViewType) = with(itemView.resources) {
        // Any view type other than REGISTER_SUGGESTION_2 or REGISTER_SUGGESTION_3 falls back to
        // REGISTRATION_1; for example, REGISTER_SUGGESTION_3 maps to REGISTRATION_3.
        which = when (viewType) {
            ItemViewType.REGISTER_SUGGESTION_2 -> NotificationStateModel.HeaderNotificationState.REGISTRATION_2
            ItemViewType.REGISTER_SUGGESTION_3 -> NotificationStateModel.HeaderNotificationState.REGISTRATION_3
            else -> NotificationStateModel.HeaderNotificationState.REGISTRATION_1
        }
        // Resource suffixes are one lower than the view type number: REGISTER_SUGGESTION_2 uses
        // title1 and text1, REGISTER_SUGGESTION_3 uses title2 and text2, and any other type uses
        // the unsuffixed strings.
        val title =  when (viewType) {
            ItemViewType.REGISTER_SUGGESTION_2 -> getString(R.string.tracking_items_register_header_title1)
            ItemViewType.REGISTER_SUGGESTION_3 -> getString(R.string.tracking_items_register_header_title2)
            else -> getString(R.string.tracking_items_register_header_title)
        }
        val text =  when (viewType) {
            ItemViewType.REGISTER_SUGGESTION_2 -> getString(R.string.tracking_items_register_header_text1)
            ItemViewType.REGISTER_SUGGESTION_3 -> getString(R.string.tracking_items_register_header_text2)
            else -> getString(R.string.tracking_items_register_header_text)
        }

        binding.registerBanner.setTextHeader(title)
        binding.registerBanner.setTextBody1(text)
    }
}
