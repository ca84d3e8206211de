package ru.welreza.android.domain.preferences;

/**
 * The account, location, platform and logging flag the chat SDK session is opened with.
 */
public interface MellelorInfo {
    String getAccountName();

    String getLocation();

    String getPlatform();

    boolean isLoggingEnable();
}
