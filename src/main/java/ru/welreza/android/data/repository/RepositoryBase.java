/*
 * Empty abstract base class that declares no fields or methods and cannot be instantiated
 * directly.
 */
package ru.welreza.android.data.repository;

public abstract class RepositoryBase {

}
