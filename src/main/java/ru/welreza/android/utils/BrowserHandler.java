/*
 * Builds a browser route link to the yandex.ru maps page, with rtext holding "source~destination",
 * e.g. "rtext=55.75,37.62~59.93,30.31". With no source the value starts at "~" and the start point
 * is empty.
 */
package ru.welreza.android.utils;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

final class BrowserHandler extends MapHandler{
    @Override
    protected Intent buildIntent(Location destination, Location source) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("https://yandex.ru/maps/?rt=");
        stringBuilder.append("&mode=routes");
        stringBuilder.append("&rtext=");
        if (source != null)
            stringBuilder.append(formatLocation(source));
        stringBuilder.append('~').append(formatLocation(destination));
        stringBuilder.append("&rtt=pd");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(stringBuilder.toString()));
        return intent;
    }
}
