/*
 * Dagger module that gives the graph WorkManager.getInstance for the Application, which hands back
 * the process-wide instance even though this is unscoped.
 */
package com.norroria.welreza.client.android.di.module

import android.app.Application
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides

@Module
class WorkManagerModule {

    @Provides
    fun provideWorkManager(applicationContext: Application): WorkManager = WorkManager.getInstance(applicationContext)
}
