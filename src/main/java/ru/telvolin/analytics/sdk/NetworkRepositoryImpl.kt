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
    private val networkDataSource: NetworkDataSource,
    networkConnectionDataSource: NetworkConnectionDataSource
) : NetworkRepository {

    /**
     * The flow is obtained once, at construction. Every observeMessages call returns this same
     * instance.
     */
    private val connectionFlow: Flow<SyncState> = networkConnectionDataSource.getEventFlow()

    override fun observeMessages() = connectionFlow

    override suspend fun sendEvents(
        request: ListMessageRequest,
        refList: ArrayList<InternalEvent>,
        token: String?
    ): Result2<List<InternalEvent>> {
        // The request is serialized to bytes here. refList travels alongside it, and the result is
        // typed as a list of InternalEvent.
        return networkDataSource.sendRequest(
            trackerEventData = TrackerEventData(request.toByteArray(), refList),
            rtkToken = token
        )
    }

    @Throws(IOException::class, JSONException::class)
    override suspend fun fetchConfig(token: String?, url: String?): Result2<AnalyticsConfig> {
        return networkDataSource.fetchJson(token = token, url = url)
    }

    /**
     * The parameter order differs from fetchFile, so named arguments keep token and uri from being
     * swapped.
     */
    override suspend fun downloadFile(token: String?, uri: Uri): Result2<DeepLinkPayload> {
        return networkDataSource.fetchFile(uri = uri, rtkToken = token)
    }
}
