/*
 * Sends stored post office mistake reports to the server. collectResults loads all mistakes from
 * storage and builds one request per mistake. It then executes each request and records either the
 * response or the exception as a Result. A stored mistake is deleted only after its request
 * succeeds, so failed ones remain for a later pass.
 */
package ru.welreza.android.data.http

import java.util.NoSuchElementException
import javax.inject.Singleton
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory
import ru.welreza.android.data.mapper.entity.mistake.PostOfficeMistakeMapper
import ru.welreza.android.domain.model.po.PostOfficeMistake
import ru.welreza.android.logger.Logger
import ru.welreza.storage.PostOfficeMistakeDataStorage

@Singleton
open class MistakeOfflineRequestExecutor constructor(
    private val feedbackRequestFactory: FeedbackRequestFactory,
    private val postOfficeMistakeDataStorage: PostOfficeMistakeDataStorage,
    private val postOfficeMistakeMapper: PostOfficeMistakeMapper,
    mobileApiRequestExecutor: MobileApiRequestExecutor,
) : BaseOfflineRequestExecutor<PostOfficeMistake>(mobileApiRequestExecutor) {

    /**
     * Synchronized so that concurrent calls on this instance run one at a time, not interleaving
     * loads and deletes.
     */
    @Synchronized
    override fun collectResults(): List<OfflineRequestExecutor.Result> {
        val results: MutableList<OfflineRequestExecutor.Result> = ArrayList()
        try {
            val mistakes: List<PostOfficeMistake> = loadMistakes()
            // Each key maps to one mistake. Because a HashMap is used, a mistake whose request
            // equals an earlier one replaces that entry in this pass.
            val mistakesChunks: Map<Request, Collection<PostOfficeMistake>> =
                groupMistakesByRequest(mistakes)
            for (entry in mistakesChunks.entries) {
                val request: Request = entry.key as Request
                val mistakesInChunk: Collection<PostOfficeMistake> =
                    entry.value as Collection<PostOfficeMistake>
                try {
                    val data: String = execute(request)
                    // The success result is added before the delete, so a failed delete still
                    // reports success while the mistake stays stored.
                    results.add(OfflineRequestExecutor.Result(request, data))
                    try {
                        // Each chunk holds exactly one mistake, so first() is that mistake.
                        // blockingFirst waits for the delete and returns the default if nothing is
                        // emitted.
                        postOfficeMistakeDataStorage.deleteMistake(mistakesInChunk.first().id)
                            .toObservable<String>()
                            .blockingFirst("")
                    } catch (e: NoSuchElementException) {
                        Logger.error(LOG_TAG, { e.message.toString() }, e)
                    }
                } catch (ex: Exception) {
                    // A failing request is recorded with its exception, and the loop goes on to
                    // the next chunk.
                    results.add(OfflineRequestExecutor.Result(request, ex))
                }
            }
        } catch (ex: Throwable) {
            // A failure in loading or grouping ends the pass, returning whatever results were
            // gathered, often an empty list.
            Logger.warn(LOG_TAG, { ex.message.toString() }, ex)
        }
        return results
    }

    protected open fun groupMistakesByRequest(postOfficeMistake: List<PostOfficeMistake>): Map<Request, List<PostOfficeMistake>> {
        val map: MutableMap<Request, List<PostOfficeMistake>> = HashMap<Request, List<PostOfficeMistake>>()
        for (mistake in postOfficeMistake) {
            val request: Request = feedbackRequestFactory.createOfficeMistakeRequest(mistake)
            map.put(request, listOf(mistake))
        }
        return map
    }

    protected open fun loadMistakes(): List<PostOfficeMistake> {
        // Blocks the calling thread until storage emits, yielding an empty list if it completes
        // without a value.
        return postOfficeMistakeDataStorage.getAll()
            .map { postOfficeMistakeMapper.mapAll(it) }
            .toObservable()
            .blockingFirst(emptyList())
    }

    companion object {
        private val LOG_TAG: String = MistakeOfflineRequestExecutor::class.java.simpleName
    }
}
