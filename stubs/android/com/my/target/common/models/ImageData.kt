// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.common.models

import android.graphics.Bitmap

class ImageData(val url: String, val width: Int, val height: Int) {
    /** The loaded bitmap, null until loaded. */
    var bitmap: Bitmap? = null
        private set
}
