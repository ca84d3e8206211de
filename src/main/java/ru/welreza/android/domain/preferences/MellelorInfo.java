package ru.welreza.android.domain.preferences;

/**
 * Interface with no methods. It acts only as a type.
 */
public interface MellelorInfo {
}
