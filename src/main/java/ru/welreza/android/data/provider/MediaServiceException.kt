/*
 * Failures of media processing form a sealed hierarchy, so toErrorCause can map each subtype to an
 * ErrorCause.
 */
package ru.welreza.android.data.provider

sealed class MediaServiceException : Throwable() {

    /**
     * Each subtype has a private constructor and one shared instance, so every throw reuses the
     * same object, whose stack trace is the one captured when the instance was created.
     */
    class CreateCacheFileException private constructor() : MediaServiceException() {
        companion object {
            @JvmField
            val instance: CreateCacheFileException = CreateCacheFileException()
        }
    }

    class CopyUriToCacheFileException private constructor() : MediaServiceException() {
        companion object {
            @JvmField
            val instance: CopyUriToCacheFileException = CopyUriToCacheFileException()
        }
    }

    class FileOversize private constructor() : MediaServiceException() {
        companion object {
            @JvmField
            val instance: FileOversize = FileOversize()
        }
    }

    class PdfTooManyPages private constructor() : MediaServiceException() {
        companion object {
            @JvmField
            val instance: PdfTooManyPages = PdfTooManyPages()
        }
    }

    class CompressImageException private constructor() : MediaServiceException() {
        companion object {
            @JvmField
            val instance: CompressImageException = CompressImageException()
        }
    }
}
