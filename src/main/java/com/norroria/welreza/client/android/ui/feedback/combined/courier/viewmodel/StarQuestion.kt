/*
 * Star rating question holding a Float answer, counted and sent only at or above minValue, able to
 * gate children by an inclusive min/max range and to report whether it has reached targetValue.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel

import java.io.Serializable

class StarQuestion(
    id: String,
    title: String,
    required: Boolean,
    parent: BaseQuestion<*>?,
    conditions: Conditions?,
    value: Float?,
    private val minValue: Int,
    private val targetValue: Int
) : BaseQuestion<Float>(id, title, required, parent, conditions, value), Serializable {

    override fun matchesConditions(conditions: Conditions): Boolean {
        val from = conditions.first?.toFloat()
        val to = conditions.second?.toFloat()

        // A null or zero rating never opens children, even when both bounds are absent.
        if ((getValue() ?: 0f) == 0f) return false

        // Both bounds are inclusive and either may be absent; e.g. with range 4..null, a rating of
        // 3.5 fails and 4.0 passes.
        return when {
            from == null && to == null -> true
            from != null && to != null -> getValue()!! in from..to
            from != null -> getValue()!! >= from
            else -> getValue()!! <= to!!
        }
    }

    override fun hasValue(): Boolean = super.hasValue() && getValue()!! >= minValue

    override fun addParams(params: MutableMap<String, Any>) {
        // Ratings below minValue are omitted; the rest are truncated to Int, so 4.7 is sent as 4.
        if (getValue() != null && getValue()!! >= minValue) {
            params[id] = getValue()!!.toInt()
        }
    }

    override fun copy(): StarQuestion {
        return StarQuestion(
            id,
            getTitle(),
            isRequired,
            getParent(),
            getConditions(),
            getValue(),
            minValue,
            targetValue
        )
    }

    /**
     * Compares the truncated rating, so 5.5 counts as reaching a target of 5.
     */
    fun isAtTargetValue(): Boolean = getValue()?.toInt() == targetValue
}
