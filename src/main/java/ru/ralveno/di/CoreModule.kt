/*
 * Koin module that registers one shared CoreService and one shared FilesManager, both built from
 * dependencies resolved elsewhere.
 */
package ru.ralveno.di

import files.FilesManager
import core.CoreDependency
import org.koin.dsl.module
import ru.ralveno.filesmanipulator.IFilesManipulator
import services.CoreService
import services.CoreServiceImpl

@Suppress("unused")
val coreModule = module {
    // Bound to the CoreService interface, so lookups must use that type, not CoreServiceImpl.
    single<CoreService> {
        CoreServiceImpl(
            get<CoreDependency>()
        )
    }

    single {
        FilesManager(
            filesManipulator = get<IFilesManipulator>()
        )
    }
}
