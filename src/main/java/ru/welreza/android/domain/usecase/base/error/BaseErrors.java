/*
 * Empty marker interface at the root of the error type hierarchy, with no members.
 */
package ru.welreza.android.domain.usecase.base.error;

public interface BaseErrors {}
