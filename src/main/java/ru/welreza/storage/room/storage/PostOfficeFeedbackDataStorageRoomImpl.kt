/*
 * Stores post office feedback rows through the Room database's feedback DAO, tying each row to the
 * user that userDataStorage loads for the given device and access tokens. Writes map the domain
 * entity to the storage type with insideMapper, set the user's timestamp as its userId, and insert
 * it. Reads load the user first, query by that same timestamp, and map rows back with
 * outsideMapper. Every public method returns a cold Rx type, so no database work happens until
 * something subscribes, and logging runs as a side effect that leaves the stream unchanged.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import javax.inject.Singleton
import ru.welreza.entities.po.feedback.PostOfficeFeedbackEntity
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.PostOfficeFeedbackDataStorage
import ru.welreza.storage.UserDataStorage
import ru.welreza.storage.entity.po.feedback.PostOfficeFeedbackStorage
import ru.welreza.storage.mapper.po.entities.feedback.PostOfficeFeedbackEntityMapper
import ru.welreza.storage.mapper.po.storage.feedback.PostOfficeFeedbackMapper
import ru.welreza.storage.room.Database

@Singleton
class PostOfficeFeedbackDataStorageRoomImpl(
    private val database: Database,
    private val userDataStorage: UserDataStorage,
    private val insideMapper: PostOfficeFeedbackMapper,
    private val outsideMapper: PostOfficeFeedbackEntityMapper
) : PostOfficeFeedbackDataStorage {

    /**
     * The entity is mapped once per subscription and zipWith pairs it with the loaded user. The
     * insert runs only after both sides have emitted. A failure in mapping or in loading the user
     * reaches doOnError without touching the database.
     */
    override fun saveFeedback(
        postOfficeFeedback: PostOfficeFeedbackEntity,
        deviceToken: String?,
        accessToken: String?
    ): Completable = Observable
        .fromCallable { toStorage(postOfficeFeedback) }
        .zipWith(
            userDataStorage.loadUser(deviceToken, accessToken).toObservable(),
            attachUser()
        )
        .map { invokeInsert(it) }
        .ignoreElements()
        .doOnComplete { logInserted(postOfficeFeedback) }
        .doOnError { logInsertError(postOfficeFeedback, it) }

    /**
     * Changes the mapped storage object in place and returns that same object. userId receives the
     * user's timestamp, which is the key that getFeedback and observeFeedback later pass to the
     * DAO.
     */
    private fun attachUser() = { feedback: PostOfficeFeedbackStorage, user: UserStorage ->
        feedback.apply { userId = user.timestamp }
    }

    private fun invokeInsert(
        it: PostOfficeFeedbackStorage,
    ) = database.postOfficeFeedbackDao
        .insert(it)

    private fun logInserted(postOfficeFeedback: PostOfficeFeedbackEntity) {
        logInfo("Inserted post office feedback: $postOfficeFeedback")
    }

    private fun logInsertError(postOfficeFeedback: PostOfficeFeedbackEntity, it: Throwable) {
        val message = "Failed to insert post office feedback $postOfficeFeedback"
        logError(message, it)
    }

    private fun toStorage(it: PostOfficeFeedbackEntity) =
        insideMapper.map(it)

    /**
     * Calls the DAO's deleteBefore with the given id and time when subscribed. ignoreElements
     * drops the Unit that fromCallable emits, so the caller sees only completion or the error.
     */
    override fun deleteFeedback(id: Int, time: Date): Completable = Observable
        .fromCallable { updateDeliveredTime(id, time) }
        .ignoreElements()
        .doOnComplete { logDeliveredTime(id, time) }
        .doOnError { logDeliveredTimeError(id, it) }

    private fun updateDeliveredTime(id: Int, time: Date) {
        database.postOfficeFeedbackDao
            .deleteBefore(id, time)
    }

    private fun logDeliveredTime(id: Int, time: Date) {
        logInfo("For feedback with ID: $id set delivered feedback time: $time")
    }

    private fun logDeliveredTimeError(id: Int, it: Throwable) {
        val message =  "Failed to set delivered time for feedback with ID: $id"
        logError(message, it)
    }

    /**
     * The DAO query runs inside map on the loaded user, so it executes on whatever scheduler
     * delivers that user. The filter drops an empty result, so when no rows are stored nothing is
     * emitted downstream.
     */
    override fun getFeedback(deviceToken: String?, accessToken: String?): Observable<List<PostOfficeFeedbackEntity>> {
        return userDataStorage.loadUser(deviceToken, accessToken)
            .map { queryNotDelivered(it) }
            .toObservable()
            .filter { isNotEmpty(it) }
            .doOnNext { logNotDelivered(it) }
            .doOnError { logNotDeliveredError(it) }
            .map { outsideMapper.mapAll(it) }
    }

    override fun observeFeedback(
        postalCode: String,
        deviceToken: String?,
        accessToken: String?
    ): Observable<List<PostOfficeFeedbackEntity>> {
        // Unlike getFeedback, an empty list is still emitted.
        return userDataStorage.loadUser(deviceToken, accessToken)
            .toObservable()
            .map {
                queryByPostalCode(postalCode, it)
            }
            .doOnNext { logFeedbacks(it) }
            .doOnError { logFeedbacksError(it) }
            .map { outsideMapper.mapAll(it) }
    }

    /**
     * Passes both the postal code and the user's timestamp to the DAO. The timestamp matches the
     * userId that attachUser writes on save.
     */
    private fun queryByPostalCode(postalCode: String, user: UserStorage) =
        database.postOfficeFeedbackDao
            .getByPostOffice(postalCode, user.timestamp)

    private fun logFeedbacks(it: List<PostOfficeFeedbackStorage>) {
        logInfo("Get postal office feedbacks $it")
    }

    private fun logFeedbacksError(it: Throwable) {
        logError("Failed to get postal office feedback", it)
    }

    private fun isNotEmpty(it: List<PostOfficeFeedbackStorage>) = it.isNotEmpty()

    private fun queryNotDelivered(it: UserStorage) = database.postOfficeFeedbackDao
        .getByUserId(it.timestamp)

    private fun logNotDelivered(it: List<PostOfficeFeedbackStorage>) {
        logInfo("Get all not delivered offices feedback: $it")
    }

    private fun logNotDeliveredError(it: Throwable) {
        logError("Failed to get all not delivered post offices feedback", it)
    }

}
