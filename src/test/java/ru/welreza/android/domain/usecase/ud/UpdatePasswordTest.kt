/*
 * Tests UpdatePassword against a proxy UserDeviceMobileApi and a proxy AccessFlags. The API proxy
 * logs each call with its arguments and returns a chosen Observable; the AccessFlags proxy tracks
 * setAccessGranted. The callback methods append to the same log, so each test checks the API call,
 * the order of the callbacks and the access flag.
 */
package ru.welreza.android.domain.usecase.ud

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.mobileapp.network.api.MobileApiException

class UpdatePasswordTest {

    private val events = mutableListOf<String>()
    /**
     * Starts true, so only a setAccessGranted(false) call can make the later checks see false.
     */
    private var accessGranted = true

    /**
     * Only setAccessGranted is observed; every AccessFlags call answers null.
     */
    private val accessFlags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessFlags::class.java)) { _, m, a ->
        if (m.name == "setAccessGranted") accessGranted = a[0] as Boolean
        null
    } as AccessFlags

    private fun run(answer: Observable<String>) {
        // Every method UpdatePassword calls is logged as name(args), so the expected
        // bindDevice(login, secret) entry shows which API method is used and with which arguments.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDeviceMobileApi::class.java)) { _, m, a ->
            events += "${m.name}(${a.joinToString()})"
            answer
        } as UserDeviceMobileApi
        val deps = MobileApiUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline(), accessFlags)
        // The trampoline schedulers in deps make every callback run before run returns.
        UpdatePassword(api, deps).setArgs(UpdatePassword.Args.of("login", "secret")).execute(object : UpdatePassword.Callback {
            override fun onErrorCode(i: Int) { events += "code $i" }
            override fun onFinished() { events += "finished" }
            override fun onServerError(str: String) { events += "server $str" }
            override fun onSuccess() { events += "success" }
        })
    }

    /** The use case sends login and password to the device API and reports success, then the end. */
    @Test
    fun updatesPasswordThroughTheDeviceApi() {
        run(Observable.just("ok"))
        // onSuccess comes before onFinished.
        assertEquals(listOf("bindDevice(login, secret)", "success", "finished"), events)
        assertEquals(true, accessGranted)
    }

    /** API codes map to the callback's codes; code 1009 also takes the access grant away. */
    @Test
    fun mapsApiErrorsAndRevokesAccessOn1009() {
        // 1102 is expected to map to onErrorCode(1), and 1107 to onServerError with its message;
        // each is followed by finished, and neither changes the access flag.
        run(Observable.error(MobileApiException(1102, "")))
        run(Observable.error(MobileApiException(1107, "try later")))
        assertEquals(true, accessGranted)
        // 1009 is expected to give onErrorCode(-1) and to set accessGranted to false.
        run(Observable.error(MobileApiException(1009, "")))
        // The bindDevice entries are filtered out, so only the callback order is compared across
        // the three runs that share one log.
        assertEquals(
            listOf("code 1", "finished", "server try later", "finished", "code -1", "finished"),
            events.filterNot { it.startsWith("bindDevice") }
        )
        assertEquals(false, accessGranted)
    }
}
