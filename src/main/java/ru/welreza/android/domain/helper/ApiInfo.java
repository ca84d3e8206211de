package ru.welreza.android.domain.helper;

/**
 * Gives the base address and version string used when mobile API requests are built.
 */
public interface ApiInfo {

    /**
     * @return мобильно-нмейный адрес, к которому выполняются запросы
     */
    String getApiUrl();

    /**
     * @return версия api мобильно-нмейного, к которой выполняются запросы
     */
    String getApiVersion();
}
