/*
 * Empty abstract class: it declares no fields, methods or constructors of its own.
 */
package ru.welreza.payments.data.repositories;

public abstract class BaseRepository2
{
}
