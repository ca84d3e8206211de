/*
 * Turns a server questionnaire into a flat list of typed question view models, with each top-level
 * question followed by the sub-questions of its conditions. Question types are resolved by name
 * through QuestionsWithTypes, and createQuestion picks the view model class from the type kind.
 * Children receive the created parent and the condition's min/max pair, which
 * BaseQuestion.isVisible later checks against the parent's answer.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel

import com.norroria.welreza.client.android.di.scope.PerActivity
import ru.welreza.entities.ti.QuestionType
import ru.welreza.entities.ti.QuestionsWithTypes
import ru.welreza.entities.ti.TrackedItemQuestion
import ru.welreza.entities.ti.TrackedItemQuestionType

/**
 * Маппер опросника на вопроса, которые используются при отрисовке
 */
@PerActivity
class DynamicEvaluationFeedbackMapper {

    fun buildQuestions(
        questionsWithTypes: QuestionsWithTypes
    ): List<BaseQuestion<*>> {
        val result = mutableListOf<BaseQuestion<*>>()
        val simpleQuestions = questionsWithTypes.questions

        // The !! makes a question whose type name is not found throw instead of being skipped.
        for (simpleQuestion in simpleQuestions) {
            val questionType = questionsWithTypes
                .findQuestionTypeByName(simpleQuestion.type)!!

            // Top-level questions get no parent and no conditions, so they are always visible.
            val parentQuestion = createQuestion(simpleQuestion, questionType, null, null)
            if (parentQuestion != null) result += parentQuestion

            simpleQuestion.conditions?.let { conditions ->
                for (condition in conditions) {
                    // If the parent's type was unsupported, parentQuestion is null here and the
                    // children are built without a parent, which makes them always visible.
                    result += condition.subQuestions
                        .map {
                            val type = questionsWithTypes.findQuestionTypeByName(it.type)!!

                            createQuestion(
                                it,
                                type,
                                parentQuestion,
                                condition.min to condition.max
                            )
                        }
                        .mapNotNull { it }
                }
            }
        }
        return result
    }

    private fun createQuestion(
        simpleQuestion: TrackedItemQuestion,
        type: TrackedItemQuestionType,
        parent: BaseQuestion<*>?,
        conditions: Pair<Int?, Int?>?
    ): BaseQuestion<*>? {
        // Star and thumb questions need a type that passes hasMinMaxDifference, and its min and
        // max must be non-null or !! throws; a star or thumb type that fails hasMinMaxDifference
        // matches no branch and yields null.
        return when {
            type.type === QuestionType.STAR && type.hasMinMaxDifference -> StarQuestion(
                id = simpleQuestion.id,
                title = simpleQuestion.title,
                required = simpleQuestion.required,
                parent = parent,
                conditions = conditions,
                value = null,
                minValue = type.min!!,
                targetValue = type.max!!
            )

            type.type === QuestionType.THUMB && type.hasMinMaxDifference -> ThumbQuestion(
                id = simpleQuestion.id,
                title = simpleQuestion.title,
                required = simpleQuestion.required,
                parent = parent,
                conditions = conditions,
                value = null,
                minValue = type.min!!,
                targetValue = type.max!!
            )

            // Checkboxes start at false rather than null.
            type.type === QuestionType.BOOLEAN -> CheckBoxQuestion(
                id = simpleQuestion.id,
                title = simpleQuestion.title,
                required = simpleQuestion.required,
                parent = parent,
                conditions = conditions,
                value = false
            )

            // The type's max, possibly null, becomes the text length limit.
            type.type === QuestionType.STRING -> StringQuestion(
                id = simpleQuestion.id,
                title = simpleQuestion.title,
                required = simpleQuestion.required,
                parent = parent,
                conditions = conditions,
                value = null,
                maxLength = type.max
            )

            else -> null
        }
    }
}
