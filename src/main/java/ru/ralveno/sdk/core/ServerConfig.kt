package ru.ralveno.sdk.core

/**
 * The bank server that the SDK talks to: BankSdkManager points it at the test or the production server.
 */
object ServerConfig {
    var url: String = BankSdkManager.Server.PROD.url
    var host: String = ""
}
