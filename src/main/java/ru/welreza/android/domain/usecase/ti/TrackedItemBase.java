/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package ru.welreza.android.domain.usecase.ti;

public abstract class TrackedItemBase {
}
