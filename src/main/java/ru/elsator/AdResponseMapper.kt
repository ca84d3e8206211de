/*
 * Converts an ad server payload into ad objects. mapResponse reads the payload's ad type and sends
 * each creative to the video, native or banner mapper, keeping every creative that maps and
 * reporting every one that throws. Each mapper reads the creative's JSON content and its
 * creative_settings object, and throws when a required field is absent, of the wrong type or
 * blank. Each mapper builds the ad's identity through elsatorAd. Video creatives parse their
 * markup with VastLoader. Native creatives may load a VAST document from an asset URL and merge
 * its tracking with the JSON tracking lists through collectEventUrls.
 */
package ru.elsator

import java.io.ByteArrayInputStream
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject
import android.util.Log

/**
 * Holds no state, so one instance can map any number of payloads.
 */
internal class AdResponseMapper {

    /**
     * Results keep the order of response.creatives. adId appears only in the error details of
     * failed creatives.
     */
    suspend fun mapResponse(
        response: AdPayload2,
        adId: String,
    ): List<AdMarkupSource> {
        val ads: MutableList<AdMarkupSource> = mutableListOf()

        // Each creative is mapped on its own. One that throws is reported and skipped, so the
        // result can be shorter than creatives, or empty if every creative fails.
        for (impressionData in response.creatives) {
            try {
                // The match is exact and case-sensitive, so a type such as "Video" reaches the
                // else branch. Every creative of that payload then throws and is reported.
                when (response.adType) {
                    "video" -> ads.add(mapVideoAd(impressionData, response))
                    "native" -> ads.add(mapNativeAd(impressionData, response))
                    "banner" -> ads.add(mapBannerAd(impressionData, response))
                    else -> {
                        throw Exception("Unknown ad type: ${response.adType}")
                    }
                }

            } catch (e: Exception) {
                // Coroutine cancellation is passed on. Without this, cancelling during a suspend
                // mapper would be reported as a failed creative and the loop would go on.
                if (e is CancellationException) throw e
                // The creative id for the report is read leniently, so reporting does not throw
                // itself when settings or id are missing. It falls back to "unknown_id".
                val creativeId = (getOptionalValue(impressionData.content, "creative_settings") as? JSONObject)
                    ?.let { getOptionalValue(it, "creative_id") } ?: "unknown_id"
                AdLogger.log(Log.ERROR, null, e)
                Analytics2.reportError(
                    e = e,
                    errorContext = "mapResponse",
                    errorDetails = "To type: $adId: ${response.id}, ${impressionData.impressionId}, $creativeId"
                )
            }
        }
        return ads
    }

    companion object {
        @JvmStatic
        fun getOptionalValue(`object`: JSONObject, key: String): Any? {
            return try {
                val value = `object`[key]
                if (value == JSONObject.NULL) {
                    null
                } else {
                    value
                }
            } catch (e: JSONException) {
                null
            }
        }

        // Merges the response's non-empty tracking URL lists with the VAST creative's tracking events.
        @JvmStatic
        fun collectEventUrls(linearAd: LinearAd?, `object`: JSONObject): Map<String, List<String>> {

            // Each snake_case JSON key is stored under a camelCase event name. A missing or
            // non-array key gives an empty list, and filterValues then drops it. A non-string
            // element is not caught: the cast throws out of this method.
            val jsonEvents = mapOf(
                "start" to ((try {
                    `object`.getJSONArray("start")
                } catch (e: Exception) {
                    null
                })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList()),
                "firstQuartile" to ((try {
                    `object`.getJSONArray("first_quartile")
                } catch (e: Exception) {
                    null
                })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList()),
                "midpoint" to ((try {
                    `object`.getJSONArray("midpoint")
                } catch (e: Exception) {
                    null
                })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList()),
                "thirdQuartile" to ((try {
                    `object`.getJSONArray("third_quartile")
                } catch (e: Exception) {
                    null
                })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList()),
                "complete" to ((try {
                    `object`.getJSONArray("complete")
                } catch (e: Exception) {
                    null
                })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList()),
            ).filterValues { it.isNotEmpty() }

            // groupBy keeps the first-seen key order and appends values per key, so JSON URLs come
            // before VAST URLs. Example: JSON start ["a"] and VAST start ["b"] give start to
            // ["a","b"]. VAST events with other names pass through unchanged.
            return (jsonEvents.entries.map { it.key to it.value } + (linearAd?.trackingEvents?.entries?.map { it.key to it.value } ?: emptyList()))
                .groupBy({ it.first }, { it.second }).mapValues { it.value.flatten() }
        }

        @JvmStatic
        fun mapBannerAd(impressionData: Creative2, response: AdPayload2): AdMarkup {
            val json = impressionData.content
            // creative_settings, an Int creative_id, a non-blank markup, Int width and height and
            // a String juristic_info are all required. A missing key makes get throw
            // JSONException, and a wrong type fails its cast.
            val creativeSettings = json["creative_settings"] as JSONObject
            val jsonData = creativeSettings.get("creative_id") as Int
            elsatorAd(
                response,
                impressionData,
                creativeId = jsonData,
                extra = "${getOptionalValue(creativeSettings, "adomain") as String?}_null",
                adFormat = null
            ).let { elsatorAd ->
                return AdMarkup(
                    info = elsatorAd,
                    markup = (json["markup"] as String).takeUnless { it.isBlank() } ?: throw Exception("Markup is blank"),
                    width = json["width"] as Int,
                    height = json["height"]as Int,
                    juristicInfo = creativeSettings["juristic_info"] as String
                )
            }
        }

        /**
         * The ad's identity: the placement's type, weight and id, the creative's bid and impression
         * id, the creative id from its settings and the given descriptive text and ad format.
         */
        @JvmStatic
        fun elsatorAd(response: AdPayload2, creative: Creative2, creativeId: Int, extra: String, adFormat: String?) = ElsatorAd(
            adType = response.adType,
            priority = response.weight,
            extra = extra,
            bid = creative.bid.toString(),
            creativeId = creativeId,
            slot = response.id,
            impressionId = creative.impressionId,
            adFormat = adFormat,
        )
    }

