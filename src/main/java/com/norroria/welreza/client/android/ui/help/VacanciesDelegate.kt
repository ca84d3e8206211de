/*
 * Renders the vacancies card as a single data-less list section and reports taps on the whole card
 * through clickListener. createViewHolder inflates the layout and wraps it in a holder that sets
 * its listener once.
 */
package com.norroria.welreza.client.android.ui.help

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.VacanciesSectionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * Делегат для секции с вакансиями.
 *
 * Принимает [clickListener] - слушатель нажатий на карточку вакансий
 */
class VacanciesDelegate(
    private val clickListener: () -> Unit
) : SingleViewHolderDelegate<Unit, VacanciesSectionBinding>() {

    /**
     * The layout resource id also serves as this delegate's view type.
     */
    private val layoutRes = R.layout.vacancies_section

    override val viewType: Int
        get() = layoutRes

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Unit, VacanciesSectionBinding> {
        // Passing false leaves attaching the row to the RecyclerView.
        val binding = VacanciesSectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(
        binding: VacanciesSectionBinding
    ) : BaseViewHolder<Unit, VacanciesSectionBinding>(binding) {

        init {
            // The card root takes the click, so a tap anywhere on the card counts.
            binding.root.setOnClickListener { onCardClicked() }
        }

        /**
         * The section's data is Unit and may be null, so binding does nothing.
         */
        override fun bind(data: Unit?) = Unit

        private fun onCardClicked() {
            clickListener()
        }
    }
}
