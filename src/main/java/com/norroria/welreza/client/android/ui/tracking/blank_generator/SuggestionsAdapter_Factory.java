/*
 * Dagger factory for SuggestionsAdapter; get() delegates to newInstance(), so every call
 * constructs a new adapter with no arguments.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuggestionsAdapter_Factory implements Factory<SuggestionsAdapter> {

    /**
     * Java creates the holder class, and thus the single factory instance, only when INSTANCE is
     * first accessed.
     */
    private static final class InstanceHolder {
        static final SuggestionsAdapter_Factory INSTANCE = new SuggestionsAdapter_Factory();
    }

    public static SuggestionsAdapter newInstance() {
        return new SuggestionsAdapter();
    }

    @Override
    public SuggestionsAdapter get() {
        return newInstance();
    }
}
