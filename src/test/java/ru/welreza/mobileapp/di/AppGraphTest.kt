package ru.welreza.mobileapp.di

import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.di.component.PresentationComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.welreza.mobileapp.MobileApplication
import java.lang.reflect.InvocationTargetException

/**
 * The graph that MobileApplication builds hands out everything the screens' components take from it
 * (DaggerMainComponent, DaggerDeliveryComponent, ... read PresentationComponent's provision methods):
 * the repositories, use cases and caches. A binding left unset in the graph fails here by its name.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun everyProvisionOfTheGraphIsBound() {
        val app = ApplicationProvider.getApplicationContext<MobileApplication>()
        val failed = listOf(PresentationComponent::class.java to app.getPresentationComponent(), AppComponent::class.java to app.getComponent())
            .flatMap { (type, graph) ->
                type.methods.filter { it.parameterCount == 0 && it.returnType != Void.TYPE }.mapNotNull { provision ->
                    try {
                        if (provision.invoke(graph) == null) "${provision.name}: null" else null
                    } catch (e: InvocationTargetException) {
                        "${provision.name}: ${e.targetException}"
                    }
                }
            }
        assertEquals(emptyList<String>(), failed)
    }
}
