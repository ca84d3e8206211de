/*
 * Decides whether the installed package is signed with one particular certificate and reports that
 * as a signature version, also translated into an SMS hash version. detectVersion maps the result
 * of detectVersion2 one to one. detectVersion2 compares each Base64 digest built by
 * getApkSignatureHashes against the digest chosen at construction. A match on any signer gives
 * NEW, and no match gives OLD, including when no signers are found.
 */
package ru.welreza.android.data.appsign

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.security.MessageDigest
import ru.welreza.android.domain.appsign.AppSignVersionDetector
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.entities.sign.AppSignVersion
import ru.welreza.entities.sms.SmsHashVersion

class AppSignVersionDetectorImpl(
    private val context: Context,
    appInfo: AppInfo
) : AppSignVersionDetector {

    // Base64 SHA hash of the signing certificate that marks the new signature
    private val expectedHash: String = when (appInfo.isTablet) {
        true -> "9A1YvINUP2fEfPelZwFH2M1xPMU="
        else -> "AXi6F3wjqpdw8WrcdLETkg/YAkw="
    }

    override fun detectVersion(): SmsHashVersion {
        return when (detectVersion2()) {
            AppSignVersion.NEW -> SmsHashVersion.NEW
            AppSignVersion.OLD -> SmsHashVersion.OLD
        }
    }

    fun detectVersion2(): AppSignVersion {
        // Returns on the first match, so signers after it are not examined; an empty list falls
        // straight through to OLD.
        getApkSignatureHashes(context).forEach { hash ->
            if (hash == expectedHash) {
                return AppSignVersion.NEW
            }

        }
        return AppSignVersion.OLD
    }

    @Suppress("DEPRECATION")
    fun getApkSignatureHashes(context: Context): List<String> {
        // Android 9 added GET_SIGNING_CERTIFICATES and signingInfo; older releases only offer the
        // deprecated GET_SIGNATURES path, which is why the deprecation warning is suppressed.
        val isPost28Rev = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            if (isPost28Rev) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
        )

        val signatures: Array<Signature>? = if (isPost28Rev) {
            // signingInfo is read with a safe call, so when it is absent the function returns an
            // empty list.
            packageInfo.signingInfo?.apkContentsSigners
        } else {
            packageInfo.signatures
        }

        signatures?.let {
            val result = ArrayList<String>(it.size)
            for (sig in it) {
                // A fresh digest is made for each signature, so no state carries over between
                // certificates; NO_WRAP keeps line breaks out of the text so plain string equality
                // works.
                val digest = MessageDigest.getInstance("SHA")
                digest.update(sig.toByteArray())
                result.add(Base64.encodeToString(digest.digest(), Base64.NO_WRAP))
            }

            return result
        }

        return emptyList()
    }
}
