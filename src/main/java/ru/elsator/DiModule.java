/*
 * Declares an empty base interface that the module interfaces here extend.
 */
package ru.elsator;

public interface DiModule {
}
