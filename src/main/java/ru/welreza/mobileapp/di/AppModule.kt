package ru.welreza.mobileapp.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.core.utils.impl.PermissionUtilsM

/**
 * The application-wide bindings that DaggerAppComponent asks for: the Context, Resources and
 * PermissionUtils, each taken from the Application that the component's factory receives.
 */
@Module
class AppModule {

    @Provides
    @Singleton
    fun provideApplicationContext(application: Application): Context = application

    @Provides
    @Singleton
    fun provideResources(application: Application): Resources = application.resources

    @Provides
    @Singleton
    fun providePermissionUtils(context: Context): PermissionUtils = PermissionUtilsM(context)
}
