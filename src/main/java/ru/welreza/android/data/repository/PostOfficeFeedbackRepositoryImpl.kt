/*
 * Reads and writes post office feedback through the storage layer, passing the account's device
 * and access tokens on each call. Sending maps the domain model to an entity and saves it. Only
 * after that save completes does it run the offline request executor's collectResults. An error in
 * either step ends the stream with that error.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Singleton
import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.data.mapper.entity.fb.FeedbackEntityMapper
import ru.welreza.android.data.mapper.entity.fb.FeedbackMapper
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository
import ru.welreza.entities.po.feedback.PostOfficeFeedbackEntity
import ru.welreza.storage.PostOfficeFeedbackDataStorage

@Singleton
internal class PostOfficeFeedbackRepositoryImpl(
    private val storageLayer: PostOfficeFeedbackDataStorage,
    private val feedbackEntityMapper: FeedbackEntityMapper,
    private val feedbackMapper: FeedbackMapper,
    private val accountService: AccountService,
    private val feedbackRequestExecutor: FeedbackOfflineRequestExecutor
) : PostOfficeFeedbackRepository {

    /**
     * The tokens are read once, when this method is called, not on each emission of the storage
     * stream.
     */
    override fun getPostOfficeFeedback(postalCode: String): Observable<List<PostOfficeFeedback>> {
        return storageLayer.observeFeedback(
            postalCode,
            accountService.getDeviceToken(),
            accountService.getAccessToken()
        ).map(feedbackMapper::mapList)
    }

    override fun sendPostOfficeFeedback(feedback: PostOfficeFeedback): Observable<String> {
        // The returned Observable emits no items: it either completes after both steps or errors.
        // The String type exists only for the signature.
        return Completable.concatArray(
            Observable.just(feedback).map(feedbackEntityMapper::map).flatMapCompletable(::saveFeedbackEntity),
            getOfflineSyncCompletable()
        ).toObservable<String>()
    }

    private fun saveFeedbackEntity(entity: PostOfficeFeedbackEntity): Completable {
        return storageLayer.saveFeedback(
            entity,
            accountService.getDeviceToken(),
            accountService.getAccessToken()
        )
    }

    /**
     * fromCallable defers collectResults until subscription and discards its return value.
     */
    private fun getOfflineSyncCompletable() = Completable.fromCallable { feedbackRequestExecutor.collectResults() }
}
