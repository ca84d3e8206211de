package ru.elsator;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.PriorityQueue;

/**
 * Builds at most 16 swatches from pixels. It reduces them to 15-bit colors, drops filtered colors,
 * and applies median cut when more than 16 remain.
 */
public final class ColorQuantizer {

    public static final BoxVolumeComparator COMPARATOR = new BoxVolumeComparator();

    public final int[] colorIndices;
    public final int[] histogram;
    /**
     * List of quantized colors.
     */
    public final ArrayList swatches;

    public final float[] hslBuffer = new float[3];
    public final SwatchFilter[] filters;

    /**
     * Creates a quantizer using the provided pixels and filters.
     */
    public ColorQuantizer(int[] pixels, SwatchFilter[] filters) {
        this.filters = filters;
        // One slot per 15-bit color: 1 << 15 = 32768 entries.
        histogram = new int[1 << 15];
        // The caller's pixels array is rewritten in place, so it holds 15-bit values rather than
        // RGB888 afterwards.
        for (int i = 0; i < pixels.length; i++) {
            int quantizedColor = quantizeFromRgb888(pixels[i]);
            // Now update the pixel value to the quantized value
            pixels[i] = quantizedColor;
            // And update the histogram
            histogram[quantizedColor]++;
        }
        // Count distinct colors
        int distinctColorCount = 0;
        // Filtered colors are cleared before counting, so they never reach colorIndices or any
        // box.
        for (int color = 0; color < histogram.length; color++) {
            if (histogram[color] > 0 && isColorFiltered(color)) {
                // The color has been filtered so clear it from the histogram
                histogram[color] = 0;
            }
            if (histogram[color] > 0) {
                // If we've still got pixels for the colour, add it to the
                // distinct count
                distinctColorCount++;
            }
        }
        colorIndices = new int[distinctColorCount];
        int distinctColorIndex = 0;
        // Now lets go through create an array consisting of only distinct colors
        for (int color = 0; color < histogram.length; color++) {
            if (histogram[color] > 0) {
                // Scanning in color order leaves colorIndices sorted ascending.
                colorIndices[distinctColorIndex++] = color;
            }
        }
        // Small palettes skip median cut, and each distinct color becomes its own swatch. If every
        // color was filtered, the list is empty.
        if (distinctColorCount <= 16) {
            // The image has no more than 16 colors and so we
            // should create the palette now
            swatches = new ArrayList<>();
            for (int i = 0; i < colorIndices.length; i++) {
                int color = colorIndices[i];
                swatches.add(new Swatch(approximateToColor(color), histogram[color]));
            }
        } else {
            // We need use quantization to reduce the number of colors
            swatches = quantizeColors();
        }
    }

