/*
 * Opens the destination with any app that handles geo: URIs, as "geo:0,0?q=lat,lng"; the source
 * point is ignored.
 */
package ru.welreza.android.utils;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

final class AnyMapHandler extends MapHandler{
    @Override
    protected Intent buildIntent(Location destination, Location source) {
        String pathAndQuery = "0,0" + "?q=" + formatLocation(destination);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + pathAndQuery));
    }
}
