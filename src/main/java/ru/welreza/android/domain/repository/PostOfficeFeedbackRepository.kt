package ru.welreza.android.domain.repository

import io.reactivex.Observable
import ru.welreza.android.domain.model.po.PostOfficeFeedback

interface PostOfficeFeedbackRepository {

    fun getPostOfficeFeedback(postOfficeId: String): Observable<List<PostOfficeFeedback>>
    /**
     * Completes once the feedback is saved and the offline sync has run; no String is emitted.
     */
    fun sendPostOfficeFeedback(data: PostOfficeFeedback): Observable<String>
}
