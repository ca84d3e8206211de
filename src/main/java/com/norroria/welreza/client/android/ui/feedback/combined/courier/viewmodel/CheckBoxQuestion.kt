/*
 * Yes/no question whose answer always counts as present, is always sent, and opens its child
 * questions only when checked.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel

import java.io.Serializable

class CheckBoxQuestion(
    id: String,
    title: String,
    required: Boolean,
    parent: BaseQuestion<*>?,
    conditions: Conditions?,
    value: Boolean?
) : BaseQuestion<Boolean>(id, title, required, parent, conditions, value), Serializable {

    /**
     * The condition range is not consulted; a null answer is treated as unchecked.
     */
    override fun matchesConditions(conditions: Conditions): Boolean {
        return getValue() ?: false
    }

    /**
     * Unlike the base class, false is written for a null answer, so the key is always present in
     * the map.
     */
    override fun addParams(params: MutableMap<String, Any>) {
        params[id] = getValue() ?: false
    }

    override fun copy(): CheckBoxQuestion {
        return CheckBoxQuestion(
            id,
            getTitle(),
            isRequired,
            getParent(),
            getConditions(),
            getValue()
        )
    }

    override fun hasValue() = true
}