    /**
     * The creative's markup is the VAST document itself, parsed in memory rather than loaded from
     * a URL.
     */
    suspend fun mapVideoAd(
        impressionData: Creative2,
        response: AdPayload2,
    ): VideoAdData {
        val json = impressionData.content
        val creativeSettings = json["creative_settings"] as JSONObject
        val creativeId = creativeSettings.get("creative_id") as Int
        val markup = json["markup"] as String

        val bais = ByteArrayInputStream(markup.toByteArray())
        // A null parse result becomes an exception that mapResponse reports.
        val loadVast = VastLoader(creativeId).parseStream(bais) ?: throw Exception("Can't handle vast")
        // Only the first VAST creative is used. If it is some type other than LinearAd, the cast
        // throws.
        val linearAd = loadVast.creatives.firstOrNull() as LinearAd?

        val mediaFiles = linearAd?.mediaFiles
        val mediaFile = mediaFiles?.firstOrNull()
        // All three must be present, and only the first media file is played.
        if (linearAd == null || mediaFiles == null || mediaFile == null) throw Exception("Can't handle media. No Video files")

        // Only the first URL of each VAST tracking event is kept. The video path reads no JSON
        // event lists, unlike the native path.
        val mediaFileWithTrackingEvents = MediaFileEvents(
            mediaFile = mediaFile,
            events = linearAd.trackingEvents.mapValues { it.value.firstOrNull() }
        )
        // Elvis only skips null, so an empty clickThrough wins over link and then fails the blank
        // check. Example: clickThrough "" with link "x" throws "No link".
        val menuLink = (linearAd.clickThrough ?: getOptionalValue(creativeSettings, "link") as String?)
            ?.takeUnless { it.isBlank() } ?: throw Exception("No link")
        val adomain = getOptionalValue(creativeSettings, "adomain") as String?
        val juristicInfo = creativeSettings["juristic_info"] as String
        // The first slot of the triple stays null because video has no load URLs. Impressions and
        // clicks come only from VAST.
        return VideoAdData(
            info = elsatorAd(
                response,
                impressionData,
                creativeId = creativeId,
                extra = "${adomain}_${loadVast.adTitle}",
                adFormat = getOptionalValue(json, "ad_format") as String?
            ),
            brand = adomain,
            clickUrl = menuLink,
            disclaimer = loadVast.description,
            landingPage = null,
            juristicInfo = juristicInfo,
            caption = loadVast.adTitle,
            media = mediaFileWithTrackingEvents,
            events = ListTriple(null, loadVast.impressions, linearAd.clickTracking)
        )
    }
    /**
     * The same asset type may appear more than once, and a later entry overwrites an earlier one
     * in assets.
     */
    suspend fun mapNativeAd(
        impressionData: Creative2,
        response: AdPayload2,
    ): AdResponse {
        val json = impressionData.content
        val creativeSettings = json["creative_settings"] as JSONObject
        val assets = mutableMapOf<String, String>( )
        val assetsArray = json.getJSONArray("assets")

        for (i in 0 until assetsArray.length()) {
            val assetJson = assetsArray.get(i) as JSONObject
            val type = assetJson.getString("type")
            // Each asset value must be a string, or the cast throws and the creative is skipped.
            val value = assetJson.get("value") as String
            assets[type] = value
        }

        val eventUrls = (json["event_urls"] as JSONObject)
        val creativeId = creativeSettings.get("creative_id") as Int
        // A blank video_vast_url throws. A present one is loaded by VastLoader.loadVast, and a
        // null result throws.
        val vastUrl = assets["video_vast_url"]?.also { if (it.isBlank()) throw Exception("Vast URL is blank") }?.let {
            VastLoader(creativeId).loadVast(it) ?: throw Exception("Can't handle vast")
        }
        val linearAd = vastUrl?.creatives?.firstOrNull() as LinearAd?
        val videoFileUrl = assets["video_file_url"]?.also { if (it.isBlank()) throw Exception("Video file URL is blank") }
        val imageUrl = assets["image"]?.also { if (it.isBlank()) throw Exception("Image URL is blank") }
        // Media sources in order of priority: VAST media files, then video_file_url, then image.
        // Tracking for either video choice merges the event_urls lists with any VAST tracking.
        val media = when {
            linearAd != null && linearAd.mediaFiles?.isNotEmpty() == true -> {
                val mediaFile = linearAd.mediaFiles?.firstOrNull() ?: throw Exception("Can't handle media. No Video files")
                MediaFileEvents(mediaFile = mediaFile, events = collectEventUrls(linearAd, eventUrls).firstUrls())
            }
            videoFileUrl != null -> {
                MediaFileEvents(mediaFile = MediaFile(videoFileUrl, null, null, 0, 0), collectEventUrls(linearAd, eventUrls).firstUrls())
            }
            imageUrl != null -> {
                ImageItem(url = imageUrl, bitmap = null)
            }
            else -> throw Exception("Can't handle media")
        }
        // Missing adomain or title turns into the text "null" inside elsatorAdId.
        elsatorAd(response, impressionData,
            extra = "${getOptionalValue(creativeSettings, "adomain") as String?}_${assets["title"] ?: vastUrl?.adTitle}",
            creativeId = creativeId, adFormat = null).let{elsatorAd ->
            val menuLink = linearAd?.clickThrough ?: getOptionalValue(creativeSettings, "link") as String? ?: throw Exception("No link")

            // Title and description prefer assets and fall back to VAST. ad_format is required
            // here, while the video path treats it as optional.
            return AdResponse(
                info = elsatorAd,
                domain = getOptionalValue(creativeSettings, "adomain") as String?,
                url = menuLink.takeUnless { it.isBlank() } ?: throw Exception("Link is blank"),
                image = assets["logo"]?.takeUnless { it.isEmpty() }?.let { ImageItem(url = it, bitmap = null) },
                media = media,
                title = (assets["title"] ?: vastUrl?.adTitle),
                description = assets["description"] ?: vastUrl?.description,
                ageRating = assets["age"],
                adFormat = json["ad_format"] as String,
                brand = assets["button"],
                juristicInfo = creativeSettings["juristic_info"] as String,
                events = ListTriple(
                    (try {
                        // Load URLs come only from JSON. Impression and click URLs put JSON
                        // entries first, then VAST impressions and clickTracking. A missing array
                        // gives an empty list.
                        eventUrls.getJSONArray("load")
                    } catch (e: Exception) {
                        null
                    })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList<String>(),
                    ((try {
                        eventUrls.getJSONArray("impression")
                    } catch (e: Exception) {
                        null
                    })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList()) + (vastUrl?.impressions?:emptyList()),
                    ((try {
                        eventUrls.getJSONArray("click")
                    } catch (e: Exception) {
                        null
                    })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList()) + (linearAd?.clickTracking ?: emptyList())),
                customData = (try {
                    // publisher_assets is optional. Each value is unwrapped by JsonConverter and
                    // turned into a string. The LinkedHashMap keeps array order, and a repeated
                    // type keeps its first position but takes the later value.
                    json.getJSONArray("publisher_assets")
                } catch (e: Exception) { null })
                    ?.let { arr ->
                        (0 until arr.length())
                            .map { i ->
                                arr.get(i).let { assetJson ->
                                    (assetJson as JSONObject).getString("type") to JsonConverter.unwrapJson(assetJson.opt("value")).toString()
                                }
                            }
                    }?.toMap(LinkedHashMap()),
                extras = (getOptionalValue(creativeSettings, "publisher_meta") as JSONObject?)?.let { meta -> JsonConverter.toMap(meta).mapValues { it.value.toString() } },
            )
        }

    }

    /** The first URL of each event, as a media file's tracking events hold them. */
    private fun Map<String, List<String>>.firstUrls(): Map<String, String?> = mapValues { it.value.firstOrNull() }
}
