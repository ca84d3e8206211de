/*
 * Executes Mobile API requests through HttpClient, as a string or as a stream. An HTTP error body
 * is turned into a typed API exception, and an IOException into a ConnectionException. The
 * exception type depends on the request's apiVersion and on the error code parsed from the body.
 * Code 1020 errors that carry a message are also stored in MobileApiErrorHolder.
 */
package ru.welreza.android.data.http

import java.io.IOException
import java.io.InputStream
import javax.inject.Singleton
import ru.welreza.android.data.entity.error.MobileApiDetailErrorEntity
import ru.welreza.android.data.entity.error.MobileApiErrorEntity
import ru.welreza.android.data.exception.HttpException
import ru.welreza.android.data.http.client.HttpClient
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.domain.access.MobileApiErrorHolder
import ru.welreza.android.domain.exception.MobileApiDetailException
import ru.welreza.android.domain.exception.MobileApiMessageException
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.mobileapp.network.api.BaseApiException
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

@Singleton
class MobileApiRequestExecutor(
    private val mHttpClient: HttpClient,
    private val mUserInfoEntityMapper: Mapper<Any, Any>,
    private val mMobileApiErrorJsonMapper: JsonMapper<*>,
    private val mMobileApiDetailErrorEntityJsonMapper: JsonMapper<*>,
    private val mMobileApiExtendedErrorEntityJsonMapper: JsonMapper<*>,
    private val mMobileApiErrorHolder: MobileApiErrorHolder,
) : FileRequestExecutor {

    /**
     * The response body is returned as a string. The caller sees only BaseApiException subtypes or
     * ConnectionException.
     */
    @Throws(BaseApiException::class, ConnectionException::class)
    override fun execute(request: Request): String {
        try {
            return mHttpClient.executeToString(request)
        } catch (e: HttpException) {
            throw toApiException(e, request)
        } catch (e: IOException) {
            throw ConnectionException(e.message)
        }
    }

    @Throws(BaseApiException::class, ConnectionException::class)
    override fun executeFile(request: Request): InputStream {
        try {
            return mHttpClient.openStream(request)
        } catch (e: HttpException) {
            throw toApiException(e, request)
        } catch (e: IOException) {
            throw ConnectionException(e.message)
        }
    }

    private fun toApiException(e: HttpException, request: Request): BaseApiException {
        // Two API versions skip the general error format and parse the detail format directly.
        if (request.apiVersion != "auth.info.change" &&
            request.apiVersion != "auth.pochta.id.signup") {
            val errorEntity = mMobileApiErrorJsonMapper.parse(e.body) as MobileApiErrorEntity
            // Code 1020 is parsed a second time in the detail format. With a message it becomes a
            // MobileApiMessageException; without one, a plain MobileApiException built from the
            // detail code and desc. Any other code, say 500, gives MobileApiException(500, desc)
            // from the first parse.
            return if (errorEntity.code == 1020) {
                val detailedEntity = parseDetailError(e.body)
                val title = detailedEntity.title
                val msg = detailedEntity.message
                if (msg != null)
                    MobileApiMessageException(
                        detailedEntity.code,
                        detailedEntity.desc,
                        title ?: "",
                        msg).also {
                            // The same exception that is thrown is also kept in the holder under
                            // code 1020.
                            mMobileApiErrorHolder.setApiException(1020, it)
                    }
                else MobileApiException(detailedEntity.code, detailedEntity.desc)
            }
            else    MobileApiException(errorEntity.code, errorEntity.desc)
        } else {
            val entity = parseDetailError(e.body)
            // The entity's subCode, title and message become errorCode, title and errorMessage.
            return MobileApiDetailException(
                entity.code,
                entity.subCode,
                entity.desc,
                entity.title,
                entity.message,
                entity.userInfo?.let { mUserInfoEntityMapper.map(it) as UserInfo },
            )
        }
    }

    private fun parseDetailError(payload: String): MobileApiDetailErrorEntity {
        // The parsed value is cast, so a mapper returning another type throws ClassCastException.
        return mMobileApiDetailErrorEntityJsonMapper.parse(payload) as MobileApiDetailErrorEntity
    }
}
