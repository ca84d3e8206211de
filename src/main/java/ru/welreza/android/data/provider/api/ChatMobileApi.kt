/*
 * Wraps the chat HTTP calls. Each method builds a request with the request factory, runs it
 * through BaseApi's executor and parses the JSON response into a network model, which a second
 * mapper then converts into the value callers receive. The four Observable methods forward the
 * inner stream's items, error and completion through Observable.create, so exceptions thrown while
 * building or starting the request arrive as onError. chatScore chains a Single directly and
 * passes networkHelper to executeSingle.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Singleton
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.ChatRequestFactory
import ru.welreza.android.data.mapper.json.chat.ChatCreationResultNetworkJsonMapper
import ru.welreza.android.data.mapper.json.chat.ChatHistoryMessageNetworkJsonMapper
import ru.welreza.android.data.provider.api.entities.chat.ChatHistoryMessageNetwork
import ru.welreza.android.data.provider.api.entities.chat.CreationResultNetwork
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatCreationResultMapper
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatHistoryMessageMapper
import ru.welreza.android.domain.model.chat.ChatCreationResultEntity

/**
 * Constructor parameters not declared as val, such as requestExecutor, are handed only to BaseApi.
 * The mappers and the factory are kept for building requests and converting responses.
 */
@Singleton
@Deprecated("")
class ChatMobileApi(
    requestExecutor: MobileApiRequestExecutor,
    private val chatRequestFactory: ChatRequestFactory,
    private val chatHistoryMessageJsonMapper: ChatHistoryMessageNetworkJsonMapper,
    private val creationResultJsonMapper: ChatCreationResultNetworkJsonMapper,
    private val chatHistoryMessageMapper: ChatHistoryMessageMapper,
    private val creationResultEntityMapper: ChatCreationResultMapper,
    private val networkHelper: NetworkHelper,
) : BaseApi(requestExecutor) {

    fun initChat(
        uid: String,
        chatId: Long,
    ): Observable<ChatCreationResultEntity> {
        // create defers the block, so the request is built and executed only when this Observable
        // is subscribed, once per subscriber.
        return Observable.create<CreationResultNetwork> { emitter ->
            try {
                // Parsing runs inside the inner stream, so a parse failure reaches emitter.onError
                // through the error callback rather than through the catch block.
                executeObservable(chatRequestFactory.createSendInitRequest(uid, chatId))
                    .map(creationResultJsonMapper::parse)
                    .subscribe({ item: CreationResultNetwork ->
                        emitter.onNext(item)
                    }, { throwable: Throwable ->
                        emitter.onError(throwable)
                    }) {
                        // Completion is forwarded so subscribers see the stream end once the inner
                        // request finishes.
                        emitter.onComplete()
                    }
            } catch (e: Throwable) {
                // This catches exceptions thrown synchronously while creating the request or
                // calling executeObservable, before any inner stream exists.
                emitter.onError(e)
                e.printStackTrace()
            }
        }.map(creationResultEntityMapper::map)
    }

    /**
     * page is passed to the factory unchanged, including null. The parsed list is cast to
     * List<ChatHistoryMessageNetwork> and then converted by mapList after emission.
     */
    fun requestHistoryDialogs(
        chatId: Long,
        page: Int?,
    ) = Observable.create<List<ChatHistoryMessageNetwork>> { emitter ->
        try {
            executeObservable(
                chatRequestFactory.createHistoryFlatListRequest(chatId, page),
            ).map { chatHistoryMessageJsonMapper.parseList(it) as List<ChatHistoryMessageNetwork> }
                .subscribe({ item: List<ChatHistoryMessageNetwork> ->
                    emitter.onNext(item)
                }, { throwable: Throwable ->
                    emitter.onError(throwable)
                }) {
                    emitter.onComplete()
                }
        } catch (e: Throwable) {
            emitter.onError(e)
            e.printStackTrace()
        }
    }.map(chatHistoryMessageMapper::mapList)

    /**
     * This method follows the same flow as requestHistoryDialogs but builds its request with
     * createHistoryFlatNewRequest. Its three callbacks are passed as ordinary arguments instead of
     * a trailing lambda, which behaves the same.
     */
    fun requestNewDialogMessages(
        chatId: Long,
        page: Int?,
    ) = Observable.create<List<ChatHistoryMessageNetwork>> { emitter ->
        try {
            executeObservable(chatRequestFactory.createHistoryFlatNewRequest(chatId, page))
                .map { chatHistoryMessageJsonMapper.parseList(it) as List<ChatHistoryMessageNetwork> }
                .subscribe({ item: List<ChatHistoryMessageNetwork> ->
                    emitter.onNext(item)
                }, { throwable: Throwable ->
                    emitter.onError(throwable)
                }, {
                    emitter.onComplete()
                })
        } catch (e: Throwable) {
            emitter.onError(e)
            e.printStackTrace()
        }
    }.map(chatHistoryMessageMapper::mapList)

    /**
     * text, extra and attach may each be null and go to createSendMessageRequest as they are. The
     * response is parsed and mapped the same way as in initChat.
     */
    fun sendMessage(
        uid: String,
        chatId: Long,
        text: String?,
        extra: String?,
        attach: File?,
    ): Observable<ChatCreationResultEntity> {
        return Observable.create<CreationResultNetwork> { emitter ->
            try {
                executeObservable(chatRequestFactory.createSendMessageRequest(uid, chatId, text, extra, attach))
                    .map(creationResultJsonMapper::parse)
                    .subscribe({ item: CreationResultNetwork ->
                        emitter.onNext(item)
                    }, { throwable: Throwable ->
                        emitter.onError(throwable)
                    }) {
                        emitter.onComplete()
                    }
            } catch (e: Throwable) {
                emitter.onError(e)
                e.printStackTrace()
            }
        }.map(creationResultEntityMapper::map)
    }

    /**
     * There is no Observable.create wrapper here, so an exception thrown by createSendScoreRequest
     * reaches the caller directly. Failures during execution or mapping arrive as Single errors.
     */
    fun chatScore(score: Float, uid: String, chatId: Long): Single<ChatCreationResultEntity> {
        return executeSingle(chatRequestFactory.createSendScoreRequest(score, uid, chatId), networkHelper)
            .map(creationResultJsonMapper::parse)
            .map(creationResultEntityMapper::map)
    }
}
