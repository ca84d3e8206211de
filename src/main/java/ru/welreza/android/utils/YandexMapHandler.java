package ru.welreza.android.utils;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

final class YandexMapHandler extends MapHandler{
    @Override
    protected Intent buildIntent(Location destination, Location source) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Without a source, only the destination goes into rtext.
        if (source != null)
            intent.setData(Uri.parse("yandexmaps://maps.yandex.ru/?rtext=" + formatLocation(source) + "~" + formatLocation(destination) + "&rtt=pd"));
        else
            intent.setData(Uri.parse("yandexmaps://maps.yandex.ru/?rtext=" + formatLocation(destination) + "&rtt=pd"));

        // NEW_TASK lets the intent be started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }
}
