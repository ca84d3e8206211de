/*
 * Checks the chat history requests that ChatRequestFactory builds, and how a history answer is
 * mapped. The URL and headers come from a fixed API address, the Tokens stub and two enabled
 * features. The JSON answer is parsed with Gson and mapped to chat entities. Each test builds its
 * own factory, so the tokens it uses are its own.
 */
package ru.welreza.android.data.http.request.factory

import android.app.Application
import com.google.gson.Gson
import dagger.internal.InstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper
import ru.welreza.android.data.http.request.factory.helper.featuresflags.FeaturesFlagsCreator
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.data.mapper.json.chat.ChatHistoryMessageNetworkJsonMapper_Factory
import ru.welreza.android.data.provider.api.entities.chat.ChatHistoryMessageNetwork
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatAttachmentMapper
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatHistoryMessageMapper
import ru.welreza.android.domain.auth.DeviceTokenChangeDetector
import ru.welreza.android.domain.featureflags.FeatureFlagsController
import ru.welreza.android.domain.featureflags.FeatureFlagsController.ApiFeature
import ru.welreza.android.domain.helper.ApiInfo
import ru.welreza.entities.chat.ChatAttachmentTypeEntity
import ru.welreza.entities.chat.ChatMessageTypeEntity
import ru.welreza.entities.deviceregistration.PushProviderType
import ru.welreza.entities.ud.UserInfoEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRequestFactoryTest {

    /**
     * Hands out the given access and device tokens. The other AccountService calls do nothing or
     * answer null or false.
     */
    private class Tokens(private var access: String?, private val device: String?) : AccountService {
        override fun getAccessToken() = access
        override fun setAccessToken(accessToken: String?) { access = accessToken }
        override fun getDeviceToken() = device
        override val userInfo: UserInfoEntity? = null
        override fun addDeviceTokenChangeDetector(detector: DeviceTokenChangeDetector) = Unit
        override fun requestUserInfo(callBack: AccountService.CallBack?) = Unit
        override fun findUserInfo(accountId: String?): UserInfoEntity? = null
        override fun hasUserInfo(entity: UserInfoEntity?) = false
        override fun updateUserInfo(entity: UserInfoEntity?) = false
        override fun clearSession() = Unit
        override fun setDeviceToken(deviceToken: String?) = Unit
    }

    private fun factory(tokens: Tokens): ChatRequestFactory {
        // A fixed address and version, so the expected URL and version header can be written out
        // in full.
        val apiInfo = object : ApiInfo {
            override fun getApiUrl() = "http://localhost:8080/api"
            override fun getApiVersion() = "v7"
        }
        // These two features set the features header that is checked below.
        val flags = object : FeatureFlagsController {
            override val enabledFeatures = setOf(ApiFeature.OMS_POSTMAN, ApiFeature.OMS_PICKER)
        }
        return ChatRequestFactory(
            MobileApiRequestFactoryHelper(apiInfo, "agent"),
            AuthRequestHelper(tokens, FeaturesFlagsCreator(PushProviderType.GOOGLE, flags))
        )
    }

    private val answer = """[{"id":"1","dialogId":"d","text":"hi","reply":true,"timestamp":5,"score":0,
        "finishReason":"NOT_FINISHED","messageType":"UPDATED_SCORE","attachment":{"url":"u","type":"IMAGE"}}]"""

    @Test
    fun historyRequestIsBuiltAndItsAnswerMapped() {
        val request = factory(Tokens(null, "device")).createHistoryFlatListRequest(100L, null)

        // A null count is left out of the query.
        assertEquals("http://localhost:8080/api/v7/chat.history.flat.list?timestamp=100", request.baseUrl)
        // With no access token, the device token goes into the access token header.
        assertEquals("device", request.headers["MobileApiAccessToken"])
        assertEquals("v7", request.headers["MobileApiVersion"])
        // This is the value expected when OMS_POSTMAN and OMS_PICKER are both enabled.
        assertEquals("9H", request.headers["MobileApiFeatures"])
        // The client header carries the push provider given to FeaturesFlagsCreator.
        assertEquals("GOOGLE", request.headers["MobileApiClient"])

        // The generated Dagger factory gets its Gson through InstanceFactory, which wraps one
        // fixed instance.
        val jsonMapper = ChatHistoryMessageNetworkJsonMapper_Factory.create(InstanceFactory.create(Gson())).get()
        val network = jsonMapper.parseList(answer).single() as ChatHistoryMessageNetwork
        // UPDATED_SCORE maps to UpdateScore, IMAGE maps to Image, and reply maps to isReply.
        val message = ChatHistoryMessageMapper(ChatAttachmentMapper()).map(network)
        assertEquals(ChatMessageTypeEntity.UpdateScore, message.messageType)
        assertEquals(ChatAttachmentTypeEntity.Image, message.attachment?.type)
        assertEquals(true, message.isReply)
    }

    @Test
    fun accessTokenTakesThePlaceOfTheDeviceToken() {
        // Builds the request for new messages with 1 and 20. Only its token header is checked.
        val request = factory(Tokens("access", "device")).createHistoryFlatNewRequest(1L, 20)
        assertEquals("access", request.headers["MobileApiAccessToken"])
    }

    @Test
    fun unknownMessageTypeMapsToUnsupported() {
        val jsonMapper = ChatHistoryMessageNetworkJsonMapper_Factory.create(InstanceFactory.create(Gson())).get()
        // Only the message type changes. The unknown value still parses, and it maps to
        // Unsupported instead of failing.
        val network = jsonMapper.parseList(answer.replace("UPDATED_SCORE", "NEW_KIND")).single() as ChatHistoryMessageNetwork
        assertEquals(ChatMessageTypeEntity.Unsupported, ChatHistoryMessageMapper(ChatAttachmentMapper()).map(network).messageType)
    }
}
