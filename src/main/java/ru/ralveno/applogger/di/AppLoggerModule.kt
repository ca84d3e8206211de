/*
 * Wires two parallel logging pipelines into one IAppLogger with Koin: an old and a new chain, each
 * going logger, interactor, repository, disk cache. Both repositories resolve the same single
 * AppLoggerApiService. Every binding is a lazy single, so an object is built on its first
 * resolution and then shared. String qualifiers made from simple class names keep same-typed
 * bindings apart.
 */
package ru.ralveno.applogger.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.ralveno.applogger.AppLoggerImpl
import ru.ralveno.applogger.api.ApiCreator
import ru.ralveno.applogger.api.AppLoggerApiService
import ru.ralveno.applogger.common.IAppLogger
import ru.ralveno.applogger.common.ILogger
import ru.ralveno.applogger.data.LogDiskCache
import ru.ralveno.applogger.newlogger.NewLoggerImpl
import ru.ralveno.applogger.newlogger.interactor.INewLoggerInteractor
import ru.ralveno.applogger.newlogger.interactor.NewLoggerInteractorImpl
import ru.ralveno.applogger.newlogger.model.NewLoggerModel
import ru.ralveno.applogger.newlogger.network.INewLoggerRepository
import ru.ralveno.applogger.newlogger.network.NewLoggerRepositoryImpl
import ru.ralveno.applogger.oldlogger.OldLoggerImpl
import ru.ralveno.applogger.oldlogger.interactor.IOldLoggerInteractor
import ru.ralveno.applogger.oldlogger.interactor.OldLoggerInteractorImpl
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel
import ru.ralveno.applogger.oldlogger.network.IOldLoggerRepository
import ru.ralveno.applogger.oldlogger.network.OldLoggerRepositoryImpl

val appLoggerModule = module {
    // This get() has no matching definition in this module, and neither do context, deviceInfo,
    // permissionUtil or the new repository's cache. Another loaded module must supply them, or resolution
    // fails when a single is first created.
    single<AppLoggerApiService> { ApiCreator().createApi(get()) }
    // The qualifiers here must stay identical to those on the two ILogger definitions below, or
    // creating AppLoggerImpl fails to resolve its loggers.
    single<IAppLogger> {
        AppLoggerImpl(
            oldLogger = get(named(OldLoggerImpl::class.java.simpleName)),
            newLogger = get(named(NewLoggerImpl::class.java.simpleName))
        )
    }
    // Old logger
    single<ILogger<OldLoggerModel>>(named(OldLoggerImpl::class.java.simpleName)) {
        OldLoggerImpl(
            interactor = get()
        )
    }
    single<IOldLoggerInteractor> {
        OldLoggerInteractorImpl(
            repository = get(),
            context = get(),
            deviceInfo = get(),
            permissionUtil = get()
        )
    }
    // The cache qualifier pairs this repository with the OldLoggerModel disk cache, not the
    // NewLoggerModel one.
    single<IOldLoggerRepository> {
        OldLoggerRepositoryImpl(
            api = get(),
            cache = get(named(OldLoggerModel::class.java.simpleName))
        )
    }
    // Both LogDiskCache singles have the same type and differ only by qualifier. An unqualified
    // get() cannot pick between them. Each is also given its own string argument.
    single(named(OldLoggerModel::class.java.simpleName)) {
        LogDiskCache(
            OldLoggerModel::class.java,
            get(),
            "AppLoggerCache"
        )
    }

    // New logger
    single<ILogger<NewLoggerModel>>(named(NewLoggerImpl::class.java.simpleName)) {
        NewLoggerImpl(
            interactor = get()
        )
    }
    // Unlike the old interactor, this one needs only its repository.
    single<INewLoggerInteractor> {
        NewLoggerInteractorImpl(
            repository = get()
        )
    }
    single<INewLoggerRepository> {
        NewLoggerRepositoryImpl(
            api = get(),
            diskCache = get(named(NewLoggerModel::class.java.simpleName)),
            cache = get()
        )
    }
    single(named(NewLoggerModel::class.java.simpleName)) {
        LogDiskCache(
            NewLoggerModel::class.java,
            get(),
            "LoggerCache"
        )
    }
}
