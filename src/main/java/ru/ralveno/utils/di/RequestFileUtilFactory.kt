/*
 * A Koin definition that builds a RequestFileUtilImpl from a PermissionUtil, a SystemRequestUtil
 * and a Context, all resolved from the calling scope. The definition parameters are ignored.
 * Resolution fails if any of the three has no definition.
 */
package ru.ralveno.utils.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.ralveno.utils.permission.PermissionUtil
import ru.ralveno.utils.system_requests.request_image.RequestFileUtil
import ru.ralveno.utils.system_requests.request_image.RequestFileUtilImpl
import ru.ralveno.utils.system_requests.SystemRequestUtil

object RequestFileUtilFactory : (Scope, DefinitionParameters) -> RequestFileUtil {
    override fun invoke(_scope: Scope, _rds: DefinitionParameters): RequestFileUtil {
        return RequestFileUtilImpl(
            _scope.get<PermissionUtil>(),
            _scope.get<SystemRequestUtil>(),
            _scope.get<Context>()
        )
    }
}
