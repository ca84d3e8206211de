/*
 * Declares reactive storage for post office feedback. Entries are saved and listed by login and
 * message type, and deleted by tracking item id and timestamp. They are observed as a stream by
 * operator id, phone and login.
 */
package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import ru.welreza.entities.po.feedback.PostOfficeFeedbackEntity

interface PostOfficeFeedbackDataStorage : BaseDataStorage {
    fun saveFeedback(feedback: PostOfficeFeedbackEntity, login: String?, messageType: String?) : Completable
    fun getFeedback(login: String?, messageType: String?) : Observable<List<PostOfficeFeedbackEntity>>
    fun deleteFeedback(trackingItemId: Int, timestamp: Date) : Completable
    fun observeFeedback(operatorId: String, phone: String?, login: String?): Observable<List<PostOfficeFeedbackEntity>>
}
