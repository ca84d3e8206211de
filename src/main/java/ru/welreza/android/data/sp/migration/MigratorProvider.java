package ru.welreza.android.data.sp.migration;

import android.util.SparseArray;

import ru.welreza.android.utils.Loggi;

/**
 * Класс, предоставляющий необходимый мигратор
 * между версиями настроек. Может вернуть
 * null, если нечего переносить
 */
public final class MigratorProvider {

    /**
     * Key n maps to the migrator from version n to n+1. For example, 2 gives MigratorV2V3.
     */
    static final SparseArray<Class<? extends Migrator>> MIGRATORS_MAP = new SparseArray<>();

    static {
        MIGRATORS_MAP.put(1, MigratorV1V2.class);
        MIGRATORS_MAP.put(2, MigratorV2V3.class);
        MIGRATORS_MAP.put(3, MigratorV3V4.class);
    }

    private MigratorProvider() {}

    /**
     * Возвращает миграция, которая перенесет данный из версии n
     * в версию n+1
     * @param oldVersion старая версия
     * @return миграция
     */
    public static Migrator getMigrator(final int oldVersion) {
        final Class<? extends Migrator> clazz = MIGRATORS_MAP.get(oldVersion);
        Migrator migrator;
        if (clazz == null) {
            migrator = null;
        } else {
            try {
                // Needs a public no-argument constructor on each registered class.
                migrator = clazz.newInstance();
            } catch (final Exception e) {
                Loggi.e(MigratorProvider.class.getSimpleName(), e.getMessage(), e);

                // A failed instantiation is logged and treated the same as an unknown version:
                // null.
                migrator = null;
            }
        }

        return migrator;
    }

}
