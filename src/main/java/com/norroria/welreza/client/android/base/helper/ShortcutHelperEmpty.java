package com.norroria.welreza.client.android.base.helper;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.ShortcutHelper;

/**
 * Every method ignores its argument, null included, and has no side effect.
 */
@Singleton
public class ShortcutHelperEmpty implements ShortcutHelper {

    /**
     * Adding here leaves nothing behind, so a later update or clear finds nothing to act on.
     */
    @Override
    public void addShortcut(Info info) {
        // ничего не делаем, пустая реализация
    }

    @Override
    public void updateShortcuts(List<Info> infoList) {
        // ничего не делаем, пустая реализация
    }

    @Override
    public void removeShortcuts(List<String> list) {
        // ничего не делаем, пустая реализация
    }

    @Override
    public void clearShortcuts() {
        // ничего не делаем, пустая реализация
    }
}
