/*
 * Mutable holder of minimum and maximum X and Y values. Each value is read and written only
 * through its own getter and setter.
 */
package ru.welreza.android.yandexmapkit

internal class BoundingBox {
    fun setMinX(minX: Double) {
        this.minX = minX
    }

    fun setMaxX(maxX: Double) {
        this.maxX = maxX
    }

    fun setMinY(minY: Double) {
        this.minY = minY
    }

    fun setMaxY(maxY: Double) {
        this.maxY = maxY
    }

    fun getMinX(): Double {
        return minX
    }

    fun getMaxX(): Double {
        return maxX
    }

    fun getMinY(): Double {
        return minY
    }

    fun getMaxY(): Double {
        return maxY
    }

    /**
     * Until a setter runs, min getters return Double.MAX_VALUE and max getters return
     * Double.MIN_VALUE.
     */
    private var minX = Double.MAX_VALUE
    private var maxX = Double.MIN_VALUE
    private var minY = Double.MAX_VALUE
    private var maxY = Double.MIN_VALUE
}
