/*
 * Generic base for offline executors that only forwards the request executor upward.
 */
package ru.welreza.android.data.http;

public abstract class BaseOfflineRequestExecutor<T> extends OfflineRequestExecutor {

    public BaseOfflineRequestExecutor(MobileApiRequestExecutor executor) {

        super(executor);
    }
}
