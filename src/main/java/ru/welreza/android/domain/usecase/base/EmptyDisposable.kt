package ru.welreza.android.domain.usecase.base

import io.reactivex.disposables.Disposable

/**
 * Пустышка со статусом отменена, сразу же, при создании.
 */
class EmptyDisposable: Disposable {
    /**
     * Starts as true, so isDisposed is true before any dispose call; dispose changes nothing.
     */
    private var disposed: Boolean = true
    override fun dispose() {
        disposed = true
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
