/*
 * Lists the exact URL strings the test stack recognises. fromUrl matches the whole string and
 * returns null for any other URL.
 */
package ru.welreza.guaranteeddelivery.network.test

enum class TestURLType(val url: String) {
    SUCCESS_CODE_URL( url = "200-url"),
    BAD_CLIENT_CODE_URL( url = "400-url"),
    BAD_SERVER_CODE_URL( url = "500-url"),
    EXCEPTION_BAD_URL( url = "exception-bad-url");
    companion object {
        private val map = values().associateBy(TestURLType::url)
        fun fromUrl(url: String) = map[url]
    }

}
