package com.norroria.welreza.client.android.ui.feedback.po.correction

import com.norroria.welreza.client.android.ui.feedback.po.PostOfficeImageLoadingPreviewPm
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.image.DeleteImage
import ru.welreza.core.rxpm.ScreenPresentationModel

/**
 * Реализация экрана «Коррекция отделения».
 */
class PostOfficeCorrectionFeedbackPm(
    private val mediaProcessingService: MediaProcessingService,
    private val stringProvider: StringProvider,
    private val deleteImage: DeleteImage,
) : ScreenPresentationModel() {

    /**
     * PM прикрепления фотографий.
     */
    val imageLoadingPreviewPm: PostOfficeImageLoadingPreviewPm =
        PostOfficeImageLoadingPreviewPm(
            mediaProcessingService,
            stringProvider,
            deleteImage
        ) { handleCommonErrorWithDefaults(it, false) }.also { it.attachToParent(this) }
}
