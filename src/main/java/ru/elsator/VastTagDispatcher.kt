/*
 * Handles one element of a VAST ad by its tag name. A Wrapper or InLine element is parsed into a
 * VastResponse or an InlineAd and stored in the shared result reference, and any other element is
 * skipped. Child elements are walked through the helper's forEachElementName.
 */
package ru.elsator

import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

internal class VastTagDispatcher(
    private val result: Ref.ObjectRef<Any?>,
    private val parserHelper: VastLoader,
    private val parser: XmlPullParser
) : Function1<String, Unit> {

    override fun invoke(tag: String) {
        when (tag) {
            "Wrapper" -> {
                // Wrapper children are passed to VastTagParser, which receives the new response
                // object to fill.
                VastResponse(null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>()).also { ad ->
                    parserHelper.forEachElementName(parser, VastTagParser(parser, ad, parserHelper))
                }.let {
                    result.element = it
                }
            }

            "InLine" -> {
                InlineAd(null, null, emptyList(), emptyList(), emptyList()).also { ad ->
                    parserHelper.forEachElementName(parser) {
                        // Error and Impression texts are appended, so each repeated element adds
                        // one entry. Unrecognised children are skipped.
                        when (parser.name) {
                            "AdTitle" -> ad.adTitle = parserHelper.readText(parser)
                            "Description" -> ad.description = parserHelper.readText(parser)
                            "Error" -> ad.errors += parserHelper.readText(parser)
                            "Impression" -> ad.impressions += parserHelper.readText(parser)
                            "Creatives" -> mutableListOf<LinearAd>().also { creatives ->
                                parserHelper.forEachElementName(
                                    parser,
                                    LinearParser(parser, parserHelper, creatives)
                                )
                            }.let { creatives ->
                                ad.creatives = creatives.filter {
                                    // Creatives without media files are dropped, so an InLine that
                                    // has only such creatives ends up with an empty list.
                                    it.mediaFiles.isNotEmpty()
                                }
                            }

                            else -> parserHelper.skipElement(parser)
                        }
                    }
                }.let {
                    // A later Wrapper or InLine handled by this dispatcher replaces the result
                    // stored before it.
                    result.element = it
                }
            }

            else -> parserHelper.skipElement(parser)
        }
    }
}
