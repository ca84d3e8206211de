/*
 * A Koin definition that builds a new PermissionUtilImpl on each call. It ignores both the scope
 * and the definition parameters.
 */
package ru.ralveno.utils.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.ralveno.utils.permission.PermissionUtil
import ru.ralveno.utils.permission.PermissionUtilImpl

object PermissionUtilFactory : (Scope, DefinitionParameters) -> PermissionUtil {
    override fun invoke(_scope: Scope, _rds: DefinitionParameters): PermissionUtil {
        return PermissionUtilImpl()
    }
}
