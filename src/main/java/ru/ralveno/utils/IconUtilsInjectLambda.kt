package ru.ralveno.utils

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import provider.KoinTypeProvider

/**
 * A no-argument function that resolves a KoinTypeProvider from the owner's Koin container and
 * returns it. Each call runs a new lookup.
 */
class IconUtilsInjectLambda(
    private val owner: KoinComponent,
    qualifierValue: Qualifier?,
    parameters: ParametersDefinition?,
) : () -> Any? {
    // The lookup is always made without a qualifier or parameters.
    private val qualifierValue: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): Any? = owner.getKoin().get<KoinTypeProvider>(qualifierValue, parameters)
}
