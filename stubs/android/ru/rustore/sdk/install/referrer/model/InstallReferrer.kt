// Stand-in for RuStore's install-referrer model (see ru/rustore/sdk/install/referrer/InstallReferrerClient.kt).
package ru.rustore.sdk.install.referrer.model

class InstallReferrer(
    val packageName: String,
    val referrerId: String,
    val receivedTimestamp: Long,
    val installAppTimestamp: Long?,
    val versionCode: Long?
)
