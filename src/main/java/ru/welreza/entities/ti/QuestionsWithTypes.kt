/*
 * Bundles questions and an id with a private list of types, reachable only by name lookup.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class QuestionsWithTypes(
    @SerializedName("questionTypes")
    private var questionTypes: List<TrackedItemQuestionType>,

    @SerializedName("questions")
    var questions: List<TrackedItemQuestion>,

    @SerializedName("questionsId")
    var questionsId: String
) {
    /**
     * First exact, case-sensitive name match, or null if none.
     */
    fun findQuestionTypeByName(typeName: String): TrackedItemQuestionType? =
        questionTypes.find { typeName == it.name }
}
