/*
 * Process-wide entry point for the banking SDK. init picks the test or production server from the
 * demo flag, records the user id and starts Koin. It also enables WebView debugging in demo mode
 * and runs only once. The repositories and the gib manager are pulled lazily from Koin on first
 * access, after init has called Koin.initialize. openPage and createPageIntent route every
 * overload to BrowserParentActivity. reset wipes the token, lock data, auth uid, cookies and
 * secure storage.
 */
package ru.ralveno.sdk.core

import ru.ralveno.sdk.domain.repositories.LockDataRepository
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import org.koin.core.component.KoinComponent
import java.util.concurrent.atomic.AtomicBoolean
import ru.ralveno.sdk.core.ServerConfig
import ru.ralveno.sdk.di.Koin
import ru.ralveno.sdk.domain.repositories.BankAuthUidRepository
import ru.ralveno.sdk.domain.repositories.BankSecureStorageRepository
import ru.ralveno.sdk.domain.repositories.rx.BankTokenRepository
import ru.ralveno.sdk.presentation.BrowserParentActivity
import ru.ralveno.sdk.presentation.browser.utils.BankGibSdkManager
import ru.ralveno.sdk.utils.BankLog

object BankSdkManager : KoinComponent {

    private const val TAG = "BankSdkManager"

    var huaweiAppId: String? = null
        private set
    var isDemoMode = false
        private set
    var userAgentProductName: String? = null

    /**
     * SYNCHRONIZED lazy resolves each dependency exactly once, even when several threads touch it
     * first at the same time.
     */
    private val tokenRepository: BankTokenRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    private val lockDataRepository: LockDataRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    private val gibSdkManager: BankGibSdkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    private val secureStorageRepository: BankSecureStorageRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    private val authUidRepository: BankAuthUidRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * Set only after all of init's steps succeed, so if setDemoMode or Koin.initialize throws, the
     * flag stays false and a later init call retries everything.
     */
    private val isInitialized = AtomicBoolean(false)

    @JvmStatic
    fun createPageIntent(context: Activity, url: String): Intent = createPageIntent(context, url, null, false)

    @JvmStatic
    fun createPageIntent(context: Activity, url: String, title: String?): Intent = createPageIntent(context, url, title, false)

    @JvmStatic
    fun createPageIntent(context: Activity, url: String, title: String?, demo: Boolean): Intent {
        BankLog.log(TAG, "createPageIntent($url)")
        return BrowserParentActivity.createIntent(context, url, title, demo)
    }

    @JvmStatic
    @Synchronized
    @Throws(Exception::class)
    fun init(context: Context, userUniqueId: String?, demoMode: Boolean) {
        // The check runs inside the @Synchronized method, so a concurrent second call waits and
        // then returns here instead of initializing twice.
        if (isInitialized.get()) {
            return
        }

        this.setDemoMode(demoMode)
        this.userUniqueId = userUniqueId

        Koin.initialize(context)

        // Remote WebView inspection follows the demo flag, so it is on only when init selects the
        // test server.
        WebView.setWebContentsDebuggingEnabled(demoMode)
        isInitialized.set(true)
    }

    @JvmStatic
    fun openPage(context: Activity, url: String) {
        openPage(context, url, null, false)
    }

    @JvmStatic
    fun openPage(context: Activity, url: String, title: String?) {
        openPage(context, url, title, false)
    }

    @JvmStatic
    fun openPage(context: Activity, url: String, title: String?, demo: Boolean) {
        context.startActivity(BrowserParentActivity.createIntent(context, url, title, demo))
        BankLog.log(TAG, "openPage($url)")
    }

    @JvmStatic
    fun reset() {
        // setToken(null) blocks until the token is removed. After reset, isAuthorized returns
        // false because the protection code is cleared to null on the next line.
        setToken(null)
        lockDataRepository.saveInstanceId(null)
        lockDataRepository.saveProtectionCode(null)
        authUidRepository.reset()
        clearCookieManager()
        secureStorageRepository.clear()
        BankLog.log(TAG, "reset()")
    }

    // Points the shared server configuration at the test or production backend
    @Throws(Exception::class)
    private fun setDemoMode(demoMode: Boolean) {
        isDemoMode = demoMode
        if (demoMode) {
            ServerConfig.url = Server.TEST_1.url
            ServerConfig.host = Server.TEST_1.host
        } else {
            ServerConfig.url = Server.PROD.url
            ServerConfig.host = Server.PROD.host
        }
    }

    @JvmStatic
    fun getVersion(): String = "3.22.15"

    @JvmStatic
    @Synchronized
    fun isAuthorized(): Boolean = lockDataRepository.protectionCode != null

    @JvmStatic
    @Synchronized
    fun setToken(token: String?) {
        // blockingAwait blocks the calling thread until the repository's Completable finishes and
        // rethrows any error it emits.
        if (token != null) {
            tokenRepository.setToken(token)
                    .blockingAwait()
        } else {
            tokenRepository.removeToken()
                    .blockingAwait()
        }
        // A non-null token is masked as *** in the log, while a null token is logged as null.
        BankLog.log(TAG, "setToken(${if (token != null) "***" else null})")
    }

    @JvmStatic
    @Synchronized
    fun setUserUniqueId(userUniqueId: String?) {
        this.userUniqueId = userUniqueId
        BankLog.log(TAG, "setUserUniqueId($userUniqueId)")
    }

    /**
     * Written by both init and setUserUniqueId; unlike init, the setter can change it at any time.
     */
    var userUniqueId: String? = null
        private set

    private fun clearCookieManager() {
        // The removal is asynchronous and the empty callback means nothing waits for it, so
        // cookies may still exist right after reset returns.
        CookieManager.getInstance().removeAllCookies {
        }
    }

    enum class Server(val url: String) {
        PROD("https://app.bank.example/dbo/"),
        TEST_1("https://test.bank.example/dbo/");

        /**
         * Parsed from url on every access; if Uri.parse yields no host, the getter throws, and
         * setDemoMode passes that exception out of init.
         */
        val host: String
            @Throws(Exception::class)
            get() {
                val host = Uri.parse(url).host
                return if (host == null) {
                    throw Exception("by $url host not create")
                } else {
                    host
                }
            }
    }
}
