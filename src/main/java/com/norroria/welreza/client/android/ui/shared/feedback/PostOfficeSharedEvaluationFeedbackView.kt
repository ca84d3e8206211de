package com.norroria.welreza.client.android.ui.shared.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.appcompat.widget.LinearLayoutCompat
import com.norroria.welreza.client.android.databinding.ViewPostOfficeSharedEvaluationFeedbackBinding
import com.norroria.welreza.client.android.ui.shared.widget.RPRatingBar
import ru.welreza.mobileapp.widget.InputView

/**
 * {@link LinearLayoutCompat} для ввода отзыва с оценкой почтового отделения.
 */
class PostOfficeSharedEvaluationFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's children directly to this view, so they are
     * laid out by this LinearLayoutCompat.
     */
    val binding: ViewPostOfficeSharedEvaluationFeedbackBinding =
        ViewPostOfficeSharedEvaluationFeedbackBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    init {
        // Children stack top to bottom regardless of any orientation set in XML attributes.
        orientation = VERTICAL
    }

    /**
     * Вернуть рейтинг удобства.
     */
    fun getConvenienceRatingBar(): RatingBar = binding.deliveryTime.ratingBar

    /**
     * Установить прогресс времени ожидания.
     */
    fun setWaitingTimeProgress(minutes: Int) {
        // The convenience block owns the waiting-time slider; this view only forwards the minutes
        // to it.
        binding.deliveryTime.setWaitingTimeProgress(minutes)
    }

    /**
     * Вернуть время ожидания, указанное пользователем.
     */
    val waitingTime: Int
        get() = binding.deliveryTime.waitingTime

    /**
     * Вернуть рейтинг чистоты.
     */
    fun getTidinessRatingBar(): RPRatingBar = binding.tidinessRating

    /**
     * Вернуть рейтинг компетентности.
     */
    fun getCompetenceRatingBar(): RPRatingBar = binding.competenceRating

    /**
     * Вернуть рейтинг дружелюбности.
     */
    fun getFriendlinessRatingBar(): RPRatingBar = binding.friendlinessRating

    /**
     * Вернуть поле ввода комментария.
     */
    fun getCommentInputView(): InputView = binding.comment

    /**
     * Вернуть true, если блок удобства валиден и все оценки равны 5.
     */
    fun isAllFiveStars(): Boolean {
        // True only when the convenience block passes its own check and each of the three ratings
        // is exactly 5f; a 4.5 rating returns false.
        return with(binding) {
            deliveryTime.isMaxRating() &&
                    tidinessRating.rating == 5f &&
                    friendlinessRating.rating == 5f &&
                    competenceRating.rating == 5f
        }
    }

    companion object
}
