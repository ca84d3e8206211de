/*
 * A Koin definition that builds a new SystemRequestUtilImpl on each call. It ignores the scope and
 * the definition parameters.
 */
package ru.ralveno.utils.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.ralveno.utils.system_requests.SystemRequestUtilImpl
import ru.ralveno.utils.system_requests.SystemRequestUtil

object SystemRequestUtilFactory : (Scope, DefinitionParameters) -> SystemRequestUtil {
    override fun invoke(_scope: Scope, _rds: DefinitionParameters): SystemRequestUtil {
        return SystemRequestUtilImpl()
    }
}
