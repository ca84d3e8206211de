package ru.ralveno.utils.app;

import androidx.core.content.FileProvider;

/**
 * Класс-наследник FileProvider.
 * Используется для организации доступа к файловой системе устройства другим приложениям.
 */

@SuppressWarnings("WeakerAccess")
public class AppFileProvider extends FileProvider {
    public static final int DEFAULT_VALUE = 0;
}
