/*
 * Renders feedback questions of several kinds in a RecyclerView and applies list changes through
 * DiffUtil. Each question's class picks a view type, and BaseQuestionHolder.createHolder builds
 * the matching holder. Every holder gets changedItem so it can report edits to the caller. Callers
 * replace the list only through updateItems.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewholder.BaseQuestionHolder
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.BaseQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.CheckBoxQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.StarQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.StringQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.ThumbQuestion

class QuestionsAdapter(
    private val changedItem: (BaseQuestion<*>) -> Unit,
    mData: List<BaseQuestion<*>> = emptyList()
) : RecyclerView.Adapter<BaseQuestionHolder>() {

    var items: List<BaseQuestion<*>> = mData
        private set

    /**
     * Rows match by id; a matched row counts as unchanged only if its class and getValue() are
     * equal. For example, a StarQuestion keeping its id while its value goes from 3 to 5 is
     * dispatched as a change and rebound.
     */
    class QuestionDiffCallback(
        private val oldList: List<BaseQuestion<*>>,
        private val newList: List<BaseQuestion<*>>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldQuestion = oldList[oldItemPosition]
            val newQuestion = newList[newItemPosition]
            return newQuestion::class == oldQuestion::class &&
                   newQuestion.getValue() == oldQuestion.getValue()
        }
    }

    override fun getItemCount() = items.size

    // View types understood by BaseQuestionHolder.createHolder
    override fun getItemViewType(position: Int) = when (items[position]) {
        is StarQuestion -> 0
        is CheckBoxQuestion -> 1
        is ThumbQuestion -> 2
        is StringQuestion -> 3
        else -> -1
    }

    /**
     * Receives 0 to 3 from getItemViewType, or -1 for any other question class, and passes it to
     * createHolder as is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseQuestionHolder =
        BaseQuestionHolder.createHolder(viewType, changedItem, parent)

    override fun onBindViewHolder(holder: BaseQuestionHolder, position: Int) =
        holder.setContent(items[position])

    /**
     * The diff is computed on the calling thread against the old items before they are replaced.
     * items must hold the new list before dispatchUpdatesTo, since the notify calls it makes lead
     * the RecyclerView to read getItemCount and bind rows from items.
     */
    fun updateItems(value: List<BaseQuestion<*>>) {
        val diffResult =
            DiffUtil.calculateDiff(QuestionDiffCallback(oldList = items, newList = value))

        items = value
        diffResult.dispatchUpdatesTo(this)
    }
}
