/*
 * Parses a VAST-style XML stream into an AdPayload with a pull parser and closes the stream on
 * every exit. A top-level loop watches for Error and Ad start tags. Each Ad is walked with nested
 * forEachElementName calls, and each call runs until the end tag of the element it started on, so
 * an inner walk consumes its subtree before the outer walk resumes. A Linear element creates the
 * AdContent2 that its children and the Impression and AdSystem entries are written into. The
 * result is an AdIdentifier for an Error or when no ads were collected, and an AdList otherwise.
 */
package ru.elsator

import android.util.Xml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_DOCUMENT
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParser.TEXT
import org.xmlpull.v1.XmlPullParserException

class VastXmlParser {

    @Throws(XmlPullParserException::class)
    fun parse(inputStream: InputStream): AdPayload {
        // use closes the stream on every exit, including the early Error return and any parser
        // exception.
        inputStream.use {
            val parser = Xml.newPullParser()
            // A null encoding lets the parser detect the encoding from the stream.
            parser.setInput(it, null)
            val adList = ArrayList<AdContent2>()
            // eventType starts at START_DOCUMENT, and each pass handles at most the current start
            // tag before advancing once at the bottom.
            while (parser.eventType != END_DOCUMENT) {
                if (parser.eventType == START_TAG)
                    // An Error tag reached by this loop returns its text at once and drops any ads
                    // already collected. Error tags inside an Ad are consumed by the Ad walk and
                    // never reach this point.
                    when (parser.name) {
                        "Error" -> return AdIdentifier(parser.readText())
                        "Ad" -> {
                            // Holds at most one AdContent2 for this Ad. Each Linear replaces it,
                            // so when there are several Linear elements only the last is kept.
                            var adData: AdContent2? = null
                            // The walk first reports this Ad's own name and then every descendant
                            // start tag, not only the direct children, so only the names matched
                            // below are acted on.
                            parser.forEachElementName { man ->
                                when (man) {
                                    "Wrapper" -> {
                                    }
                                    "InLine" -> parser.forEachElementName { il ->
                                        when (il) {
                                            "Impression" -> {
                                                // Impression and AdSystem write only through
                                                // adData?., so they are stored only if a Linear has
                                                // already created adData for this Ad.
                                                adData?.assignImpressionUrl(parser.readText())
                                            }
                                            "Creatives" -> parser.forEachElementName { crs ->
                                                when (crs) {
                                                    "Creative" -> parser.forEachElementName { cr ->
                                                        when (cr) {
                                                            "Linear" -> {
                                                                // Built inside apply, so the unqualified calls and
                                                                // dealToLink below target this new AdContent2.
                                                                adData =
                                                                    AdContent2().apply {
                                                                        parser.forEachElementName { ln ->
                                                                            when (ln) {
                                                                                "TrackingEvents" -> {
                                                                                    parser.forEachElementName {
                                                                                        when (it) {
                                                                                            "Tracking" -> {
                                                                                                // The first attribute by position, whatever its
                                                                                                // name, is converted with eventCall. It is read
                                                                                                // before readText moves the parser off the start
                                                                                                // tag.
                                                                                                val func =
                                                                                                    parser.getAttributeValue(
                                                                                                        0
                                                                                                    )
                                                                                                        .eventCall()
                                                                                                // Pairs that event with the tracking URL text; an
                                                                                                // element with no text passes null.
                                                                                                addUserAction(
                                                                                                    func,
                                                                                                    parser.readText()
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                "VideoClicks" -> {
                                                                                    parser.forEachElementName {
                                                                                        when (it) {
                                                                                            "ClickThrough" -> {
                                                                                                // A later ClickThrough in the same Linear overwrites
                                                                                                // an earlier one.
                                                                                                dealToLink = parser.readText()
                                                                                                AdLogger.d(
                                                                                                    "dealToLink $dealToLink"
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                "Duration" -> {
                                                                                    parser.readText()
                                                                                }
                                                                                "AdParameters" -> {
                                                                                    assignAdParameters(
                                                                                        parser.readText()
                                                                                    )
                                                                                }
                                                                                "MediaFiles" ->
                                                                                    parser.forEachElementName { mf ->
                                                                                        when (mf) {
                                                                                            "MediaFile" -> {
                                                                                                // Width and height are read by name. Attributes 2
                                                                                                // and 3 are passed on by position as c and ext. A
                                                                                                // non-integer width or height throws
                                                                                                // NumberFormatException.
                                                                                                val w =
                                                                                                    parser.getAttributeValue(
                                                                                                        null, "width"
                                                                                                    ).toInt()
                                                                                                val h =
                                                                                                    parser.getAttributeValue(
                                                                                                        null, "height"
                                                                                                    ).toInt()
                                                                                                val c =
                                                                                                    parser.getAttributeValue(
                                                                                                        2
                                                                                                    )
                                                                                                val ext =
                                                                                                    parser.getAttributeValue(
                                                                                                        3
                                                                                                    )
                                                                                                // readText comes after every attribute read because
                                                                                                // it advances past the start tag. The URL text
                                                                                                // arrives trimmed.
                                                                                                addMediaFile(
                                                                                                    MediaFileVast(
                                                                                                        parser.readText(),
                                                                                                        w,
                                                                                                        h,
                                                                                                        c,
                                                                                                        ext
                                                                                                    )
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                            }
                                                                        }
                                                                    }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            "AdSystem" -> {
                                                // The first two attributes by position are taken as
                                                // the system name and version, so their order in the
                                                // XML decides the mapping.
                                                adData?.assignSystedName(parser.getAttributeValue(0))
                                                adData?.assignSystemVersion(parser.getAttributeValue(1))
                                            }

                                            else -> {
                                            }
                                        }
                                    }
                                }
                            }
                            // An Ad without a Linear adds nothing to the list.
                            adData?.let { adList.add(it) }
                        }
                        else -> parser.skipElement()
                    }
                // After an Ad walk the parser sits on the Ad end tag, so this step moves past it.
                parser.next()
            }
            // When no ads were collected, for example when every Ad lacked a Linear, the result is
            // AdIdentifier with null rather than an empty AdList.
            return if (adList.isNotEmpty()) AdList(adList) else AdIdentifier(null)
        }
    }

    companion object {
        // Calls action for every start tag until the end tag at the starting depth
        private fun XmlPullParser.forEachElementName(action: (String) -> Unit) {
            // An end tag reports the same depth as its start tag, so the loop stops at the
            // matching end. For example, a walk that starts on Ad at depth 2 continues past a
            // nested end tag at depth 3 and stops at the Ad end tag at depth 2.
            val d = depth
            while (eventType != END_TAG || depth != d) {
                // An action may itself advance the parser, for example through readText or a
                // nested walk. The loop then continues from wherever the action left it.
                if (this.eventType == START_TAG)
                    action(this.name)
                next()
            }
        }

        private fun XmlPullParser.readText(): String? {
            // Advances to the next end tag of any element, even a child's, and keeps the trimmed
            // text of the last TEXT event seen. It returns null when there is none, as for an
            // empty element. With next, CDATA sections also arrive as TEXT.
            var result: String? = null
            while (eventType != END_TAG) {
                if (eventType == TEXT) {
                    result = text.trim()
                }
                next()
            }
            return result
        }

        private fun XmlPullParser.skipElement() {
            val d = depth
            while (eventType != END_TAG && depth != d) {
                this.next()
            }
        }
    }

}
