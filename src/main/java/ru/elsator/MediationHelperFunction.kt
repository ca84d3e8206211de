/*
 * Each call returns a new MediationNativeAdHelperImpl built with no arguments.
 */
package ru.elsator

internal class MediationHelperFunction(val loader: MediationLoader) : () -> MediationNativeAdHelperImpl{
    override fun invoke(): MediationNativeAdHelperImpl {
        return MediationNativeAdHelperImpl()
    }
}
