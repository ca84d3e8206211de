package ru.ralveno.utils.di

import org.koin.core.module.Module
import ru.ralveno.utils.permission.PermissionUtil
import ru.ralveno.utils.system_requests.request_image.RequestFileUtil
import ru.ralveno.utils.system_requests.SystemRequestUtil

object UtilsModuleDefinition : (Any) -> Unit {

    /**
     * Any argument that is not a Koin Module throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        return invoke(p1 as Module)
    }

    private fun invoke(p1: Module) {
        // Factories, so every lookup gets a new instance.
        p1.factory<PermissionUtil>(definition = PermissionUtilFactory)

        p1.factory<RequestFileUtil>(definition = RequestFileUtilFactory)

        p1.factory<SystemRequestUtil>(definition = SystemRequestUtilFactory)
    }
}
