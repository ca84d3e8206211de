package ru.elsator;

import java.util.Comparator;

/** Orders color boxes so that the box with the largest volume comes first. */
public final class BoxVolumeComparator implements Comparator {

    /**
     * Volume counts bounds inclusively, so a one-color box has volume 1; other minus box sorts
     * larger volumes first.
     */
    @Override public final int compare(Object o, Object o1) {
        ColorBox box = (ColorBox) o;
        ColorBox other = (ColorBox) o1;
        return (other.maxRed - other.minRed + 1) * (other.maxGreen - other.minGreen + 1)
                * (other.maxBlue - other.minBlue + 1) - (box.maxRed - box.minRed + 1)
                * (box.maxGreen - box.minGreen + 1) * (box.maxBlue - box.minBlue + 1);
    }
}
