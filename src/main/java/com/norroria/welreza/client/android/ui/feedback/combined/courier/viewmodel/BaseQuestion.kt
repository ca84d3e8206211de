/*
 * Models one feedback question holding a typed answer, with an optional parent question and a
 * min/max condition pair that together decide whether it is shown. Subclasses define how their
 * answer satisfies a child's conditions, how it is written into the request parameter map, and how
 * the question is copied.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.io.Serializable

abstract class BaseQuestion<T>(
    private val questionId: String,
    private val title: String,
    private val required: Boolean,
    private var parent: BaseQuestion<*>?,
    private val conditions: Conditions?,
    private var value: T?
) : Serializable {

    fun getConditions(): Conditions? = conditions

    /**
     * When the question is required, the mark is appended after the title in red; the emptiness
     * check skips setSpan for a non-required question, whose suffix is empty.
     */
    open fun buildDisplayTitle(): CharSequence {
        val resultTitle = SpannableString(title)
        val requiredText = SpannableString(if (required) requiredMark else "")
        if (requiredText.isNotEmpty()) {
            requiredText.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                requiredText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return TextUtils.concat(resultTitle, requiredText)
    }

    open fun hasValue(): Boolean = getValue() != null

    val id: String get() = questionId

    fun getParent(): BaseQuestion<*>? = parent

    val isRequired: Boolean get() = required

    fun getTitle() = title

    open fun getValue() = value

    /**
     * A question is shown when it has no conditions or no parent; otherwise the parent's answer is
     * checked against this question's own condition pair.
     */
    open fun isVisible(): Boolean {
        return if (conditions != null && parent != null) {
            parent!!.matchesConditions(conditions)
        } else {
            true
        }
    }

    /**
     * Null answers are left out; any other answer is sent as its toString under the question id.
     */
    open fun addParams(params: MutableMap<String, Any>) {
        if (getValue() != null) {
            params[questionId] = getValue().toString()
        }
    }

    fun setParent(parent: BaseQuestion<*>?) {
        this.parent = parent
    }

    open fun setValue(value: T?) {
        this.value = value
    }

    abstract fun matchesConditions(conditions: Conditions): Boolean
    abstract fun copy(): BaseQuestion<T>
}

private const val requiredMark = ""
