package ru.elsator;

/**
 * Repository declares no methods, so this class needs no body.
 */
public final class RepositoryImpl2 implements Repository {
}
