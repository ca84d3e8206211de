package ru.welreza.android.data.provider.api

import com.google.gson.GsonBuilder
import io.reactivex.Completable
import ru.welreza.android.data.retrofit.api.FeedbackRequestApi
import ru.welreza.android.domain.model.feedback.FeedbackRequest
import ru.welreza.android.domain.provider.api.FeedbackApi
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.entities.feedback.RatingType

/**
 * Sends a feedback rating through FeedbackRequestApi and then registers the rated barcode in
 * TrackedItemsRepository. The second step runs only after the rating succeeds, and a failure in
 * either step fails the returned Completable.
 */
class FeedbackApiImpl(
    private val api: FeedbackRequestApi,
    private val trackedItemsRepository: TrackedItemsRepository
) : FeedbackApi {

    override fun sendFeedback(request: FeedbackRequest): Completable {
        // The feedback response is serialized with a default Gson into a JSON string and passed as
        // an ordinary argument to either call.
        val feedbackJson = GsonBuilder().create().toJson(request.feedbackResponse)
        // Courier ratings go to rateCourier, which takes no ratingType; every other rating type
        // goes through rate.
        val feedbackCompletable = if (request.ratingType == RatingType.COURIER) {
            api.rateCourier(
                request.barcode,
                request.questionId,
                request.postalCode,
                request.latitude,
                request.longitude,
                feedbackJson
            )
        } else {
            api.rate(
                request.barcode,
                request.ratingType,
                request.questionId,
                request.postalCode,
                request.latitude,
                request.longitude,
                feedbackJson
            )
        }

        // createItem is called while the chain is being built, but Completable.fromObservable
        // subscribes to its result only after the rating completes and ignores any items it emits.
        return feedbackCompletable.andThen(
            Completable.fromObservable(
                trackedItemsRepository.createItem(
                    request.barcode,
                    3,
                    emptyList<Any>(),
                    false
                )
            )
        )
    }
}