    /**
     * Quantizes colors from the histogram using the Median-cut algorithm and
     * returns the average color of each box that is not filtered.
     */
    public final ArrayList quantizeColors() {
        // COMPARATOR makes poll return the box with the largest volume.
        PriorityQueue priorityQueue =
                new PriorityQueue<>(16, COMPARATOR);
        // The first box covers every distinct color, and there are at least 17 on this path.
        priorityQueue.offer(new ColorBox(this, 0, colorIndices.length - 1));
        // Going to iterate until we have 16 boxes
        while (priorityQueue.size() < 16) {
            // Take the largest box from the queue
            ColorBox colorBox = (ColorBox) priorityQueue.poll();
            if (colorBox == null) {
                // This shouldn't happen, but we'll break out anyway
                break;
            }
            int upper = colorBox.upperIndex;
            int lower = colorBox.lowerIndex;
            int colorCount = upper + 1 - lower;
            // A one-color box has the minimum volume 1, so if the largest box cannot split, none
            // can; fewer than 16 boxes may result.
            if (colorCount <= 1) {
                // If we cannot split the box any more, break out of the loop
                break;
            }
            if (colorCount <= 1) {
                throw new IllegalStateException("Can not split a box with only 1 color");
            }
            // Find the longest color dimension: -3 red, -2 green, -1 blue
            int redRange = colorBox.maxRed - colorBox.minRed;
            int greenRange = colorBox.maxGreen - colorBox.minGreen;
            int blueRange = colorBox.maxBlue - colorBox.minBlue;
            int longestDimension;
            if (redRange >= greenRange && redRange >= blueRange) {
                // Ties favor red, then green.
                longestDimension = -3;
            } else if (greenRange >= redRange && greenRange >= blueRange) {
                longestDimension = -2;
            } else {
                longestDimension = -1;
            }
            ColorQuantizer boxQuantizer = colorBox.quantizer;
            int[] colors = boxQuantizer.colorIndices;
            int[] hist = boxQuantizer.histogram;
            // Sort the colors in the box by the longest dimension
            modifySignificantOctet(colors, longestDimension, lower, upper);
            Arrays.sort(colors, colorBox.lowerIndex, colorBox.upperIndex + 1);
            modifySignificantOctet(colors, longestDimension, colorBox.lowerIndex, colorBox.upperIndex);
            // Find the point where half of the population lies on each side
            int midPoint = colorBox.population / 2;
            int index = colorBox.lowerIndex;
            int count = 0;
            int splitPoint;
            while (true) {
                int upperIndex = colorBox.upperIndex;
                // Fallback if the scan passes the end without reaching the midpoint.
                if (index > upperIndex) {
                    splitPoint = colorBox.lowerIndex;
                    break;
                }
                count += hist[colors[index]];
                // Capping at upperIndex - 1 keeps at least one color in the new box. For a box
                // 4..7 that reaches the midpoint at 7, the split is 6 and the new box is 7..7.
                if (count >= midPoint) {
                    upperIndex--;
                    splitPoint = Math.min(upperIndex, index);
                    break;
                }
                index++;
            }
            // Split the box and add the two sub-boxes to the queue
            ColorBox newBox = new ColorBox(colorBox.quantizer, splitPoint + 1, colorBox.upperIndex);
            colorBox.upperIndex = splitPoint;
            // Bounds must be recalculated before offering, since the queue places the box by its
            // volume at insertion.
            colorBox.recalculateBounds();
            priorityQueue.offer(newBox);
            priorityQueue.offer(colorBox);
        }
        ArrayList swatchList = new ArrayList<>(priorityQueue.size());
        // PriorityQueue iteration is not in priority order, so the swatch order is unspecified.
        for (ColorBox colorBox : (PriorityQueue<ColorBox>) priorityQueue) {
            ColorQuantizer boxQuantizer = colorBox.quantizer;
            int[] colors = boxQuantizer.colorIndices;
            int[] hist = boxQuantizer.histogram;
            int blueSum = 0;
            int greenSum = 0;
            int redSum = 0;
            int totalPopulation = 0;
            // Population-weighted mean of the 5-bit channels, later widened to 8 bits. For
            // example, a mean of 31 becomes 31 << 3 = 248.
            for (int i = colorBox.lowerIndex; i <= colorBox.upperIndex; i++) {
                int color = colors[i];
                int colorPopulation = hist[color];
                totalPopulation += colorPopulation;
                redSum += (color >> 10 & 0x1f) * colorPopulation;
                greenSum += (color >> 5 & 0x1f) * colorPopulation;
                blueSum += colorPopulation * (color & 0x1f);
            }
            // Never zero, because every color left in colorIndices has a count of at least 1.
            float population = totalPopulation;
            int redMean = Math.round(redSum / population);
            int greenMean = Math.round(greenSum / population);
            int blueMean = Math.round(blueSum / population);
            Swatch swatch = new Swatch(Color.rgb(modifyWordWidth(redMean, 5, 8),
                    modifyWordWidth(greenMean, 5, 8), modifyWordWidth(blueMean, 5, 8)), totalPopulation);
            // The Swatch constructor leaves hsl null.
            if (swatch.hsl == null) {
                swatch.hsl = new float[3];
            }
            ColorUtils.RGBToHSL(swatch.red, swatch.green, swatch.blue, swatch.hsl);
            // Boxes whose mean color is filtered are dropped, so the result can be shorter than
            // the box count.
            if (!shouldFilter(swatch.hsl)) {
                swatchList.add(swatch);
            }
        }
        return swatchList;
    }

