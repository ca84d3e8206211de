package ru.elsator;

/**
 * The ad service's base URL is a setting: the system property elsator.api.url, else this machine.
 */
public final class RepositoryImpl2 implements Repository {

    @Override
    public String getApiUrl() {
        return System.getProperty("elsator.api.url", "http://localhost:8089/");
    }
}
