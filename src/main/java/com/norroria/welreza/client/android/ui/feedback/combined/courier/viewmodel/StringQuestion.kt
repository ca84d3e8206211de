/*
 * Free-text question with an optional length limit, counted as answered only with non-empty text
 * and sent through the base class's toString mapping.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel

import java.io.Serializable

class StringQuestion(
    id: String,
    title: String,
    required: Boolean,
    parent: BaseQuestion<*>?,
    conditions: Conditions?,
    value: String?,
    private val maxLength: Int?
) : BaseQuestion<String>(id, title, required, parent, conditions, value), Serializable {


    /**
     * The condition range is not consulted; children show while the text is null or empty.
     */
    override fun matchesConditions(conditions: Conditions): Boolean {
        return getValue().isNullOrEmpty()
    }

    /**
     * An empty string counts as unanswered here, though the base addParams still sends it.
     */
    override fun hasValue(): Boolean = super.hasValue() && getValue()!!.isNotEmpty()

    fun getMaxLength(): Int? = maxLength

    override fun copy(): StringQuestion {
        return StringQuestion(
            id,
            getTitle(),
            isRequired,
            getParent(),
            getConditions(),
            getValue(),
            maxLength
        )
    }
}
