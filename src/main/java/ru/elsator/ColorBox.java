/*
 * Represents one median-cut box: the range lowerIndex to upperIndex, inclusive, of the quantizer's
 * shared colorIndices array. It also holds the per-channel minimum and maximum and the total pixel
 * count of the colors in that range. Colors are 15-bit values with 5 bits each for red, green and
 * blue. The bounds are computed in the constructor and go stale when upperIndex changes, so
 * recalculateBounds must run again after each shrink.
 */
package ru.elsator;

public final class ColorBox {

    public final ColorQuantizer quantizer;
    /** Lower and upper indices correspond to the sorted array of color indices. */
    public final int lowerIndex;
    /**
     * Mutable so that a split can shrink this box in place, while the lower end stays fixed.
     */
    public int upperIndex;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;
    /**
     * The sum of histogram counts over the range, that is, the number of pixels the box stands
     * for.
     */
    public int population;

    public ColorBox(ColorQuantizer quantizer, int start, int end) {
        this.quantizer = quantizer;
        this.lowerIndex = start;
        this.upperIndex = end;
        recalculateBounds();
    }

    /** Recalculate the min/max bounds and population of the box. */
    public final void recalculateBounds() {
        // The box reads the quantizer's shared arrays directly, so its range must lie inside
        // colorIndices.
        int[] colorIndices = quantizer.colorIndices;
        int[] histogram = quantizer.histogram;
        // The extremes start at the opposite limits so the first color sets every bound; on an
        // empty range, where upper is below lower, they keep these limits and the population stays
        // 0.
        int minRed = Integer.MAX_VALUE;
        int maxRed = Integer.MIN_VALUE;
        int minGreen = Integer.MAX_VALUE;
        int maxGreen = Integer.MIN_VALUE;
        int minBlue = Integer.MAX_VALUE;
        int maxBlue = Integer.MIN_VALUE;
        int pop = 0;
        for (int i = lowerIndex; i <= upperIndex; ++i) {
            int color = colorIndices[i];
            // The histogram is indexed by the 15-bit color, so this adds that color's pixel count.
            pop += histogram[color];
            // Example: color 0x7C1F unpacks to r=31, g=0 and b=31.
            int r = color >> 10 & 0x1f;
            int g = color >> 5 & 0x1f;
            int b = color & 0x1f;
            if (r > maxRed) {
                maxRed = r;
            }
            if (r < minRed) {
                minRed = r;
            }
            if (g > maxGreen) {
                maxGreen = g;
            }
            if (g < minGreen) {
                minGreen = g;
            }
            if (b > maxBlue) {
                maxBlue = b;
            }
            if (b < minBlue) {
                minBlue = b;
            }
        }
        this.minRed = minRed;
        this.maxRed = maxRed;
        this.minGreen = minGreen;
        this.maxGreen = maxGreen;
        this.minBlue = minBlue;
        this.maxBlue = maxBlue;
        this.population = pop;
    }
}
