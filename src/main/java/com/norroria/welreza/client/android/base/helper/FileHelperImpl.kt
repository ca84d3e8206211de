/*
 * Implements FileHelper on Android: it picks app folders, builds file names and paths, turns files
 * into FileProvider content URIs, and deletes files and folders. Folders are made lazily on first
 * use. When a folder can't be made, tempDir, cacheDir and filesDir fall back to the cache dir,
 * while getExternalDir and getEzpDirectory give null. Names read from a content URI pass through
 * lastNameSegment before they become local file names. Deleting goes through fileExists, which
 * walks a folder depth first; clearTempFiles, deleteFile and isValidFile all call into it. Most
 * failures are logged and turned into null or false, but buildUriForFile and openOutputStream2
 * throw FileNotFoundException instead.
 */
package com.norroria.welreza.client.android.base.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.norroria.welreza.client.android.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStream
import javax.inject.Singleton
import kotlin.text.Charsets
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.LocaleUtils

/**
 * Built with the app Context for folders and the content resolver, Gson for readObject, and the
 * crash manager for getFileForName; its only state is the lazily made folders.
 */
@Singleton
class FileHelperImpl(
    private val context: Context,
    private val gson: Gson,
    private val crashlyticsManager: CrashlyticsManager
) : FileHelper {
    /**
     * Resolved once at construction to the public Downloads folder; getDefaultFileName,
     * getFileNameFromPath and getResourceString build paths on it without creating anything.
     */
    private val downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    /**
     * Camera folder under the app cache, made on demand by getContentUri and named in
     * photoDirectoryErrorMessage.
     */
    private val cameraPath: String = context.cacheDir.absolutePath + File.separator + "/Camera/"

    /**
     * Each folder is made on the first read of its property, and the result, folder or null, is
     * kept for the life of this object, so a failed mkdirs is not retried.
     */
    private val picturesDirectory: File? by lazy { createPicturesDirectory() }
    private val cacheDirectory: File? by lazy { createCacheDirectory() }
    private val imagesDirectory: File? by lazy { createImagesDirectory() }
    private val pdfDirectory: File? by lazy { createPdfDirectory() }
    private val ezpDirectory: File? by lazy {createEzpDirectory()}

    companion object {
        private val LOG_TAG = FileHelperImpl::class.java.simpleName
    }

    /**
     * Each create function keeps one rule: it returns a folder that already exists or that mkdirs
     * could make; otherwise it logs and returns null.
     */
    private fun createPdfDirectory(): File? {
        val directory: File = File(context.cacheDir, "/pdf/")

        if (!directory.exists() && !directory.mkdirs()) {
            Logger.warn { pdfDirectoryErrorMessage(directory) }
            return null
        } else {
            return directory
        }
    }

    private fun createImagesDirectory(): File? {
        val directory: File = File(context.cacheDir, "/images/")

        if (!directory.exists() && !directory.mkdirs()) {
            Logger.warn { imagesDirectoryErrorMessage(directory) }
            return null
        } else {
            return directory
        }
    }

    private fun createCacheDirectory(): File? {
        val directory = File(context.cacheDir, "")
        if (!directory.exists() && !directory.mkdirs()) {
            Logger.warn { cacheDirectoryErrorMessage(directory) }
            return null
        } else {
            return directory
        }
    }

    private fun createPicturesDirectory(): File? {
        // Unlike the other folders this one sits under filesDir, not the cache, and a failure is
        // logged as an error.
        val directory = File(context.filesDir, "/Pictures/WelreZa/")
        if (!directory.exists() && !directory.mkdirs()) {
            Logger.error(LOG_TAG) { picturesDirectoryErrorMessage(directory) }
            return null
        } else {
            return directory
        }
    }

    private fun createEzpDirectory(): File?{
        // The subfolder name comes from a string resource, read through the application context.
        val directory =  File(context.cacheDir, context.applicationContext.getString(R.string.ezp_files_path))
        if (!directory.exists() && !directory.mkdirs()) {
            Logger.warn { ezpDirectoryErrorMessage(directory) }
            return null
        } else {
            return directory
        }
    }

    /**
     * Makes the camera folder if needed and returns a FileProvider URI for name.jpg in it, e.g.
     * "scan" gives Camera/scan.jpg and null gives <millis>.jpg; the image file itself is not
     * created, and null comes back if the folder can't be made.
     */
    override fun getContentUri(nameForFile: String?): Uri? {
        val photoFile = File(getCameraPath())
        if (!photoFile.exists() && !photoFile.mkdirs()) {
            Logger.error(LOG_TAG) { photoDirectoryErrorMessage() }
            return null
        }
        val fileNameForPhoto = nameForFile ?: System.currentTimeMillis().toString()
        val photoURI = toFileUri(File(photoFile, "$fileNameForPhoto.jpg"))

        return photoURI
    }

    override fun getExternalDir(): File? = picturesDirectory

    /**
     * Only builds the string <Downloads>/name.pdf; the file is neither checked nor created.
     */
    override fun getFileNameFromPath(name: String): String = ("${getDefaultFileName()}/$name.pdf")

    override fun buildUriForFile(path: String): Uri {
        val savedFile = File(path)
        // A missing file gives FileNotFoundException instead of a URI.
        return if (!savedFile.exists()) {
            throw FileNotFoundException(path)
        } else toFileUri(savedFile)
    }

    /**
     * The numeric id is used as the file name as is, e.g. 42 gives <Downloads>/42.jpg; no resource
     * is looked up.
     */
    override fun getResourceString(id: Int): String {
        return "${getDefaultFileName()}/$id.jpg"
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
     * paths configured for this authority; toFileUri uses the same authority.
     */
    override fun getFileUri(path: String): Uri = FileProvider.getUriForFile(
        context,
        "com.norroria.welreza.client.android.module.fileprovider",
        File(path)
    )

    override fun getDefaultFileName(): String = downloadsPath

    // A folder that can't be made falls back to the cache dir itself, which the system keeps.
    override val tempDir: File get() = pdfDirectory ?: context.cacheDir

    /**
     * Returns a destination File but copies no bytes: pdf picks tempDir, jpg picks filesDir, and
     * anything else or null picks cacheDir; the folder is created if missing and the name comes
     * from the URI's display name.
     */
    override fun copyUriToFile(uri: Uri, exp: String?): File {
        val dir: File? = when (exp) {
            "pdf" -> tempDir
            "jpg" -> filesDir
            else -> cacheDir
        }

        dir?.let { if (!it.exists()) {
            it.mkdirs()
        } }

        // With an extension the name loses its last suffix and exp is added, e.g.
        // docs/report.v2.PDF with exp pdf gives report.v2.pdf; a null cursor or unusable name
        // falls back to the current millis.
        return if (exp != null) {
            val fileName = context.contentResolver.query(uri, null, null, null, null)
                ?.use { cursor ->
                    cursor
                        .getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        .also { cursor.moveToFirst() }
                        .let(cursor::getString)
                        .let(::lastNameSegment)
                        ?.substringBeforeLast('.')
                }
                ?: System.currentTimeMillis().toString()
            File(dir, "$fileName.${exp}")
        } else {
            // Without exp the last segment of the display name is kept whole, extension included.
            val fileName = context.contentResolver.query(uri, null, null, null, null)
                ?.use { cursor ->
                    cursor
                        .getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        .also { cursor.moveToFirst() }
                        .let(cursor::getString)
                        .let(::lastNameSegment)
                }
                ?: System.currentTimeMillis().toString()
            File(dir, fileName)
        }
    }

    override val cacheDir: File get() = cacheDirectory ?: context.cacheDir

    override val filesDir: File get() = imagesDirectory ?: context.cacheDir

    /**
     * Deletes the EUV folder in the cache along with everything inside it; the Boolean from
     * fileExists is dropped.
     */
    override fun clearTempFiles() {
        val tempFile: File = File(context.cacheDir, "/EUV/")
        if(!tempFile.exists()) { return }
        val directoryPath = tempFile.path
        fileExists(directoryPath)
    }

    /**
     * Deletes every entry inside the folder but keeps the folder itself, and returns true only
     * when each entry was removed; an empty folder gives true.
     */
    override fun isValidFile(directoryPath: String): Boolean {
        val directory = File(directoryPath)

        return if (directory.exists() && directory.isDirectory) {
            var isClear = true
            directory.list()?.let { filesInDirectory ->
                filesInDirectory.forEach {
                    // After one entry fails, && skips the call, so later entries are left in
                    // place.
                    isClear = isClear && fileExists(directoryPath + File.separator + it)
                }
            }
            isClear
        } else {
            Logger.warn { clearDirectoryErrorMessage(directoryPath) }
            false
        }
    }

    /**
     * Recursively deletes the named file or folder under the cache dir; a missing one is skipped
     * without a log.
     */
    override fun deleteFile(child: String) {
        val cache = File(context.cacheDir, child)
        if(!cache.exists()){ return }
        fileExists(cache.path)
    }

    /**
     * Returns the last path segment of the display name, extension kept, or defaultName when the
     * query gives no cursor or the name is empty, "." or "..".
     */
    override fun getFileName(uri: Uri, defaultName: String): String {
        return context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            cursor
                .getColumnIndex(OpenableColumns.DISPLAY_NAME)
                .also { cursor.moveToFirst() }
                .let(cursor::getString)
                .let(::lastNameSegment)
        } ?: defaultName
    }

    /**
     * Keeps only the text after the last slash, so a provider name can't carry folders into a
     * local path, e.g. "a/../b.pdf" gives "b.pdf" and "a/" gives null.
     */
    private fun lastNameSegment(name: String?): String? =
        name?.substringAfterLast('/')
            ?.takeUnless { it.isEmpty() || it == "." || it == ".." }

    /**
     * The PDF lands in tempDir as <millis>.pdf, or as <millis> (n).pdf when that name is taken.
     */
    override fun saveBytesToFile(stringToDecode: ByteArray): File {
        val fileName = createUniqueFile("${System.currentTimeMillis()}.pdf", tempDir, ".pdf")
        FileOutputStream(fileName).use { it.write(stringToDecode) }
        return fileName
    }

    override fun deleteUri(uri: Uri) {
        context.contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    /**
     * Parses an asset as UTF-8 JSON with Gson; any failure, from a missing asset to bad JSON, is
     * logged and becomes null.
     */
    override fun readObject(name: String, classOfT: Class<*>): Any? = try {
        InputStreamReader(context.assets.open(name), Charsets.UTF_8).use { gson.fromJson(it, classOfT) }
    } catch (e: Exception) {
        Logger.warn(LOG_TAG) { jsonReadErrorMessage(name) }
        null
    }

    override fun writeFile(
        fileName: String,
        bytes: ByteArray,
        dir: File?,
    ): File {
        // Creates or overwrites the file; with a null dir the name is taken as a path relative to
        // the process working directory.
        val f = File(dir, fileName).apply {
            writeBytes(bytes)
        }
        return f
    }

    /**
     * A null stream from the resolver becomes FileNotFoundException, so callers never receive
     * null.
     */
    override fun openOutputStream2(uri: Uri): OutputStream =
        context.contentResolver.openOutputStream(uri) ?: throw FileNotFoundException(uri.toString())

    override fun getMimeType(uri: Uri) = context.contentResolver.getType(uri)

    /**
     * Deletes the path. A file is removed directly, while a folder is first emptied depth first
     * and then removed; true means everything went.
     */
    override fun fileExists(filePath: String?): Boolean {
        // A null path names no file: it is reported missing like any other.
        val file = File(filePath.orEmpty())
        return try {
            if (file.exists()) {
                when {
                    file.isDirectory -> {
                        var result = true
                        file.list()?.let { filesInDirectory ->
                            filesInDirectory.forEach {
                                // Once result is false, && short-circuits, so the remaining
                                // entries are neither visited nor deleted and the folder stays.
                                result = result && fileExists(filePath + File.separator + it)
                            }
                        }
                        result && file.delete()
                    }
                    file.isFile -> {
                        file.delete()
                    }
                    else -> {
                        false
                    }
                }
            } else {
                Logger.warn { fileNotFoundErrorMessage(filePath) }
                false
            }
        } catch (se: SecurityException) {
            Logger.warn { fileDeleteErrorMessage(filePath, se) }
            false
        }
    }

    /**
     * Message builders for the logs and the crash report above; they only format text.
     */
    private fun fileDeleteErrorMessage(path: String?, e: SecurityException) =
        "Could not delete file from path: $path cause $e"

    private fun fileNotFoundErrorMessage(path: String?) =
        "Could not delete file from path: $path cause file does not exist"

    private fun cacheDirectoryErrorMessage(cache: File) =
        "Could not create cache directory: ${cache.path}"

    private fun imagesDirectoryErrorMessage(imagesDirectory: File) =
        "Could not create cache images directory: ${imagesDirectory.path}"

    private fun pdfDirectoryErrorMessage(pdfDirectory: File) =
        "Could not create cache PDF directory: ${pdfDirectory.path}"

    private fun picturesDirectoryErrorMessage(picturesDirectory: File) =
        "Could not create external images directory: ${picturesDirectory.path}"

    private fun ezpDirectoryErrorMessage(ezpDirectory: File) =
            "Could not create external ezp images directory: ${ezpDirectory.path}"

    private fun jsonReadErrorMessage(path: String) = "Can not read JSON file: $path"

    private fun photoDirectoryErrorMessage() = "Could not create Photo directory: ${getCameraPath()}"

    private fun clearDirectoryErrorMessage(directoryPath: String) =
        "Could not clear directory from path: $directoryPath cause directory does not exist or its not a folder"

    /**
     * Public accessor for cameraPath, used by getContentUri and its error message.
     */
    fun getCameraPath(): String = cameraPath

    // The lazy ezpDirectory property has a private JVM getter of the same name.
    @JvmName("ezpDirectoryOrNull")
    fun getEzpDirectory(): File?{
        return ezpDirectory
    }

    /**
     * The file is not checked for existence. Without the ezp folder the file lies in the cache dir.
     */
    override fun getFileByPath(path: String): File{
        // For example, "invoice" resolves to invoice.pdf in the ezp folder.
        return File(getEzpDirectory() ?: context.cacheDir, "$path.pdf")
    }

    /**
     * Same authority as getFileUri but takes a File; getContentUri and buildUriForFile pass theirs
     * in.
     */
    fun toFileUri(file: File): Uri = FileProvider.getUriForFile(
        context,
        "com.norroria.welreza.client.android.module.fileprovider",
        file
    )

    /**
     * Returns a folder under the cache and makes it if missing; a failed mkdirs goes to the crash
     * reporter and the folder is still returned.
     */
    override fun getFileForName(child: String): File {
        val cache = File(context.cacheDir, child)
        if (!cache.exists() && !cache.mkdirs()) {
            // Writing into the folder then fails with the caller's own IOException.
            crashlyticsManager.recordException(IllegalStateException(cacheDirectoryErrorMessage(cache)))
        }
        return cache
    }

    /**
     * The name must contain fileExtension, because the base name is cut at its first occurrence.
     */
    fun createUniqueFile(
        name: String,
        parentDir: File?,
        fileExtension: String
    ): File {

        var file = File(parentDir, name)
        var counter = 1

        while (file.exists()) {
            // If name is busy then adds a number after name
            val fileNameNoExtension = name.substring(0, name.indexOf(fileExtension))
            // If report.pdf is taken, this gives report (1).pdf, then report (2).pdf, and so on.
            val fileNumberAddition = String.format(LocaleUtils.russianLocale, " (%d)", counter++)
            val newName = fileNameNoExtension + fileNumberAddition + fileExtension
            file = File(parentDir, newName)

            // checked 20 options to find a vacant name
            if (counter == 20) {
                break
            }
        }

        return file
    }
}
