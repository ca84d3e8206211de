/*
 * Thumb rating question holding an Int answer, mirroring StarQuestion: it is counted and sent only
 * at or above minValue, gates children by an inclusive range, and reports whether targetValue is
 * reached.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel

import java.io.Serializable

class ThumbQuestion(
    id: String,
    title: String,
    required: Boolean,
    parent: BaseQuestion<*>?,
    conditions: Conditions?,
    value: Int?,
    private val minValue: Int,
    private val targetValue: Int
) : BaseQuestion<Int>(id, title, required, parent, conditions, value), Serializable {

    override fun matchesConditions(conditions: Conditions): Boolean {
        val from = conditions.first?.toFloat()
        val to = conditions.second?.toFloat()

        // Unlike StarQuestion, zero is a valid answer here; only null blocks children.
        if (getValue() == null) return false

        // Bounds are inclusive and compared as floats; e.g. with range 0..0, an answer of 0 passes
        // and 1 fails.
        return when {
            from == null && to == null -> true
            from != null && to != null -> getValue()!! >= from && getValue()!! <= to
            from != null -> getValue()!! >= from
            else -> getValue()!! <= to!!
        }
    }

    override fun hasValue(): Boolean = super.hasValue() && getValue()!! >= minValue

    override fun addParams(params: MutableMap<String, Any>) {
        // Values below minValue are left out, so with minValue 1 an answer of 0 is not sent.
        if (getValue() != null && getValue()!! >= minValue) {
            params[id] = getValue()!!
        }
    }

    override fun copy(): BaseQuestion<Int> {
        return ThumbQuestion(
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

    fun getTargetValue(): Int = targetValue

    /**
     * Exact Int match against targetValue, which getTargetValue also exposes.
     */
    fun isAtTargetValue(): Boolean = getValue() == targetValue
}
