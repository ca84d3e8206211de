/*
 * Binds a grouped checklist of post service filters to a RecyclerView. Each row's checkbox writes
 * its new state into every entity with the same filterId and then reports it to itemClickListener.
 * The group styling comes from each entity's flags: orderWeight 1 keeps the leading divider, a
 * group start shows the group title, and a group end drops the indent and shows the group
 * description. setServices and uncheckAll change the data and redraw every row.
 */
package com.norroria.welreza.client.android.ui.po.services

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPostServiceBinding
import ru.welreza.android.domain.model.po.FiltersModel
import ru.welreza.android.utils.extensions.inflate

class PostServicesAdapter(
    private var services: List<FiltersModel.PostServicesFilterEntity>?,
    private val marginConverter: (Int) -> Number,
    private val itemClickListener: (FiltersModel.PostServicesFilterEntity, checked: Boolean) -> Unit
) :
    RecyclerView.Adapter<PostServicesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_post_service))

    /**
     * A null list gives 0 rows.
     */
    override fun getItemCount(): Int = services?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The null check is needed because services is a nullable var.
        services?.also { holder.bind(it[position]) }
    }

    /**
     * Only enabled entries are cleared, so a disabled entry that is checked stays checked.
     */
    fun uncheckAll() {
        services?.forEach { if (it.isEnabled) it.isChecked = false }
        notifyDataSetChanged()
    }

    fun setServices(services: List<FiltersModel.PostServicesFilterEntity>) {
        this.services = services
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created on first access and then reused for every later bind of this
         * holder.
         */
        private val lazyBinding = lazy { ItemPostServiceBinding.bind(itemView) }

        val binding
            get() = lazyBinding.value

        /**
         * Holds the last entity bound to this holder.
         */
        private var filter: FiltersModel.PostServicesFilterEntity? = null

        /**
         * An end-of-group row gets zero margins. Any other row gets a start margin of
         * marginConverter(40) truncated to Int, so a converter result of 105.0 gives 105.
         */
        private fun applyIndent(isEndGroup: Boolean) {
            val params = binding.dividerDescriptionTitle.layoutParams as LinearLayout.LayoutParams

            // обработка индентов: для крайней группы - нулевые, для остальных значение по умолчанию
            if (isEndGroup) {
                params.setMargins(0, 0, 0, 0)
            } else {
                params.setMargins(marginConverter(40).toInt(), 0, 0, 0)
            }

            binding.dividerDescriptionTitle.layoutParams = params
            // Redraws the view after its layout params have been replaced.
            binding.dividerDescriptionTitle.invalidate()
        }

        /**
         * Maps true to VISIBLE and false to GONE and applies that to every view. It returns the
         * receiver unchanged, because the result is true exactly when VISIBLE was applied.
         */
        private fun Boolean.setViewsVisible(views: Iterable<View>): Boolean =
            when (this) {
                true -> View.VISIBLE
                false -> View.GONE
            }.also { visibility -> views.forEach { it.visibility = visibility } } == View.VISIBLE

        fun bind(servicesFilter: FiltersModel.PostServicesFilterEntity) {
            filter = servicesFilter

            // Размеры между группами элементов и border между ними
            val params = binding.container.layoutParams as RecyclerView.LayoutParams
            val oneWeight = 1
            // Only the entry with orderWeight 1 gets a beginning divider. For that entry the
            // params are assigned back unchanged, while every other entry gets all four margins
            // set to 0.
            if (servicesFilter.orderWeight == oneWeight) {
                // для первой в списке записи отступы остаются как в верстке
                binding.container.layoutParams = params
                binding.container.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING
            } else {
                params.setMargins(0, 0, 0, 0)
                binding.container.layoutParams = params

                binding.container.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            }

            // The listener first updates all entities that share the filterId and then notifies
            // the caller with the entity and its new state.
            binding.filterCheckBox.setOnCheckedChangeListener { _, checked ->
                setChecked(servicesFilter.filterId, checked)
                itemClickListener.invoke(servicesFilter, checked)
            }
            binding.container.setOnClickListener {
                // Tapping anywhere in the container toggles the checkbox, which runs the same
                // check listener.
                binding.filterCheckBox.isChecked = !binding.filterCheckBox.isChecked
            }

            binding.filterCheckBox.isChecked = servicesFilter.isChecked
            // A disabled entry disables both the checkbox and the container, so neither can be
            // toggled.
            binding.filterCheckBox.isEnabled = servicesFilter.isEnabled
            binding.container.isEnabled = servicesFilter.isEnabled
            // Наименование услуги
            binding.filterCheckBox.text = servicesFilter.title

            // Если это первое значение в группе, надо отобразить разделитель и заголовок группы
            (servicesFilter.isStartGroup && servicesFilter.isShowTitleGroup)
                    .setViewsVisible(listOf(binding.titleGroup, binding.dividerTitleGroup))

            // The title text is set even when the title views are GONE.
            binding.titleGroup.text = servicesFilter.titleGroup

            // Если есть, то отобразить описание под услугой
            if (servicesFilter.filterDescription.isNotEmpty()) {
                binding.filterDescription.text = servicesFilter.filterDescription
                binding.filterDescription.visibility = View.VISIBLE
            } else {
                binding.filterDescription.visibility = View.GONE
            }

            // Runs on every bind, so the margin always matches the current entry's isEndGroup.
            applyIndent(servicesFilter.isEndGroup)

            (servicesFilter.groupDescription.isNotEmpty() && servicesFilter.isEndGroup)
                .setViewsVisible(listOf(binding.groupDescription))

            // The description text is assigned even when the view is hidden.
            binding.groupDescription.text = servicesFilter.groupDescription
        }
    }

    /**
     * Entries with an equal filterId stay in sync. If no entry matches, nothing changes.
     */
    private fun setChecked(filterId: String, checked: Boolean) {
        services?.filter { it.filterId == filterId }?.forEach { it.isChecked = checked }
    }
}
