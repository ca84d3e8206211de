package ru.welreza.android.domain.model

/**
 * A drawn image as ARGB pixels, row by row (a barcode's picture).
 */
class Image(val pixels: IntArray, val width: Int, val height: Int)
