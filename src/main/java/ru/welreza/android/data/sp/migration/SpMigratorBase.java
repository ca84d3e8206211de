/*
 * Empty abstract class that declares no fields or methods at all.
 */
package ru.welreza.android.data.sp.migration;

public abstract class SpMigratorBase {
}
