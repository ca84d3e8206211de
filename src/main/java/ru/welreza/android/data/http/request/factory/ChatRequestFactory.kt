/*
 * Builds chat requests through MobileApiRequestFactoryHelper and returns them without sending
 * them. Each method creates a GET or POST request for a chat method name, adds auth headers
 * through AuthRequestHelper, adds the API version header, and then attaches its parameters. The
 * two history methods are GET requests whose parameters go through addOptionalParam. The three
 * send methods are POST requests that use addParam, and the message request also adds a file. The
 * factory keeps no state beyond its two helpers.
 */
package ru.welreza.android.data.http.request.factory

import java.io.File
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper

/**
 * Фабрика запросов для чата
 */
class ChatRequestFactory(
    private val requestFactoryHelper: MobileApiRequestFactoryHelper,
    private val authRequestHelper: AuthRequestHelper
) {

    /**
     * Asks for the history list around the given timestamp, and count may be null.
     */
    fun createHistoryFlatListRequest(
        timestamp: Long,
        count: Int?
    ): Request {
        val request = requestFactoryHelper.createGetRequest("chat.history.flat.list")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        requestFactoryHelper.addOptionalParam(request, "timestamp", timestamp)

        requestFactoryHelper.addOptionalParam(request, "count", count)

        return request
    }

    /**
     * Asks for messages newer than lastMessageTime, built the same way as the list request.
     */
    fun createHistoryFlatNewRequest(
        lastMessageTime: Long,
        count: Int?
    ): Request {
        val request = requestFactoryHelper.createGetRequest("chat.history.flat.new")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        requestFactoryHelper.addOptionalParam(request, "lastMessageTime", lastMessageTime)

        requestFactoryHelper.addOptionalParam(request, "count", count)

        return request
    }

    /**
     * Carries only the chat uid and timestamp besides the common headers.
     */
    fun createSendInitRequest(
        uid: String,
        timestamp: Long
    ): Request {
        // Формирование базового POST запроса
        val request = requestFactoryHelper.createPostRequest("chat.send.init")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        requestFactoryHelper.addParam(request, "uid", uid)

        requestFactoryHelper.addParam(request, "timestamp", timestamp)

        return request
    }

    fun createSendScoreRequest(
        score: Float,
        uid: String,
        timestamp: Long
    ): Request {
        // Формирование базового POST запроса
        val request = requestFactoryHelper.createPostRequest("chat.send.score")

        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        // Добавление идентификатора чата в запрос
        requestFactoryHelper.addParam(request, "uid", uid)

        requestFactoryHelper.addParam(request, "timestamp", timestamp)

        // toInt() truncates toward zero, so a score of 4.7 is sent as 4 and 0.9 as 0.
        requestFactoryHelper.addParam(request, "score", score.toInt())

        return request
    }

    fun createSendMessageRequest(
        uid: String,
        timestamp: Long,
        message: String?,
        type: String?,
        file: File?
    ): Request {
        // message, type and file may each be null, and they are passed on unchanged to the helper.
        val request = requestFactoryHelper.createPostRequest("chat.send.message")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        requestFactoryHelper.addParam(request, "uid", uid)

        requestFactoryHelper.addParam(request, "timestamp", timestamp)

        requestFactoryHelper.addParam(request, "message", message)

        requestFactoryHelper.addParam(request, "type", type)
        // The file goes under the part name attachment, after all text parameters have been added.
        requestFactoryHelper.addFileParam(request, "attachment", file)

        return request
    }
}
