package ru.elsator;

/**
 * Marker interface with no methods; RepositoryImpl2 implements it.
 */
public interface Repository {}
