/*
 * Runs real request code against a stub app server, started as a Python process on a free local
 * port. Each test first signs the device in to get an access token, then sends tracking or profile
 * requests through the app's request factories, executor or Retrofit APIs. The accessToken field
 * is the shared state: register fills it, the stub AccountService hands it out whenever request
 * headers are built, and a test may change it between requests.
 */
package ru.welreza.android.data.http

import android.app.Application
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.norroria.welreza.client.android.base.helper.AppInfoImpl
import com.norroria.welreza.client.android.base.helper.MobileApiInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.net.ServerSocket
import java.net.URL
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.welreza.android.data.access.MobileApiErrorHolderImpl
import ru.welreza.android.data.http.client.HttpClientOk
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper
import ru.welreza.android.data.http.request.factory.helper.featuresflags.FeaturesFlagsCreator
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper_Factory
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper_Factory
import ru.welreza.android.data.mapper.json.error.MobileApiExtendedErrorJsonMapper_Factory
import ru.welreza.android.data.mapper.json.ti.TrackedItemJsonMapper_Factory
import ru.welreza.android.data.provider.api.AuthApi
import ru.welreza.android.data.safety.DeviceAttestationHuaweiService
import ru.welreza.android.data.safety.DeviceRegistrationServiceImpl
import ru.welreza.android.domain.auth.DeviceTokenChangeDetector
import ru.welreza.android.domain.featureflags.FeatureFlagsController
import ru.welreza.android.domain.helper.DeviceInfo
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.provider.api.PushTokenApi
import ru.welreza.android.domain.safety.PushDeviceAttestationController
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.repository.DeviceRegistrationRepository
import ru.welreza.entities.deviceregistration.PushProviderType
import ru.welreza.entities.gson.registerTypeAdapters
import ru.welreza.entities.sms.SmsHashVersion
import ru.welreza.entities.ti.OperationType
import ru.welreza.entities.ud.UserInfoEntity
import ru.welreza.mobileapp.network.api.MobileApiException