    /**
     * Quantized RGB888 values to 15-bit equivalents.
     */
    public static int quantizeFromRgb888(int color) {
        // Example: 0xFF8040 gives r 255>>3=31, g 128>>3=16, b 64>>3=8, so the result is 31<<10 |
        // 16<<5 | 8 = 32264.
        int r = modifyWordWidth(Color.red(color), 8, 5);
        int g = modifyWordWidth(Color.green(color), 8, 5);
        int b = modifyWordWidth(Color.blue(color), 8, 5);
        return r << 10 | g << 5 | b;
    }

    /**
     * Moves the given dimension (-2 green, -1 blue) into the most significant position
     * of each 15-bit color between {@code lower} and {@code upper}. Applying it twice
     * restores the original order.
     */
    public static void modifySignificantOctet(int[] colors, int dimension, int lower, int upper) {
        // Green swaps the red and green fields, and blue swaps the red and blue fields. Any other
        // dimension leaves values unchanged.
        if (dimension == -2) {
            for (int i = lower; i <= upper; i++) {
                int color = colors[i];
                colors[i] = (color >> 5 & 0x1f) << 10 | (color >> 10 & 0x1f) << 5 | color & 0x1f;
            }
        } else if (dimension == -1) {
            for (int i = lower; i <= upper; i++) {
                int color = colors[i];
                colors[i] = (color & 0x1f) << 10 | (color >> 5 & 0x1f) << 5 | color >> 10 & 0x1f;
            }
        }
    }

    /**
     * @return true if {@code color} has been filtered
     */
    public final boolean isColorFiltered(int color) {
        ColorUtils.colorToHSL(approximateToColor(color), hslBuffer);
        return shouldFilter(hslBuffer);
    }

    /**
     * Each 5-bit channel is shifted left 3 with the low bits zero, so 31 maps to 248, not 255.
     */
    public static int approximateToColor(int color) {
        return Color.rgb(
                modifyWordWidth(color >> 10 & 0x1f, 5, 8),
                modifyWordWidth(color >> 5 & 0x1f, 5, 8),
                modifyWordWidth(color & 0x1f, 5, 8));
    }

    /**
     * @return true if {@code hsl} is filtered
     */
    public final boolean shouldFilter(float[] hsl) {
        // A null or empty filters array filters nothing; otherwise the lightness and hue rules
        // below apply.
        if (filters != null) {
            for (SwatchFilter filter : filters) {
                // Too light or too dark
                float lightness = hsl[2];
                // Lightness outside the open range 0.05 to 0.95 is filtered. Hue from 10 to 37
                // degrees is filtered only when saturation is at most 0.82.
                if (lightness >= 0.95F || lightness <= 0.05F) {
                    return true;
                }
                float hue = hsl[0];
                if (hue >= 10.0F && hue <= 37.0F && hsl[1] <= 0.82F) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Example: 200 from 8 to 5 bits is 200 >> 3 = 25, and 25 from 5 to 8 bits is 200. The mask
     * keeps the result within target bits.
     */
    public static int modifyWordWidth(int value, int current, int target) {
        int newValue;
        if (target > current) {
            // If we're approximating up in word width, we'll shift up
            newValue = value << (target - current);
        } else {
            // Else, we will just shift and keep the MSB
            newValue = value >> (current - target);
        }
        return newValue & ((1 << target) - 1);
    }
}
