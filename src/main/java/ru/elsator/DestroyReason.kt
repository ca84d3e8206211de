package ru.elsator

/**
 * Why a loader is cancelled: an explicit destroy, garbage collection, or a load timeout.
 */
enum class DestroyReason {
    DESTROY,
    FINALIZE,
    TIMEOUT
}
