package ru.welreza.android.domain.usecase.ti.euv

import com.bumptech.glide.load.model.GlideUrl
import ru.welreza.android.domain.provider.api.AdvMobileApi

/**
 * Данный класс отвечает за получение изображения ЕУВ
 */
class GetEUVImage(private val requestFactory: AdvMobileApi) {

    /**
     * Метод получения GlideUrl изображения по адресу
     */
    fun getImage(url: String): GlideUrl? {
        // The result is nullable, so callers must handle a missing GlideUrl.
        return requestFactory.getBannerUrl(url)
    }

}
