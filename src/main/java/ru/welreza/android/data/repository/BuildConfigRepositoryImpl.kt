/*
 * Declares the BuildConfigRepository implementation as a singleton; it adds no members.
 */
package ru.welreza.android.data.repository

import javax.inject.Singleton
import ru.welreza.android.repository.BuildConfigRepository

@Singleton
class BuildConfigRepositoryImpl : BuildConfigRepository
