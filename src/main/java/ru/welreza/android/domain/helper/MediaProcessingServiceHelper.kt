package ru.welreza.android.domain.helper

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.IOException
import ru.welreza.entities.media.FileType

/**
 * Most results are nullable File values; callers must treat null as a failed operation.
 */
interface MediaProcessingServiceHelper {

    /**
     * Сохраняет переданный массив байтов в кэш директорию и возвращает [File].
     */
    @Throws(IOException::class)
    fun saveImageBytes(bytes: ByteArray): File?

    /**
     * Возвращает, нуждается ли файл в повороте из-за данных о его ориентации.
     */
    @Throws(IOException::class)
    fun needsRotation(file: File, orientation: Int): Boolean

    /**
     * Масштабирует изображение до заданного размера.
     */
    fun scaleImage(file: File, maxWidth: Int, maxHeight: Int): File?

    /**
     * Сжимает изображение до заданного размера и сохраняет его как новый файл.
     *
     * @param orientation
     *     ориентация изображения, которое закодировано в этом файле, если нет – 0.
     */
    fun compressImage(
        file: File,
        maxWidth: Int,
        maxHeight: Int,
        ignoreAspectRatio: Boolean,
        orientation: Int
    ): File?

    /**
     * Копирует содержимое [uri] в файл [file]
     *
     * @return файл с скопированным содержимым
     */
    fun copyUriToFile(uri: Uri, file: File): File?

    /**
     * Преобразовывает `Uri` в `File` типа `fileType`
     */
    fun convertToFile(uri: Uri, fileType: FileType): File

    /**
     * Является ли файл поддерживаемым типом
     */
    fun isSupportedType(type: FileType): Boolean

    /**
     * Получение [Bitmap] из файла по пути
     */
    fun decodeBitmap(filePath: String): Bitmap?

    /**
     * Проверяет, меньше ли кол-во байтов в файле за переданный размер
     *
     * @param lengthInBytes размер для проверки
     */
    fun isWithinSizeLimit(file: File, lengthInBytes: Int): Boolean

    fun getMimeType(file: File): String?
}
