/*
 * Parcelable state of one attachment preview: the file it points to, with an optional id, source
 * URI and rendered PDF bitmap, plus a nullable status.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ru.welreza.entities.media.FileType

@Parcelize
data class PreviewData(var attachInfo: Attach, var status: Status?) : Parcelable {

    @Parcelize
    data class Attach(
        var id: String?,
        val fileType: FileType,
        val filePath: String,
        var originalFileUri: Uri?,
        var pdfPreview: Bitmap?
    ) : Parcelable

}
