/*
 * Adapts a RemoteApi to the EventApi interface and casts each untyped Result2 it returns to the
 * type the caller expects. Events are sent as the protobuf request's bytes together with their
 * InternalEvent list. Config and file fetches are forwarded unchanged. Connection state comes from
 * the EventFlowSource flow captured once at construction.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import org.json.JSONException
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

/**
 * @suppress
 */
internal class NetworkRepositoryImpl(
    private val networkDataSource: RemoteApi,
    networkConnectionDataSource: EventFlowSource
) : EventApi {

    private val connectionFlow: Flow<SyncState> = networkConnectionDataSource.getEventFlow()

    override fun observeMessages() = connectionFlow

    override suspend fun sendEvents(
        request: ListMessageRequest,
        refList: ArrayList<InternalEvent>,
        token: String?
    ): Result2<List<InternalEvent>> {
        // Generic type arguments are erased at runtime, so this cast never checks element types,
        // and a mismatch would surface only where the list is read.
        @Suppress("UNCHECKED_CAST")
        return networkDataSource.sendRequest(
            TrackerEventData(request.toByteArray(), refList),
            token
        ) as Result2<List<InternalEvent>>
    }

    @Throws(IOException::class, JSONException::class)
    override suspend fun fetchConfig(token: String?, url: String?): Result2<CookieMatchingResponse> {
        return networkDataSource.fetchJson(token, url) as Result2<CookieMatchingResponse>
    }

    override suspend fun downloadFile(token: String?, uri: Uri): Result2<DeepLinkPayload> {
        @Suppress("UNCHECKED_CAST")
        return networkDataSource.fetchFile(token, uri) as Result2<DeepLinkPayload>
    }
}
