/*
 * Implements CourierDao with no queries and reports no required converters.
 */
package ru.welreza.storage.dao;

import java.util.Collections;
import java.util.List;

public final class CourierDao_Impl implements CourierDao {
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
