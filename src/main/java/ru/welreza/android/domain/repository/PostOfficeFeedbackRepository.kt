package ru.welreza.android.domain.repository

import io.reactivex.Observable
import ru.welreza.android.domain.model.po.PostOfficeFeedback

interface PostOfficeFeedbackRepository {

    fun getPostOfficeFeedback(postOfficeId: String): Observable<List<PostOfficeFeedback>>
    /**
     * Sending emits a String result instead of just completing.
     */
    fun sendPostOfficeFeedback(data: PostOfficeFeedback): Observable<String>
}
