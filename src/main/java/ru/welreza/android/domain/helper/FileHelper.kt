package ru.welreza.android.domain.helper

import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream

interface FileHelper {

    /**
     * Копирует диапазон байт в файл со случайным именем в кэш-директории и возвращает этот файл.
     *
     * @param bytes диапазон для копирования
     *
     * @return созданный файл
     */
    @Throws(IOException::class)
    fun saveBytesToFile(bytes: ByteArray): File

    /**
     * Сохраняет указанное имя файла и массив байтов в выбранной папке.
     *
     * @param name имя файла
     * @param bytes массив байтов для сохранения
     * @param folder папка для сохранения
     *
     * @return сохранённый файл
     */
    fun writeFile(name: String, bytes: ByteArray, folder: File?): File

    /**
     * Возвращает локальную папку временных файлов приложения
     */
    val tempDir: File

    /**
     * Возвращает путь к глобальной папке загрузок
     */
    fun getExternalDir(): File?

    /**
     * Возвращает локальную папку `files`
     */
    val filesDir: File

    /**
     * Возвращает локальную папку `cache`
     */
    val cacheDir: File

    /**
     * Перегенерация объекта из названия файла
     */
    fun readObject(fileName: String, clazz: Class<*>): Any?

    /**
     * Возвращает [OutputStream] для записи в файл с использованием потоков.
     */
    @Throws(FileNotFoundException::class)
    fun openOutputStream2(uri: Uri): OutputStream

    /**
     * Удаляет файл по уникальному идентификатору resource locator.
     */
    fun deleteUri(uri: Uri)

    /**
     * Удаляет файл по абсолютному пути.
     */
    fun deleteFile(path: String)

    /**
     * Attempts to copy uri-based resource into specific file
     *
     * @param uri    input resource locator
     * @param extension destination file extension
     *
     * @return destination file
     */
    fun copyUriToFile(uri: Uri, extension: String?): File

    /**
     * Возвращает имя файла по [uri].
     */
    fun getFileName(uri: Uri, defaultValue: String): String

    /**
     * Gets the mime type of a uri
     *
     * @param uri a uri resource locator
     *
     * @return uri mime type
     */
    fun getMimeType(uri: Uri): String

    /**
     * Является ли путь действительным для файла
     */
    fun isValidFile(path: String): Boolean

    /**
     * Получение ссылки на файл
     *
     * @param path полный путь к файлу
     *
     * @return безопасная ссылка на файл для открытия в другом приложении
     */
    fun getFileUri(path: String): Uri

    /**
     * Возвращает локальный файл по абсолютному пути.
     *
     * @param absolutePath абсолютный путь к файлу
     */
    fun getFileByPath(absolutePath: String): File

    /**
     * Построение URI для указанного пути.
     * @param filePath путь
     */
    fun buildUriForFile(filePath: String): Uri

    fun getResourceString(resourceId: Int): String

    fun getFileNameFromPath(path: String): String

    /**
     * Same shape as getFileByPath but takes a bare name, so the base directory comes from the
     * implementation.
     */
    fun getFileForName(fileName: String): File

    fun getContentUri(path: String?): Uri?

    /**
     * Имя файла по умолчанию
     */
    fun getDefaultFileName(): String

    /**
     * Очистка временных файлов
     */
    fun clearTempFiles()

    /**
     * Проверка существования файла по абсолютному пути.
     */
    fun fileExists(path: String?): Boolean

    /**
     * The empty companion lets extension functions be declared as FileHelper.Companion members.
     */
    companion object
}
