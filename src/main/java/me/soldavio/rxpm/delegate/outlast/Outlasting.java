/*
 * Lifecycle contract for objects kept in Store: onCreate after creation, onDestroy on removal.
 */
package me.soldavio.rxpm.delegate.outlast;

public interface Outlasting {
    void onCreate();

    void onDestroy();

    interface Creator<T extends Outlasting> {
        Outlasting create();
    }
}
