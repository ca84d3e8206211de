/*
 * Supplies MapClientFragment instances backed by YandexMapClientFragment.createFragment.
 */
package ru.welreza.android.yandexmapkit

import ru.welreza.android.map.MapClientFragmentFactory

class YandexMapClientFragmentFactory : MapClientFragmentFactory {

    override fun create() = YandexMapClientFragment.createFragment()
}
