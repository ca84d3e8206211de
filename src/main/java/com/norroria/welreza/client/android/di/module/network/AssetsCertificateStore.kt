/*
 * Builds an in-memory key store of trusted certificates once, at construction, and hands out the
 * same store afterwards. The constructor first loads each file in the app's certificate assets
 * folder as an X.509 certificate. It then copies in the device's system CA certificates under
 * their own aliases. Asset certificates go in first, so a system alias that matches one of them is
 * skipped instead of overwriting it.
 */
package com.norroria.welreza.client.android.di.module.network

import android.content.Context
import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import ru.welreza.android.logger.Logger

class AssetsCertificateStore(context: Context) {

    private val keyStore: KeyStore

    init {
        keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with a null stream creates an empty store instead of reading one from storage.
        keyStore.load(null, null)
        // Certificates bundled in the "certificate" assets folder
        val certificates = context.assets.list("certificate") ?: emptyArray()
        // Entries are named by list position, so three asset files become ca0, ca1 and ca2.
        for (i in certificates.indices) {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            BufferedInputStream(context.assets.open("certificate/" + certificates[i])).use { caInput ->
                val certificate = certificateFactory.generateCertificate(caInput) as X509Certificate

                Logger.debug({ certificateAliasFormat() }, certificate.subjectDN)
                keyStore.setCertificateEntry("ca$i", certificate)
            }
        }
        // Add the system CA certificates that are not present yet
        val androidCAStore = KeyStore.getInstance("AndroidCAStore")
        if (androidCAStore != null) {
            androidCAStore.load(null, null)
            val aliases = androidCAStore.aliases()
            while (aliases.hasMoreElements()) {
                val alias = aliases.nextElement()
                val cert = androidCAStore.getCertificate(alias)
                try {
                    if (!keyStore.containsAlias(alias)) {
                        keyStore.setCertificateEntry(alias, cert)
                    }
                } catch (e: Exception) {
                    // A certificate that cannot be stored is logged and skipped, and the remaining
                    // aliases are still copied.
                    Logger.error({ formatCertificateError(e) }, e)
                }
            }
        }
    }

    fun getKeyStore(): KeyStore {
        return keyStore
    }

    companion object {
        private fun certificateAliasFormat() = "ca=%s"

        private fun formatCertificateError(e: Exception) = "Error adding certificate $e"
    }

}
