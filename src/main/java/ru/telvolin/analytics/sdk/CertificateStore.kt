/*
 * The platform trust manager is built at once from the default trust store, and the SDK's own one
 * is built on first use from raw certificate resources. A server chain goes to the platform first
 * and reaches the own store only when the platform throws a CertificateException. Client checks
 * use the platform alone, and the accepted issuers join both lists. verifyHost only logs the host.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Trusts a server chain that either the platform's trust store or the SDK's own certificates (the raw
 * resources that CertificateResources names) accept.
 */
@SuppressLint("CustomX509TrustManager")
internal class CertificateStore(private val context: Context) : HostTrustManager {

    private val platformTrust: X509TrustManager = trustManagerOf(null)

    /**
     * Being lazy, the resources are read only when the platform refuses a chain or the issuers are
     * asked for. A certificate that fails to open or parse is logged and skipped, and the rest
     * still go into the store.
     */
    private val ownTrust: X509TrustManager by lazy {
        // load(null, null) creates an empty in-memory key store, which has to be loaded before
        // entries can be set.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        val factory = CertificateFactory.getInstance("X.509")
        // Each map key becomes an entry's alias and each value is used as a raw resource id. A
        // value that is not an Int fails the cast inside runCatching and is only logged.
        CertificateResources.getRawResourceMap().forEach { (name, id) ->
            runCatching {
                context.resources.openRawResource(id as Int).use { factory.generateCertificate(it) }
            }.onSuccess { keyStore.setCertificateEntry(name.toString(), it) }
                .onFailure { Logger.v("MTSA_NETWORK", "Certificate $name not loaded:$it") }
        }
        trustManagerOf(keyStore)
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        platformTrust.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            platformTrust.checkServerTrusted(chain, authType)
        } catch (platformRefused: CertificateException) {
            ownTrust.checkServerTrusted(chain, authType)
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrust.acceptedIssuers + ownTrust.acceptedIssuers

    override fun verifyHost(host: String) {
        Logger.v("MTSA_NETWORK", "Request to host:$host")
    }

    /**
     * A null key store makes init use the platform's default trust store. first() throws if the
     * factory yields no X509TrustManager.
     */
    private fun trustManagerOf(keyStore: KeyStore?): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
}
