// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.common.models

import android.graphics.Bitmap

class ImageData(private val url: String, private val width: Int, private val height: Int) {
    private var bitmap: Bitmap? = null

    /** The loaded bitmap, null until loaded. */
    fun h(): Bitmap? = bitmap

    fun e(): Int = width

    fun c(): Int = height

    /** The image's URL. */
    fun d(): String = url
}
