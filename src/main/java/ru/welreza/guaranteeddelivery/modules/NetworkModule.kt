/*
 * Lazily builds the shared Volley worker and the sender from the application, build type and SSL
 * context stored in LibraryModule, so LibraryModule.initialize must run before volley or sender is
 * first read.
 */
package ru.welreza.guaranteeddelivery.modules

import android.content.Context
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HurlStack
import javax.net.ssl.SSLContext
import ru.welreza.guaranteeddelivery.modules.LibraryModule.BuildType
import ru.welreza.guaranteeddelivery.network.Sender
import ru.welreza.guaranteeddelivery.network.SenderImpl
import ru.welreza.guaranteeddelivery.network.WorkerVolley
import ru.welreza.guaranteeddelivery.network.test.TestHttpStack

object NetworkModule {

    private val volleyLazy = lazy {
        provideWorkerVolley(LibraryModule.application, LibraryModule.buildType, LibraryModule.sslContext)
    }

    private val senderLazy = lazy {
        provideSender()
    }

    internal val volley: WorkerVolley
        get() = volleyLazy.value

    internal val sender: Sender
        get() = senderLazy.value

    private fun provideSender(): Sender = SenderImpl()

    private fun provideWorkerVolley(
        context: Context,
        type: LibraryModule.BuildType,
        sslContext: SSLContext?,
    ): WorkerVolley {
        // TEST always gets the fake stack, while RELEASE wraps the socket factory of the given SSL
        // context in a HurlStack, or yields null when no context was passed.
        val stack: BaseHttpStack? = when (type) {
            BuildType.TEST -> TestHttpStack()
            // без SSLContext Volley использует стек по умолчанию
            BuildType.RELEASE -> sslContext?.run {
                HurlStack(null, this.socketFactory)
            }
        }
        // Only the first call creates the worker, so a stack passed on any later call is ignored.
        return WorkerVolley.getOrCreate(context = context, stack = stack)
    }
}
