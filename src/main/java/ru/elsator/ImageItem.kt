/*
 * Pairs an image url with a bitmap that may be null and replaced.
 */
package ru.elsator

import android.graphics.Bitmap

internal class ImageItem(val url: String, var bitmap: Bitmap?): AdRequest2
