/*
 * Builds the app's singleton Dagger graph and exposes it through three dependency interfaces;
 * create builds it through the generated factory.
 */
package ru.welreza.mobileapp.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.welreza.core.common.di.AppComponentDependencies
import ru.welreza.core.common.di.MobileAdsDependencies
import ru.welreza.core.common.di.TrackingStatusesDependencies

@Component
@Singleton
interface AppComponent : AppComponentDependencies, TrackingStatusesDependencies,
    MobileAdsDependencies {

    companion object {
        fun create(application: Application): AppComponent =
            DaggerAppComponent
                .factory()
                .create(application)
    }

    @Component.Factory
    interface AppComponentFactory {

        /**
         * BindsInstance places the given Application in the graph, so bindings can inject it
         * without a module providing it.
         */
        fun create(@BindsInstance application: Application): AppComponent
    }
}
