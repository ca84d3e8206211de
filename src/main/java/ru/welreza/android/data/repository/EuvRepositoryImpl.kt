/*
 * Downloads the document for a barcode and writes its bytes through the file helper into the cache
 * directory, emitting whatever writeFile returns. clear deletes that directory.
 */
package ru.welreza.android.data.repository

import ru.welreza.android.data.provider.api.EuvApi
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.repository.EuvRepository
import io.reactivex.Single

class EuvRepositoryImpl(private val api: EuvApi,
                        private val fileHelper: FileHelper) : EuvRepository {

    override fun getEuvData(barcode: String) =
        api.getEuvDocument(barcode)
                .flatMap { body ->
                    Single.just(fileHelper.writeFile(barcode, body.bytes(), fileHelper.getFileForName(EUV_CACHE_DIR)))
                }

    override fun clear() {
        fileHelper.deleteFile(EUV_CACHE_DIR)
    }

    companion object {
        private const val EUV_CACHE_DIR = "uzeuv/"
    }
}
