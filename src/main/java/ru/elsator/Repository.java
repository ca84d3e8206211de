package ru.elsator;

/**
 * Where the ad service stands; RepositoryImpl2 implements it.
 */
public interface Repository {
    String getApiUrl();
}
