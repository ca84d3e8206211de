/*
 * Renders the feedback section of the help list from a FeedbackPm.FeedbackStateUi. The inner
 * ViewHolder captures seven click callbacks, one per row, and attaches them to their views once,
 * when the holder is created, so binding never reassigns them. Binding only changes visibility:
 * the support-call row and its divider are shown or hidden together according to
 * isFeedbackCallSupportEnabled.
 */
package com.norroria.welreza.client.android.ui.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FeedbackSectionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class FeedbackDelegate(
    private val askQuestionClickLister: () -> Unit,
    private val supportCallClickLister: () -> Unit,
    private val digitalDocumentsClickLister: () -> Unit,
    private val rateShipmentClickLister: () -> Unit,
    private val rateDepartmentClickLister: () -> Unit,
    private val correctDepartmentInfoClickLister: () -> Unit,
    private val findPostOfficesClickLister: () -> Unit
) : SingleViewHolderDelegate<FeedbackPm.FeedbackStateUi, FeedbackSectionBinding>() {

    override val viewType: Int = R.layout.feedback_section

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<FeedbackPm.FeedbackStateUi, FeedbackSectionBinding> {
        val binding =
            FeedbackSectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(binding: FeedbackSectionBinding) :
        BaseViewHolder<FeedbackPm.FeedbackStateUi, FeedbackSectionBinding>(binding) {

        /**
         * Each listener only forwards to a constructor callback and depends on no bound data, so
         * setting it once per holder is enough.
         */
        init {
            binding.apply {
                findPostOffices.setOnClickListener { findPostOfficesClickLister.invoke() }
                askQuestion.setOnClickListener { askQuestionClickLister.invoke() }
                supportCall.setOnClickListener { supportCallClickLister.invoke() }
                digitalDocuments.setOnClickListener { digitalDocumentsClickLister.invoke() }
                rateShipment.setOnClickListener { rateShipmentClickLister.invoke() }
                rateDepartment.setOnClickListener { rateDepartmentClickLister.invoke() }
                correctDepartmentInfo.setOnClickListener { correctDepartmentInfoClickLister.invoke() }
            }
        }

        override fun bind(ui: FeedbackPm.FeedbackStateUi?) {
            // A null state leaves both views as they were last bound.
            ui ?: return
            binding.apply {
                // With the flag false, both views become GONE rather than INVISIBLE, so the list
                // closes up without leaving a gap or a stray divider.
                supportCall.isVisible = ui.isFeedbackCallSupportEnabled
                supportCallDivider.isVisible = ui.isFeedbackCallSupportEnabled
            }
        }
    }
}
