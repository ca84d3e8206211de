/*
 * Converts tracked items into shortcut info: map wraps a single TrackedItem in a new
 * ShortcutHelper.Info, and toList hands a whole collection to the inherited mapList.
 */
package ru.welreza.android.domain.usecase.share;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.entities.ti.TrackedItem;

/**
 * Для преобразований из TrackedItem и ShortcutHelper.Info использовать его
 */
@Singleton
public class ShortcutMapper extends Mapper<TrackedItem, ShortcutHelper.Info> {

    @Override
    public ShortcutHelper.Info map(TrackedItem input) {
        return new ShortcutHelper.Info(input);
    }

    public List<ShortcutHelper.Info> toList(Collection<TrackedItem> items) {
        return mapList(items);
    }
}
