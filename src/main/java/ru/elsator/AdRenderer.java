/*
 * Declares an empty marker type; AppComponentsImpl.getSessionFactory returns an AdsLoaderImpl as
 * one.
 */
package ru.elsator;

public interface AdRenderer {}
