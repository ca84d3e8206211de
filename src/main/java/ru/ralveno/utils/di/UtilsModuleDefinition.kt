/*
 * Registers the three utility types as Koin factories, so every request gets a new instance.
 * RequestFileUtil resolves the other two from this same graph.
 */
package ru.ralveno.utils.di

import org.koin.core.module.Module
import ru.ralveno.utils.permission.PermissionUtil
import ru.ralveno.utils.system_requests.request_image.RequestFileUtil
import ru.ralveno.utils.system_requests.SystemRequestUtil

object UtilsModuleDefinition : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Any argument that is not a Module throws ClassCastException here.
        return invoke(p1 as Module)
    }

    private fun invoke(module: Module) {
        module.factory<PermissionUtil>(definition = PermissionUtilFactory)

        module.factory<RequestFileUtil>(definition = RequestFileUtilFactory)

        module.factory<SystemRequestUtil>(definition = SystemRequestUtilFactory)
    }
}
