/*
 * Process-wide map from key to Outlasting, shared through the single static instance. getOrCreate
 * builds and starts an object the first time a key is used, and remove calls onDestroy and drops
 * the entry.
 */
package me.soldavio.rxpm.delegate.outlast;

import java.util.HashMap;
import java.util.Map;

final class Store {

    static final Store instance = new Store();

    private Map outlastings = new HashMap();

    private Store() {
    }

    Outlasting getOrCreate(Outlasting.Creator creator, String outlastKey) {
        if (!outlastings.containsKey(outlastKey)) {
            Outlasting outlasting = creator.create();
            outlasting.onCreate();
            outlastings.put(outlastKey, outlasting);
        }

        return (Outlasting) outlastings.get(outlastKey);
    }

    void remove(String outlastKey) {
        Outlasting outlasting = (Outlasting) outlastings.get(outlastKey);
        // Unknown keys are ignored, so removing the same key twice calls onDestroy only once.
        if (outlasting != null) {
            outlasting.onDestroy();
            outlastings.remove(outlastKey);
        }
    }
}
