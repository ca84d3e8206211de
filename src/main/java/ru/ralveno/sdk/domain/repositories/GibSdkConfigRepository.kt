package ru.ralveno.sdk.domain.repositories

/**
 * The fraud-protection SDK's settings for the bank browser: who the bank is and where the SDK reports.
 */
interface GibSdkConfigRepository {
    val customerId: String
    val targetUrl: String
    val logUrl: String
    val publicKey: String
}
