/*
 * Static helpers for placing markers on screen and for measuring the ground distance between two
 * coordinates.
 */
package ru.welreza.android.map;

import android.location.Location;

public final class MapUtils {

    // Shift needed to bring the anchored span inside the given width, padded on the overflowing side; 0 if it fits.
    public static int computeOffset(final int sx, final int ex, final int width,
                                    final Anchor anchor, final int paddingHeight) {
        // The end side is checked first, so when both sides overflow only the positive end shift
        // is returned. For example, sx 100, ex 80, width 150, x offset 10 and padding 8 give an
        // end offset of max(0, 80-10-50) = 20 and a result of 28.
        final int endOffset = computeEndOffset(sx, ex, width, anchor);
        if (endOffset != 0) {
            return endOffset + paddingHeight;
        }

        final int startOffset = computeStartOffset(sx, anchor);
        if (startOffset != 0) {
            return startOffset - paddingHeight;
        }

        return 0;
    }

    public static int computeBottomOffset(final int ey, final int height, final int paddingHeight) {
        // The offset is nonzero only when ey is below height. For example, ey 300, height 400 and
        // padding 8 give -100, then -108.
        final int offset = Math.min(0, ey - height);

        if (offset == 0){
            return 0;
        }

        return offset - paddingHeight;
    }

    private static int computeStartOffset(int sx, Anchor anchor) {
        return Math.min(0, sx - anchor.getXOffset());
    }

    private static int computeEndOffset(int sx, int ex, int width, Anchor anchor) {
        return Math.max(0, ex - anchor.getXOffset() - (width - sx));
    }

    public static double distanceBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        Location locationA = new Location("");
        locationA.setLatitude(latitude1);
        locationA.setLongitude(longitude1);

        Location locationB = new Location("");
        locationB.setLatitude(latitude2);
        locationB.setLongitude(longitude2);

        // Location.distanceTo yields meters as a float, which is widened here to double.
        return locationA.distanceTo(locationB);
    }
}
