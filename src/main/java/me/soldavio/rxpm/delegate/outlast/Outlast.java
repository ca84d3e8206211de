package me.soldavio.rxpm.delegate.outlast;

import android.os.Bundle;

import java.util.UUID;

/**
 * Keeps an {@link Outlasting} in the store under a saved key
 * and decides when to call {@link Outlasting#onDestroy()}
 */
public abstract class Outlast<T extends Outlasting> {

    private String outlastKey;
    private Outlasting.Creator creator;
    private boolean saved;

    private final String bundleTag;

    public Outlast(Outlasting.Creator creator, Bundle savedState) {
        this(creator, savedState, 0);
    }

    public Outlast(Outlasting.Creator creator, Bundle savedState, int id) {
        this.creator = creator;
        // The id keeps the keys of several instances apart in one Bundle. Two instances with the
        // same id overwrite each other's key.
        this.bundleTag = "outlasting_tag_" + id;
        // With no saved state, a fresh random key is made. Otherwise the key is read back, and is
        // null if it was never saved.
        this.outlastKey = restoreKey(savedState);
    }

    private String restoreKey(Bundle savedState) {
        if (savedState == null) {
            return createKey();
        }
        return savedState.getString(bundleTag);
    }

    protected String createKey() {
        return UUID.randomUUID().toString();
    }

    // Whether the outlasting should be destroyed; saved tells if the state was saved since the last start or resume.
    protected abstract boolean shouldRelease(boolean saved);

    public Outlasting getOutlasting() {
        // The same key returns the same instance across recreation. It is created, and onCreate
        // runs, on first access only.
        Outlasting outlasting = Store.instance.getOrCreate(creator, outlastKey);
        return outlasting;
    }

    public void release() {
        boolean destroy = shouldRelease(saved);
        if (destroy) {
            Store.instance.remove(outlastKey);
        }
    }

    public void onStart() {
        this.saved = false;
    }

    public void onResume() {
        this.saved = false;
    }

    public void onSaveState(Bundle outState) {
        outState.putString(bundleTag, outlastKey);
        // This flag stays true until the next onStart or onResume clears it.
        saved = true;
    }
}
