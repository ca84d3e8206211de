/*
 * Builds courier survey questions from a Gson-parsed QuestionsWithTypes. It checks which questions
 * are built, when conditional sub-questions become visible, and what each question writes into a
 * shared parameter map.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.welreza.entities.ti.QuestionsWithTypes

class DynamicEvaluationFeedbackMapperTest {

    /**
     * 'fixed' has min equal to max, so 'once' yields no question. A 'speed' rating from 1 to 3
     * makes 'late' and 'why' visible.
     */
    private val survey = Gson().fromJson(
        """{"questionsId":"courier","questionTypes":[
             {"name":"stars","type":"star","min":1,"max":5},{"name":"fixed","type":"star","min":5,"max":5},
             {"name":"flag","type":"boolean"},{"name":"note","type":"string","max":200}],
           "questions":[
             {"id":"speed","title":"Speed","type":"stars","required":true,"conditions":[{"min":1,"max":3,
               "subQuestions":[{"id":"late","title":"Late?","type":"flag"},{"id":"why","title":"Why?","type":"note"}]}]},
             {"id":"once","title":"Once","type":"fixed"}]}""",
        QuestionsWithTypes::class.java
    )

    @Test
    fun courierSurveyShowsSubQuestionsForLowRatingsAndCollectsAnswers() {
        val questions = DynamicEvaluationFeedbackMapper().buildQuestions(survey)
        // A star type without a min/max spread is no question; sub-questions follow their parent.
        assertEquals(listOf("speed", "late", "why"), questions.map { it.id })
        val (speed, late, why) = questions
        assertTrue(speed.isVisible())
        assertFalse(late.isVisible())

        (speed as StarQuestion).setValue(2f)
        assertTrue(late.isVisible() && why.isVisible())
        // 4.5 lies outside 1..3, so the sub-questions are hidden again; the rating is later sent
        // as 4.
        speed.setValue(4.5f)
        assertFalse(why.isVisible())

        val params = mutableMapOf<String, Any>()
        // Each question adds its own entry. 'late' is hidden at this point yet still contributes
        // false.
        questions.forEach { it.addParams(params) }
        // Stars go as a whole number, the checkbox is always sent (false until ticked), an unanswered comment is left out.
        assertEquals(mapOf("speed" to 4, "late" to false), params)
    }
}
