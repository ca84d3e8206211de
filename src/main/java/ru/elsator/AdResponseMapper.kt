package ru.elsator

import java.io.ByteArrayInputStream
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject

internal class AdResponseMapper {

    suspend fun mapResponse(
        response: AdPayload2,
        adId: String,
    ): List<Any> {
        val ads: MutableList<Any> = mutableListOf()

        // Each impression is mapped on its own. One that throws is reported and skipped, so the
        // result can be shorter than impressions, or empty if every impression fails.
        response.impressions.forEach { impressionData ->
            try {
                when (response.adType) {
                    "video" -> mapVideoAd(impressionData, response.viewportParamsId, response.jsonDataId, adId).also(ads::add)
                    "native" -> mapNativeAd(impressionData,response.viewportParamsId,response.jsonDataId, adId).also(ads::add)
                    "banner" -> mapBannerAd(impressionData,response.viewportParamsId,response.jsonDataId, adId).also(ads::add)
                    else -> {
                        throw Exception("Unknown ad type: ${response.adType}")
                    }
                }

            } catch (e: Exception) {
                // Cancellation must escape the per-impression catch. Otherwise a cancelled
                // coroutine would be logged as a bad ad, and mapping would go on to the next
                // impression.
                if (e is CancellationException) throw e
                // The creative id is only used in the error report, so "unknown_id" stands in when
                // settings or id are absent.
                val creativeId = (getOptionalValue(impressionData.json, "creative_settings") as? JSONObject)
                    ?.let { getOptionalValue(it, "creative_id") } ?: "unknown_id"
                AdLogger.error(3, null, e)
                Analytics2.reportError(
                    t = e,
                    method = "mapResponse",
                    msg = "To type: $adId: ${response.viewportParamsId}, ${impressionData.impressionMeta}, $creativeId"
                )
            }
        }
        return ads
    }

    companion object {
        @JvmStatic
        fun getOptionalValue(`object`: JSONObject, key: String): Any? {
            // Returns null both for an absent key (the JSONException) and for an explicit JSON
            // null. Callers rely on this to cast with as String? safely.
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

            // A missing key, or a value that is not an array, yields an empty list. filterValues
            // then drops it, so only VAST events supply that key. Snake_case JSON keys are renamed
            // to camelCase so they group with same-named VAST keys.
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

            // Values for the same key are concatenated, with response URLs before VAST URLs. For
            // example, JSON start [a] and VAST start [b] give start [a, b].
            return (jsonEvents.asSequence() + (linearAd?.trackingEvents?.asSequence() ?: emptySequence()))
                .groupBy({ it.key }, { it.value }).mapValues { it.value.flatten() }
        }

        @JvmStatic
        fun mapBannerAd(impressionData: ImpressionData2, viewportParamsId: Int, jsonDataId: Int, adId: String): AdMarkup {
            val json = impressionData.json
            // A missing key or wrong type throws here. mapResponse catches it and skips this
            // impression.
            val creativeSettings = json["creative_settings"] as JSONObject
            val jsonData = creativeSettings.get("creative_id") as Int
            ElsatorAd(
                id = adId,
                viewportParamsId = viewportParamsId,
                elsatorAdId = "${getOptionalValue(creativeSettings, "adomain") as String?}_null",
                impressionId = "${impressionData.impressionId}",
                creativeId = jsonData,
                jsonDataId = jsonDataId,
                impressionMeta = impressionData.impressionMeta,
                adFormat = null
            ).let { elsatorAd ->
                return AdMarkup(
                    elsatorAd = elsatorAd,
                    markup = (json["markup"] as String).takeUnless { it.isBlank() } ?: throw Exception("Markup is blank"),
                    width = json["width"] as Int,
                    height = json["height"]as Int,
                    juridicalInfo = creativeSettings["juristic_info"] as String
                )
            }
        }
    }

