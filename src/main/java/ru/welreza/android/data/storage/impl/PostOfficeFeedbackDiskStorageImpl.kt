/*
 * Exposes PostOfficeFeedbackDataStorage through a blocking interface: each call waits on the Rx
 * source on the caller's thread. Reads are keyed by the account's device and access tokens, and
 * their entities are mapped to domain objects. A reentrant lock is exposed so that callers can
 * bracket a sequence of calls themselves.
 */
package ru.welreza.android.data.storage.impl

import java.util.Date
import java.util.concurrent.locks.ReentrantLock

import javax.inject.Singleton

import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.data.storage.PostOfficeFeedbackDiskStorage
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.entities.po.feedback.PostOfficeFeedbackEntity
import ru.welreza.storage.PostOfficeFeedbackDataStorage

@Singleton
class PostOfficeFeedbackDiskStorageImpl(
    private val mStorage: PostOfficeFeedbackDataStorage,
    private val mMapper: Mapper<PostOfficeFeedbackEntity, PostOfficeFeedback>,
    private val mAccountService: AccountService
) : PostOfficeFeedbackDiskStorage {

    override fun setDate(id: Int, date: Date) {
        // Blocks until deleteFeedback(id, date) completes and rethrows any error it reports.
        mStorage.deleteFeedback(id, date).blockingAwait()
    }

    override fun getAll(): List<PostOfficeFeedback> {
        return mStorage.getFeedback(
            mAccountService.getDeviceToken(),
            mAccountService.getAccessToken()
        ).blockingFirst(emptyList()).map {
            mMapper.map2(it)
        }
    }

    /**
     * Every lock() must be matched by an unlock() on the same thread, or ReentrantLock throws
     * IllegalMonitorStateException.
     */
    private val feedbackLock = ReentrantLock()

    override fun lock() = feedbackLock.lock()
    override fun unlock() = feedbackLock.unlock()
}
