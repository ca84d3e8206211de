package ru.welreza.guaranteeddelivery.modules

import android.app.Application
import android.util.Log
import javax.net.ssl.SSLContext

object LibraryModule {

    lateinit var application: Application

    enum class BuildType {
        TEST,
        RELEASE,
    }

    lateinit var buildType: BuildType

    var sslContext: SSLContext? = null
        private set

    private val TAG = LibraryModule::class.simpleName.toString()

    /**
     * @param appBuildType при TEST сетевой стек и база данных заменяются тестовыми реализациями,
     * при RELEASE используются рабочие
     * @param sslContext контекст для сетевого стека RELEASE-сборки, может отсутствовать
     */
    @Synchronized
    fun initialize(app: Application, appBuildType: BuildType, sslContext: SSLContext?) {
        // Only the first call sets application and buildType. Later calls keep the earlier values
        // and only log the attempt.
        if (!this::application.isInitialized) {
            application = app
            buildType = appBuildType
        } else {
            Log.i(
                TAG,
                "Re-initialization attempt was registered. Application already initialized by the " +
                    "$buildType build type"
            )
        }
        // This is replaced on every call, including repeated ones. It only takes effect if it is
        // set before NetworkModule first builds its WorkerVolley.
        this.sslContext = sslContext
    }
}