    suspend fun mapVideoAd(
        impressionData: ImpressionData2,
        viewportParamsId: Int,
        jsonDataId: Int,
        adId: String,
    ): AdData3 {
        val json = impressionData.json
        val creativeSettings = json["creative_settings"] as JSONObject
        val creativeId = creativeSettings.get("creative_id") as Int
        val impressionId = impressionData.impressionId
        val markup = json["markup"] as String

        val bais = ByteArrayInputStream(markup.toByteArray())
        // Only the first creative is used. Its first media file is required.
        val loadVast = VastLoader(creativeId).parseStream(bais) ?: throw Exception("Can't handle vast")
        val linearAd = loadVast.creatives.firstOrNull()

        val mediaFiles = linearAd?.mediaFiles
        val mediaFile = mediaFiles?.firstOrNull()
        if (linearAd == null || mediaFiles == null || mediaFile == null) throw Exception("Can't handle media. No Video files")

        val mediaFileWithTrackingEvents = MediaFileEvents(
            mediaFile = mediaFile,
            events = linearAd.trackingEvents
        )
        // clickThrough wins when it is non-null, even if blank. A blank result throws instead of
        // falling back to link.
        val menuLink = (linearAd.clickThrough ?: getOptionalValue(creativeSettings, "link") as String?)
            ?.takeUnless { it.isBlank() } ?: throw Exception("No link")
        val adomain = getOptionalValue(creativeSettings, "adomain") as String?
        val juristicInfo = creativeSettings["juristic_info"] as String
        // Video has no load events, so the first slot is null.
        return AdData3(
            data = ElsatorAd(
                id = adId,
                viewportParamsId = viewportParamsId,
                elsatorAdId = "${adomain}_${loadVast.adTitle}",
                impressionId = "$impressionId",
                creativeId = creativeId,
                jsonDataId = jsonDataId,
                impressionMeta = impressionData.impressionMeta,
                adFormat = getOptionalValue(json, "ad_format") as String?
            ),
            adomain = adomain,
            adName = loadVast.adTitle,
            description = loadVast.description,
            menuLink = menuLink,
            juridicalInfo = juristicInfo,
            adSkipTime = linearAd.skipOffset,
            mediaFileWithTrackingEvents = mediaFileWithTrackingEvents,
            responseTrackingEvents = ListTriple(null, loadVast.impressions, linearAd.clickTracking)
        )
    }
    suspend fun mapNativeAd(
        impressionData: ImpressionData2,
        viewportParamsId: Int,
        jsonDataId: Int,
        adId: String,
    ): AdResponse {
        val json = impressionData.json
        val creativeSettings = json["creative_settings"] as JSONObject
        val assets = mutableMapOf<String, String>( )
        val assetsArray = json.getJSONArray("assets")

        for (i in 0 until assetsArray.length()) {
            val assetJson = assetsArray.get(i) as JSONObject
            val type = assetJson.getString("type")
            val value = assetJson.get("value") as String
            // If an asset type repeats, the later value overwrites the earlier one.
            assets[type] = value
        }

        val eventUrls = (json["event_urls"] as JSONObject)
        val creativeId = creativeSettings.get("creative_id") as Int
        // A blank VAST URL fails the ad rather than being ignored. A present URL whose load
        // returns null also fails it.
        val vastUrl = assets["video_vast_url"]?.also { if (it.isBlank()) throw Exception("Vast URL is blank") }?.let {
            VastLoader(creativeId).loadVast(it) ?: throw Exception("Can't handle vast")
        }
        val linearAd = vastUrl?.creatives?.firstOrNull()
        val videoFileUrl = assets["video_file_url"]?.also { if (it.isBlank()) throw Exception("Video file URL is blank") }
        val imageUrl = assets["image"]?.also { if (it.isBlank()) throw Exception("Image URL is blank") }
        // Media priority: VAST with at least one media file, then video_file_url, then image,
        // otherwise throw. The blank checks above run first, so a blank image URL fails the ad
        // even when VAST media would win.
        val media = when {
            linearAd != null && linearAd.mediaFiles?.isNotEmpty() == true -> {
                val mediaFile = linearAd.mediaFiles?.firstOrNull() ?: throw Exception("Can't handle media. No Video files")
                MediaFileEvents(mediaFile = mediaFile, events = collectEventUrls(linearAd, eventUrls))
            }
            videoFileUrl != null -> {
                // linearAd can be non-null here, with no media files. Its tracking events are
                // still merged in.
                MediaFileEvents(mediaFile = MediaFile(url = videoFileUrl), collectEventUrls(linearAd, eventUrls))
            }
            imageUrl != null -> {
                ImageItem(url = imageUrl)
            }
            else -> throw Exception("Can't handle media")
        }
        // Missing adomain or title turns into the text "null" inside elsatorAdId.
        ElsatorAd(id = adId,
            viewportParamsId = viewportParamsId,
            elsatorAdId = "${getOptionalValue(creativeSettings, "adomain") as String?}_${assets["title"] ?: vastUrl?.adTitle}",
            impressionId = "${impressionData.impressionId}", creativeId = creativeId, jsonDataId = jsonDataId,
            impressionMeta = impressionData.impressionMeta, adFormat = null).let{elsatorAd ->
            val menuLink = linearAd?.clickThrough ?: getOptionalValue(creativeSettings, "link") as String? ?: throw Exception("No link")

            // Unlike video, ad_format is required here, and its absence throws.
            return AdResponse(
                elsatorAd = elsatorAd,
                adomain = getOptionalValue(creativeSettings, "adomain") as String?,
                menuLink = menuLink.takeUnless { it.isBlank() } ?: throw Exception("Link is blank"),
                logo = assets["logo"]?.takeUnless { it.isEmpty() }?.let { ImageItem(url = it) },
                media = media,
                adName = (assets["title"] ?: vastUrl?.adTitle),
                description = assets["description"] ?: vastUrl?.description,
                adAge = assets["age"],
                adFormat = json["ad_format"] as String,
                menuName = assets["button"],
                juridicalInfo = creativeSettings["juristic_info"] as String,
                responseTrackingEvents = ListTriple(
                    (try {
                        // The triple slots are load, impression and click. Impression and click
                        // append VAST URLs after the response's own.
                        eventUrls.getJSONArray("load")
                    } catch (e: Exception) {
                        null
                    })?.let { arr -> (0 until arr.length()).map { arr.get(it) as String } } ?: emptyList(),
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
                publisherAssets = (try {
                    // A missing publisher_assets gives null, not an empty map. With repeated
                    // types, toMap keeps the last one.
                    json.getJSONArray("publisher_assets")
                } catch (e: Exception) { null })
                    ?.let { arr ->
                        (0 until arr.length())
                            .map { i ->
                                arr.get(i).let { assetJson ->
                                    (assetJson as JSONObject).getString("type") to assetJson.opt("value").unwrapJson()
                                }
                            }
                    }?.toMap(),
                publisherMeta = (getOptionalValue(creativeSettings, "publisher_meta") as JSONObject?)?.let { JsonConverter.toMap(it) },
            )
        }

    }
}
