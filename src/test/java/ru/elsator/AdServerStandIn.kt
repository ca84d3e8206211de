package ru.elsator

import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/**
 * The ad service stand-in (stubs/ads-server) for the SDK's tests: one per test sandbox, as the SDK it serves is
 * (the SDK keeps the address it was first given), at the address the SDK reads (elsator.api.url).
 */
object AdServerStandIn {

    val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val server = ProcessBuilder("python3", "stubs/ads-server/ads_server.py", "--port", "$port").start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        "http://127.0.0.1:$port/".also {
            System.setProperty("elsator.api.url", it)
            for (i in 0 until 40) if (received(it) == null) Thread.sleep(250) else break
        }
    }

    /** What the stand-in was asked and which tracking URLs it received, as JSON. */
    fun received(): String = received(url)!!

    private fun received(base: String): String? = try {
        (URL(base + "received").openConnection() as HttpURLConnection).inputStream.reader().readText()
    } catch (e: java.io.IOException) {
        null
    }
}
