package ru.elsator

internal object DefaultFactory : () -> AdActivityConfig {

    /**
     * Each call returns a new AdActivityConfig; no instance is shared between callers.
     */
    override fun invoke(): AdActivityConfig {
        return AdActivityConfig()
    }
}
