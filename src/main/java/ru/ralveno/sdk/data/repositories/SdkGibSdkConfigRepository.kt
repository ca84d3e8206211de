/*
 * Supplies fixed settings through GibSdkConfigRepository: a customer id, a PEM public key, and
 * target and log URLs. The URLs are picked by BankSdkManager.isDemoMode. The values are getters
 * over file-private constants, so a change to demo mode takes effect on the next read without
 * recreating the object.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.domain.repositories.GibSdkConfigRepository

import ru.ralveno.sdk.core.BankSdkManager

class SdkGibSdkConfigRepository: GibSdkConfigRepository {

    override val customerId: String
        get() = SEC_BANK_CUSTOMER_ID
    /**
     * Both URL getters test the same flag, so the target and log URLs always switch together
     * between the DEBUG_ constants and the unprefixed ones.
     */
    override val targetUrl: String
        get() = if (BankSdkManager.isDemoMode) DEBUG_SEC_BANK_TARGET_URL else SEC_BANK_TARGET_URL
    override val logUrl: String
        get() = if (BankSdkManager.isDemoMode) DEBUG_SEC_BANK_URL_LOG else SEC_BANK_URL_LOG
    override val publicKey: String
        get() = PEM_PUBLIC_KEY

}

/**
 * PEM text with an explicit newline after each line. The BEGIN and END markers frame the base64
 * body.
 */
private const val PEM_PUBLIC_KEY: String = "-----BEGIN PUBLIC KEY-----\n" +
    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1zJTRkesL4uQLFKNEVlX\n" +
    "7I3nuN5C4A6+HN0zWq20RTm1BkeXDR0XLabtE1A2afOJ5xrjZbDpk0cPQXjrRbIg\n" +
    "h3W8fDiof4U3j9wXE2pSvdJ4TtY9BUXujW8bOfwm9J0TfaiQFu6+AmmElL+bGH2z\n" +
    "ayL6mO4AZpkMnFJf8MUrDBaifXkiOwH/lw9WuHPQYvt1Q83sgzd/+uUL8Zmdlqu8\n" +
    "0jnwp3KYpq0O/ZdmdjhaMo8w9y9F67s7BzfTjhFhrYbFBKmHy/KRsndLVN+7BO3a\n" +
    "N5wsDXlS+Lhks1/4SfNeBDWSV31z1vikHUDrhcuNjuqvyqG7a3dy2OHbGKGR+y7K\n" +
    "UwIDAQAB\n" +
    "-----END PUBLIC KEY-----"

private const val DEBUG_SEC_BANK_TARGET_URL: String = "https://mytest3.bank-sdk.example/flgisapi"
private const val SEC_BANK_TARGET_URL: String = "https://my.bank-sdk.example/flgisapi"

private const val DEBUG_SEC_BANK_URL_LOG: String = "https://mytest3.bank-sdk.example/flgisapi/logs/"
private const val SEC_BANK_URL_LOG: String = "https://my.bank-sdk.example/flgisapi/logs/"

private const val SEC_BANK_CUSTOMER_ID = "YOUR_CUSTOMER_ID"
