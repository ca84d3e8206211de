// Stand-in for Huawei Mobile Services' Task (HMS Core SDK, not served by the registry): only the
// members the tree calls. The stand-in's tasks are done when they are made, so a listener runs at
// once.
package com.huawei.hmf.tasks;

public final class Task<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    public interface OnCanceledListener {
        void onCanceled();
    }

    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /** The stand-in's tasks are never canceled, so this listener never runs. */
    public Task<T> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }
}
