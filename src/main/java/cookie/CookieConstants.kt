package cookie

import ru.ralveno.sdk.core.ServerConfig

/** The host that the bank SDK's cookies are set for: the host of the server BankSdkManager chose. */
object CookieConstants {
    val VALUE: String get() = ServerConfig.host
}
