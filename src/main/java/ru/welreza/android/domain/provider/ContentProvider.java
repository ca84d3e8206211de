package ru.welreza.android.domain.provider;

/**
 * Интерфейс провайдера
 */
public interface ContentProvider {
}
