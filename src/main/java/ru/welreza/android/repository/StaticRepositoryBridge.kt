/*
 * Lets generic code fetch a T from a repository through one extension method; the in modifier lets
 * a bridge accept subtypes of Repository.
 */
package ru.welreza.android.repository

import io.reactivex.Single

interface StaticRepositoryBridge<T, in Repository> {
    fun Repository.fetch(): Single<T>
}
