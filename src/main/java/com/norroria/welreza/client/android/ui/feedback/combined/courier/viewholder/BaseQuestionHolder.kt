/*
 * Builds the row views for a list of feedback questions and sets the contract every row follows.
 * createHolder turns an integer view type into one of four holder subclasses and inflates the
 * layout for it. Each subclass fills its row in setContent and passes the edited question to the
 * changedItem callback when the user changes it. Holders are reused across rows, so setContent can
 * run many times on one instance.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.BaseQuestion

abstract class BaseQuestionHolder(
    itemView: View,
    protected val changedItem: (BaseQuestion<*>) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    abstract fun setContent(item: BaseQuestion<*>)

    companion object {
        // Any view type outside 0 to 3 throws IllegalStateException through error(), so the codes
        // passed in must match the branches of this when.
        fun createHolder(viewType: Int, changedItem: (BaseQuestion<*>) -> Unit, parent: ViewGroup): BaseQuestionHolder {
            return when (viewType) {
                0 -> {
                    // inflate with attachToRoot false gives the view the parent's layout params
                    // without adding it, because RecyclerView attaches it itself.
                    return StarQuestionHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_feedback_rating, parent, false),
                        changedItem
                    )
                }
                1 -> {
                    return CheckBoxQuestionHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_feedback_check, parent, false),
                        changedItem
                    )
                }
                2 -> {
                    return ThumbQuestionHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_feedback_thumb, parent, false),
                        changedItem
                    )
                }
                3 -> {
                    return StringQuestionHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_feedback_comment, parent, false),
                        changedItem
                    )
                }
                else -> error(
                    "Неизвестный наследник класса BaseQuestion<*>. " +
                            "Добавьте новый класс-наследник, либо исключите неизвестный класс из списка."
                )
            }
        }
    }
}