/** The jobs that call the app's server, against stubs/app-server started here (its address set as the app reads it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppServerJobsTest {

    /**
     * Port 0 lets the system pick a free port. The socket is closed at once so that the stub can
     * bind that port.
     */
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * Blocks until the stub writes its first line of output, so no request goes out before the
     * process has got that far.
     */
    private val server = ProcessBuilder("python3", "stubs/app-server/app_server.py", "--port", "$port").start()
        .also { it.inputStream.bufferedReader().readLine() }
    private val gson = GsonBuilder().registerTypeAdapters().create()
    private var accessToken: String? = null

    /**
     * Only the access token is live in this AccountService. The device token is null, and the user
     * info calls do nothing or answer false or null.
     */
    private val tokens = object : AccountService {
        override fun getAccessToken() = accessToken
        override fun setAccessToken(accessToken: String?) { this@AppServerJobsTest.accessToken = accessToken }
        override fun getDeviceToken(): String? = null
        override val userInfo: UserInfoEntity? = null
        override fun addDeviceTokenChangeDetector(detector: DeviceTokenChangeDetector) = Unit
        override fun requestUserInfo(callBack: AccountService.CallBack?) = Unit
        override fun findUserInfo(accountId: String?): UserInfoEntity? = null
        override fun hasUserInfo(entity: UserInfoEntity?) = false
        override fun updateUserInfo(entity: UserInfoEntity?) = false
        override fun clearSession() = Unit
        override fun setDeviceToken(deviceToken: String?) = Unit
    }
    /**
     * The first use of helper sets the property with this test's port, and only then builds
     * MobileApiInfo and the helper.
     */
    private val helper by lazy {
        System.setProperty("welreza.api.url", "http://127.0.0.1:$port/mobile-api/method")
        MobileApiRequestFactoryHelper(MobileApiInfo(), "agent")
    }
    /**
     * Sends the GOOGLE push provider and no enabled features. The token is read through tokens, so
     * a change to accessToken reaches requests that are built later.
     */
    private val authHelper by lazy {
        AuthRequestHelper(tokens, FeaturesFlagsCreator(PushProviderType.GOOGLE, object : FeatureFlagsController {
            override val enabledFeatures = emptySet<FeatureFlagsController.ApiFeature>()
        }))
    }

    @After
    fun stop() {
        // Stops the stub and clears the property, so the next test can set it afresh with its own
        // port.
        server.destroy()
        System.clearProperty("welreza.api.url")
    }

    /** A Retrofit API as RetrofitModule builds it, its client adding the auth headers as HttpClientRetrofit does. */
    private fun <T> api(type: Class<T>): T = Retrofit.Builder()
        .baseUrl("${helper.baseUrl}/${helper.apiVersion}/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { authHelper.buildHeaders().forEach { (k, v) -> header(k, v) } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(type)

    /**
     * The start's device sign-in through DeviceRegistrationServiceImpl: prepare gives a nonce; with no HMS Core the
     * attestation fails, and complete with that nonce and the failure's message still gives the access token.
     */
    private fun register() {
        val app = RuntimeEnvironment.getApplication()
        // The stub returns fixed device data and attempt "1". Its signature simply joins deviceId,
        // attempt and time into one string.
        val device = object : DeviceInfo() {
            override fun generateAttempt() = "1"
            override fun getSignature(deviceId: String, attempt: String, time: String) = "token-$deviceId-$attempt-$time"
            override fun getManufacturer() = "Google"
            override fun getModel() = "Pixel"
            override fun getPlatform() = "Android"
            override fun getOsVersion() = "35"
            override fun getOsName() = "15"
        }
        // A trusted clock fixed at 1 ms with no remote time, so the service sees the same time on
        // every run.
        val clock = object : TimeProvider {
            override val timeMillis = 1L
            override val isTimeTrusted = true
            override val remoteTime: Long? = null
        }
        val noPush = object : PushTokenApi {
            override fun fetchPushToken(): Observable<String> = Observable.error(IllegalStateException("no push"))
            override fun unregisterPushToken(): Completable = Completable.complete()
        }
        val service = DeviceRegistrationServiceImpl(PushProviderType.HUAWEI, DeviceAttestationHuaweiService("app", app),
            api(DeviceRegistrationRepository::class.java), device, AppInfoImpl(app), helper, noPush,
            object : PushDeviceAttestationController {
                // Single.never never emits, so attestation by push never completes.
                override fun attestByPush(pushNonce: String): Single<Any?> = Single.never()
            }, tokens, clock)
        // Blocks until the sign-in flow ends. Its String result becomes the access token that
        // every later request carries.
        accessToken = service.fetchNonce().blockingGet() as String
    }

    @Test
    fun anAddedItemIsReadWithItsHistoryAndAnUnknownTokenIsRefused() {
        register()
        val factory = TrackedItemRequestFactory(helper, authHelper)
        // The plain OkHttpClient adds no headers, so each request goes out with only what the
        // factory put on it. Error answers are turned into exceptions by the three error mappers,
        // which all use the same Gson.
        val executor = MobileApiRequestExecutor(
            HttpClientOk(RequestOkMapper(), OkHttpClient()), object : Mapper<Any, Any>() {},
            MobileApiErrorJsonMapper_Factory.create { gson }.get(), MobileApiDetailErrorJsonMapper_Factory.create { gson }.get(),
            MobileApiExtendedErrorJsonMapper_Factory.create { gson }.get(), MobileApiErrorHolderImpl()
        )
        // Adds the item under the name "Boots". The answer is not checked.
        executor.execute(factory.createTrackItemRequest("RA123456789RU", "Boots", accessToken, null))

        val details = factory.createTrackItemDetailsRequest("RA123456789RU", true)
        val item = TrackedItemJsonMapper_Factory.create { gson }.get().parse(executor.execute(details))
        assertEquals("Boots", item.itemName)
        // newest first, as the details list it
        assertEquals(listOf(OperationType.DELIVERING, OperationType.PROCESSING, OperationType.ACCEPTING),
            item.historyItems!!.map { it!!.operationType })
        assertEquals("101000", item.historyItems!!.first()!!.operationOffice!!.postalCode)

        // The token is changed before the next request is built, so that request carries a token
        // the stub does not know.
        accessToken = "unknown"
        val refused = assertThrows(MobileApiException::class.java) {
            executor.execute(factory.createTrackItemDetailsRequest("RA123456789RU", true))
        }
        // The refusal arrives as a MobileApiException with code 1005.
        assertEquals(1005, refused.code)
    }

    @Test
    fun aNewPhoneIsTakenOnlyWithTheCodeTheServerSent() {
        register()
        val auth = api(AuthApi::class.java)
        // Asks to change the phone. The answer gives the length of the code and the id of the
        // pending confirmation.
        val pending = auth.changeUserInfo("Ivan", null, null, "79990001122", null, null, null, SmsHashVersion.NEW).blockingGet()
        // The stub lists the messages it has sent at /sent, and the last one holds the code for
        // this change.
        val sent = gson.fromJson(URL("http://127.0.0.1:$port/sent").readText(), JsonArray::class.java)
        val code = sent.last().asJsonObject["code"].asString
        assertEquals(pending.smsCodeLength, code.length)

        // Adds one to the code, wraps at 10000 and pads to four digits, so the result always
        // differs from a four-digit code: "0999" gives "1000" and "9999" gives "0000".
        val wrong = "%04d".format((code.toInt() + 1) % 10000)
        // A wrong code gets a non-null answer. The right code gets null, and the profile then
        // shows the new phone.
        assertNotNull(auth.confirmPhone(wrong, "79990001122", pending.phoneConfirmationId!!).blockingGet())
        assertNull(auth.confirmPhone(code, "79990001122", pending.phoneConfirmationId!!).blockingGet())
        assertEquals("79990001122", auth.getUserInfo().blockingGet().phone)
    }
}
