package ru.elsator

internal object DefaultFactory : () -> ResponseHandler {

    /**
     * Each call returns a new ResponseHandler; no instance is shared between callers.
     */
    override fun invoke(): ResponseHandler {
        return ResponseHandler()
    }
}
