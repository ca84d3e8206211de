/*
 * Declares an empty marker type; AppComponentsImpl backs it with a MediationLoader.
 */
package ru.elsator;

public interface Settings2 {}
