package ru.elsator

import android.util.Xml
import java.io.InputStream
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a VAST document for the creative [id] (the id its error reports name): the InLine ad of
 * its first Ad element, following a Wrapper's ad tag URI when loading from a URL.
 */
internal class VastLoader(val id: Int) {

    /** The document's InLine ad, or null when it has none (a Wrapper read from markup gives null). */
    fun parseStream(stream: InputStream): InlineAd? = parse(stream) as? InlineAd

    suspend fun loadVast(url: String): InlineAd? =
        when (val result = fetchVastCoroutine(url)?.let { parse(it) }) {
            is InlineAd -> result
            is VastResponse -> result.id?.let { loadVast(it) }
            else -> null
        }

    // The Ad element's Wrapper or InLine, as VastTagDispatcher reads it.
    private fun parse(stream: InputStream): Any? = stream.use {
        val parser = Xml.newPullParser()
        parser.setInput(it, null)
        val result = Ref.ObjectRef<Any?>()
        while (parser.eventType != XmlPullParser.END_DOCUMENT && result.element == null) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "Ad") {
                forEachElementName(parser, VastTagDispatcher(result, this, parser))
            }
            parser.next()
        }
        result.element
    }

    /**
     * Calls [action] for every start tag inside the current element (not its own) that an action
     * before has not consumed, and stops on the element's end tag.
     */
    fun forEachElementName(parser: XmlPullParser, action: (String) -> Unit) {
        val depth = parser.depth
        parser.next()
        while (parser.eventType != XmlPullParser.END_TAG || parser.depth != depth) {
            if (parser.eventType == XmlPullParser.START_TAG) action(parser.name)
            parser.next()
        }
    }

    /** The trimmed text of a leaf element, or null when it has none; leaves the parser on its end tag. */
    fun readText(parser: XmlPullParser): String? {
        var result: String? = null
        while (parser.eventType != XmlPullParser.END_TAG) {
            if (parser.eventType == XmlPullParser.TEXT) result = parser.text.trim()
            parser.next()
        }
        return result
    }

    /** Moves the parser to the current element's end tag. */
    fun skipElement(parser: XmlPullParser) {
        val depth = parser.depth
        while (parser.eventType != XmlPullParser.END_TAG || parser.depth != depth) parser.next()
    }
}
