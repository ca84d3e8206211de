/*
 * Checks PDF files and reworks image files on the local file system. PDF files are checked by byte
 * length, and by page count through PdfRenderer. Images are decoded through BitmapUtil and
 * rewritten in place as JPEG. Content URIs are copied into files through the content resolver or
 * fileHelper. Image and copy failures log a warning and throw a MediaServiceException instance,
 * while the size and page checks log and return false. The only state kept between calls is the
 * lazily computed thumbnail size.
 */
package com.norroria.welreza.client.android.base.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Singleton

import ru.welreza.android.data.provider.MediaServiceException
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.helper.MediaProcessingServiceHelper
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.BitmapUtil
import ru.welreza.android.utils.IOUtils
import ru.welreza.android.utils.UiUtils
import ru.welreza.entities.media.FileType

@Singleton
class MediaProcessingServiceHelperImpl(
    private val context: Context,
    private val fileHelper: FileHelper,
) : MediaProcessingServiceHelper {

    /**
     * Thumbnail edge of 56 dp converted to pixels for the current display, computed on the first
     * decodeBitmap call.
     */
    private val thumbnailSize by lazy { UiUtils.dpToPx(context, 56f).toInt() }

    override fun isWithinSizeLimit(pdfFile: File, maxSize: Int): Boolean {
        // Only a strictly greater length fails: a file whose length equals maxSize is accepted.
        return if (pdfFile.length() > maxSize) {
            Logger.warn { pdfSizeErrorMessage(pdfFile, maxSize) }
            false
        } else {
            true
        }
    }

    @Throws(IOException::class)
    override fun needsRotation(pdfFile: File, maxPages: Int): Boolean {
        // use closes both the descriptor and the renderer even though the result returns from
        // inside the nested blocks. Returns false when the page count exceeds maxPages, true
        // otherwise; an unreadable file throws IOException.
        ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
            PdfRenderer(fileDescriptor).use { pdfRenderer ->
                return if (pdfRenderer.pageCount > maxPages) {
                    Logger.warn { pdfPageCountErrorMessage(pdfRenderer) }
                    false
                } else {
                    true
                }
            }
        }
    }

    override fun decodeBitmap(path: String): Bitmap? {
        return BitmapUtil.renderPdfPage(path, thumbnailSize)
    }

    /**
     * Reads the whole file into memory in 1 KB chunks and returns all its bytes as a Base64 string
     * with default line wrapping, so the result grows with the file.
     */
    override fun getMimeType(file: File) = Base64.encodeToString(
        file.inputStream()
            .use { inputStream ->
                ByteArrayOutputStream().apply {
                    val buffer = ByteArray(1024)
                    var len = inputStream.read(buffer)
                    while (len != -1) {
                        write(buffer, 0, len)
                        len = inputStream.read(buffer)
                    }
                }
            }
            .toByteArray(),
        Base64.DEFAULT
    )

    override fun scaleImage(imageFile: File, maxWidth: Int, maxHeight: Int): File {
        val image = BitmapUtil.decodeFitted(imageFile.path, maxWidth, maxHeight)
        if (image == null) {
            Logger.warn { compressImageFileErrorMessage(imageFile) }
            throw MediaServiceException.CompressImageException.instance
        }

        var length = imageFile.length()
        // Passes run only while the output is at least 1 MB, so a file already under 1 MB is left
        // as it is.
        val maxSizeThreshold = 1024 * 1024 // 1 мб

        ByteArrayOutputStream().use { bos ->
            var flag = false
            // Quality steps down by 10 from 100, so at most nine passes run, the last at quality
            // 20. For example, if quality 100 gives 1.5 MB and 90 gives 0.9 MB, the loop stops
            // after two passes.
            var qualityCounter = 100

            while (length >= maxSizeThreshold && qualityCounter > 10) {
                // Clearing the buffer keeps only the latest attempt, so the bytes written below
                // come from the last quality tried.
                bos.flush()
                bos.reset()

                image.compress(Bitmap.CompressFormat.JPEG, qualityCounter, bos)

                length = bos.toByteArray().size.toLong()

                qualityCounter -= 10
                flag = true
            }

            // The file is overwritten only if at least one pass ran, and it may still be 1 MB or
            // more when quality 20 was not enough.
            if (flag) {
                FileOutputStream(imageFile.path).use { outputStream ->
                    outputStream.write(bos.toByteArray())
                    outputStream.flush()
                }
            }
        }

        return imageFile
    }

    override fun compressImage(
        imageFile: File,
        reqWidth: Int,
        reqHeight: Int,
        keepAspectRatio: Boolean,
        quality: Int,
    ): File {
        val image = BitmapUtil.decodeSampled(imageFile.path, reqWidth, reqHeight, keepAspectRatio)
        if (image == null) {
            Logger.warn { compressImageErrorMessage(imageFile) }
            throw MediaServiceException.CompressImageException.instance
        }
        // Overwrites the source file with the decoded, resampled bitmap as JPEG at the given
        // quality.
        FileOutputStream(imageFile.path).use { outputStream ->
            image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }
        return imageFile
    }

    override fun convertToFile(uri: Uri, fileType: FileType): File {
        val fileExtension = when (fileType) {
            FileType.PDF -> "pdf"
            // RAW passes a null extension to fileHelper, and a null file back from it becomes
            // CreateCacheFileException.
            FileType.RAW -> null
            FileType.JPG -> "jpg"
        }
        val cacheFile = fileHelper.copyUriToFile(uri, fileExtension)
            ?: throw MediaServiceException.CreateCacheFileException.instance
        return cacheFile
    }

    override fun copyUriToFile(fromUri: Uri, toFile: File): File {
        return context.contentResolver.openInputStream(fromUri).let { inputStream ->
            if (inputStream == null) {
                toFile.delete()
                Logger.warn { copyUriErrorMessage(fromUri, toFile) }
                throw MediaServiceException.CopyUriToCacheFileException.instance
            } else {
                toFile.apply {
                    inputStream.use { input -> IOUtils.writeToFile(input, this) }
                }
            }
        }
    }

    /**
     * True only if fileHelper accepts the path of the directory for the type.
     */
    override fun isSupportedType(fileType: FileType): Boolean = when (fileType) {
        // A null directory or path gives false rather than an exception.
        FileType.PDF -> fileHelper.tempDir
        FileType.RAW -> fileHelper.cacheDir
        FileType.JPG -> fileHelper.filesDir
    }?.path?.let { fileHelper.isValidFile(it) } ?: false

    @Throws(IOException::class)
    override fun saveImageBytes(bytes: ByteArray) = fileHelper.saveBytesToFile(bytes)

    private fun pdfSizeErrorMessage(pdfFile: File, maxSize: Int) =
        "Error when processing pdf, file size is ${pdfFile.length()} more then max size: $maxSize"

    private fun pdfPageCountErrorMessage(pdfRenderer: PdfRenderer) =
        "Error when processing pdf, expected 5 pages but pass ${pdfRenderer.pageCount}"

    private fun compressImageFileErrorMessage(file: File) = "Error when compress image by path [${file.path}]"

    private fun compressImageErrorMessage(file: File) = "Error when compress image by path [${file.path}]"

    private fun copyUriErrorMessage(uri: Uri, file: File) = "Error when copy data from uri [${uri.path}] to cache file: [${file.path}]"
}
