/*
 * Lazily creates a MapClientFragmentFactory by reflective instantiation and keeps the first
 * successful instance for later calls. A failed creation is logged and leaves the field null, so
 * the next call tries again.
 */
package com.norroria.welreza.client.android.di.module;

import ru.welreza.android.logger.Logger;
import ru.welreza.android.map.MapClientFragmentFactory;
import ru.welreza.android.yandexmapkit.YandexMapClientFragmentFactory;

@dagger.Module
public class MapModule {

    private MapClientFragmentFactory clientFragmentFactory;

    MapClientFragmentFactory getClientFragmentFactory() {
        if (clientFragmentFactory == null) {
            try {
                clientFragmentFactory = (MapClientFragmentFactory) YandexMapClientFragmentFactory.class.newInstance();
            } catch (Exception e) {
                Logger.error(e::getMessage, e);
            }
        }
        return clientFragmentFactory;
    }
}
