/*
 * Loads polls and sends votes through PollsRequestApi, subscribing every call on the IO scheduler.
 * getPolls converts each response into a domain PollEntry, and falls back to an empty PollEntry
 * when no poll is present. The submit methods pass their arguments through, turning rating and
 * coordinates into strings.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import ru.welreza.android.data.entity.ud.PollsEntryResponse
import ru.welreza.android.data.retrofit.api.PollsRequestApi
import ru.welreza.android.domain.model.ud.PollEntry
import ru.welreza.android.domain.model.ud.PollType
import ru.welreza.android.domain.provider.api.PollsApi

@Singleton
class PollsApiImpl internal constructor(
    private val api: PollsRequestApi
) : PollsApi {
    fun getPolls(hasPoll: Boolean): Observable<PollEntry> = api.selectPolls(hasPoll)
        .concatMapSingle { response ->
            Single.just(response.toPollEntry())
        }
        .subscribeOn(Schedulers.io())

    fun submitPoll(id: String, type: String, subType: String): Completable = api.vote(id, type, subType)
        .subscribeOn(Schedulers.io())

    fun submitPollRating(
        id: String, type: String, subType: String, rating: Float, comment: String,
        latitude: Double?, longitude: Double?
    ) = api.voteWithDetails(
        id,
        type,
        subType,
        rating.toInt().toString(),
        comment,
        latitude?.toString().orEmpty(),
        longitude?.toString().orEmpty()
    ).subscribeOn(Schedulers.io())

    private fun PollsEntryResponse.toPollEntry(): PollEntry {
        // Copying poll into a local lets the null check smart-cast it for the block below.
        val response = poll
        return if (this.hasPoll && response != null) {
            val rateCategories = HashMap<Float, String>().apply {
                // Keys are parsed as floats, so "3" becomes 3.0f and a non-numeric key throws
                // NumberFormatException; null rates give an empty map.
                response.rates?.forEach { put(it.key.toFloat(), it.value) }
            }
            PollEntry(
                response.id,
                response.title,
                PollType.valueOf(response.type?.name.orEmpty()),
                response.subType,
                response.minRate,
                response.maxRate, rateCategories
            )
        } else {
            PollEntry()
        }
    }
}
