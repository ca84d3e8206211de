/*
 * Turns a raw JSON ad response into an AdListHolder. Each element of the "ads" array becomes an
 * AdPlacement that carries its creatives and mediators, and each mediator's load, impression and
 * click URLs are packed into a ListTriple. Fields are read with casts, so a missing key or a value
 * of another JSON type throws instead of being defaulted; only the event URL arrays fall back to
 * empty lists.
 */
package ru.elsator

import org.json.JSONArray
import org.json.JSONObject

internal abstract class AdResponseParser {
    companion object {
        fun parseAds(raw: String): AdListHolder{
            val adsInfo = JSONObject(raw).getJSONArray("ads")
            // elsator_bid goes through toString, so numeric and string JSON values both become a
            // Double.
            val adList = jsonObjects(adsInfo).map { ad ->
                val creatives = jsonObjects(ad.getJSONArray("creatives")).map { creative ->
                    Creative(
                        creative.get("content") as JSONObject,
                        creative.get("elsator_bid").toString().toDouble(),
                        creative.get("impression_id") as String
                    )
                }
                // Each mediator keeps only the placement_id from its mediation_system_settings
                // object.
                val mediation = jsonObjects(ad.getJSONArray("mediation")).map { mediator ->
                    val mediatorId = mediator.get("mediator_id") as String
                    val settings = MediationSettings(
                        (mediator.get("mediation_system_settings") as JSONObject).get("placement_id") as String
                    )
                    val eventUrls = mediator.get("event_urls") as JSONObject
                    val load = strings(eventUrls, "load")
                    val impression = strings(eventUrls, "impression")
                    val click = strings(eventUrls, "click")
                    // parsed, but the result is not used
                    strings(eventUrls, "mrc_impression")
                    MediatorInfo(mediatorId, settings, ListTriple(load, impression, click))
                }
                // The ids are cast to Int, so any number that org.json parses as a Long or Double
                // throws.
                AdPlacement(
                    ad.get("placement_id") as Int,
                    ad.get("publisher_id") as Int,
                    ad.get("creatives_amount") as Int,
                    ad.get("ad_response_type") as String,
                    creatives,
                    mediation
                )
            }
            return AdListHolder(adList)
        }

        /**
         * Copies a JSONArray into a list and throws a cast exception if any element is not a
         * JSONObject.
         */
        private fun jsonObjects(array: JSONArray) = Array(array.length()) { array[it] as JSONObject }.toList()

        // a missing array under the key yields an empty list
        private fun strings(json: JSONObject, key: String): List<String> {
            val array = try {
                json.getJSONArray(key)
            } catch (e: Exception) {
                return emptyList()
            }
            // Any element that is not a string throws instead of being skipped.
            return Array(array.length()) { array[it] as String }.toList()
        }
    }
}
